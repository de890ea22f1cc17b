/*
 * Plain stand-in for the video editor's FFmpeg engine (VideoHandle, not served): an input video
 * with the pictures and filter to apply to it. The stand-in editor renders neither.
 */
package VideoHandle;

public class EpVideo {
    public final String videoPath;

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    public EpVideo addDraw(EpDraw draw) {
        return this;
    }

    public EpVideo addFilter(String filter) {
        return this;
    }
}
