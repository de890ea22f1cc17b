/*
 * Plain stand-in for the video editor's FFmpeg engine (VideoHandle, not served): the result of
 * one edit.
 */
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
