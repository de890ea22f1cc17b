/*
 * Plain stand-in for the video editor's FFmpeg engine (VideoHandle, not served): a picture to
 * draw over the video at a place and size.
 */
package VideoHandle;

public class EpDraw {
    public final String picPath;
    public final int x;
    public final int y;
    public final float width;
    public final float height;
    public final boolean isAnimation;
    public int rotate;

    public EpDraw(String picPath, int x, int y, float width, float height, boolean isAnimation) {
        this.picPath = picPath;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.isAnimation = isAnimation;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }
}
