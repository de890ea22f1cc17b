/*
 * Plain stand-in for the video editor's FFmpeg engine (VideoHandle, not served): a picture to
 * draw over the video at a place and size. The stand-in editor renders no pictures.
 */
package VideoHandle;

public class EpDraw {

    public EpDraw(String picPath, int x, int y, float width, float height, boolean isAnimation) {
    }

    public void setRotate(int rotate) {
    }
}
