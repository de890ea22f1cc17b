/*
 * Plain stand-in for the video editor's FFmpeg engine (VideoHandle, not served): an input video
 * with the pictures and filter to apply to it.
 */
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

public class EpVideo {
    public final String videoPath;
    public final List<EpDraw> draws = new ArrayList<>();
    public String filter;

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    public EpVideo addDraw(EpDraw draw) {
        draws.add(draw);
        return this;
    }

    public EpVideo addFilter(String filter) {
        this.filter = filter;
        return this;
    }
}
