/*
 * Callback that receives playback progress as four long values per report.
 */
package video.callback;

public interface ProgressReporter {
    void reportProgress(long max, long progress, long secPro, long curSecPro);
}
