/*
 * Plain stand-in for the video editor's FFmpeg engine (VideoHandle, not served). No FFmpeg runs
 * here: exec writes the output file from the input video unchanged (pictures and filters are not
 * rendered) and reports through the listener.
 */
package VideoHandle;

import com.blankj.utilcode.util.FileUtils;

public class EpEditor {

    public static class OutputOption {
        public final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    public static void exec(EpVideo video, OutputOption output, OnEditorListener listener) {
        listener.onProgress(0f);
        if (FileUtils.copy(video.videoPath, output.outPath)) {
            listener.onProgress(1f);
            listener.onSuccess();
        } else {
            listener.onFailure();
        }
    }
}
