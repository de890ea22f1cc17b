/*
 * Plain stand-in for the video cutter library (not served). No codec runs here: cut checks the
 * range and writes the output file from the whole input video.
 */
package cutterimpl;

import com.blankj.utilcode.util.FileUtils;

import cutter.CutCallback;
import cutter.VideoCutter;
import stark.common.basic.utils.FileUtil;

public class VideoCutterImpl implements VideoCutter {

    public void cut(String srcPath, long startTime, long stopTime, CutCallback callback) {
        if (startTime < 0 || stopTime <= startTime) {
            callback.onFailure("Empty range " + startTime + " to " + stopTime);
            return;
        }
        String dstPath = FileUtil.generateFilePath("/myCut", ".mp4");
        callback.onProgress(0);
        if (FileUtils.copy(srcPath, dstPath)) {
            callback.onProgress(100);
            callback.onSuccess(dstPath);
        } else {
            callback.onFailure("Cannot write " + dstPath);
        }
    }
}
