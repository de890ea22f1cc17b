/*
 * Plain stand-in for the video cutter library (not served): the progress and result of a cut.
 */
package cutter;

public interface CutCallback {
    void onProgress(int progress);

    void onFailure(String error);

    void onSuccess(String dstPath);
}
