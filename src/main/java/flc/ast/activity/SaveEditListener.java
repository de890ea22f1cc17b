/*
 * Receives the video export's result. On success it copies the output file to the public album,
 * re-enables the save text and shows a toast; on failure it only re-enables the save text.
 * Progress updates are ignored.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import VideoHandle.OnEditorListener;

import jyfh.xhqb.nkre.R;

import stark.common.basic.utils.FileP2pUtil;

/**
 * Result of exporting the video with its text: the output is copied to the album.
 */
public class SaveEditListener implements OnEditorListener {
    private final SaveCallback saveCallback;
    private final String outputPath;

    public SaveEditListener(SaveCallback saveCallback, String outputPath) {
        this.saveCallback = saveCallback;
        this.outputPath = outputPath;
    }

    @Override
    public void onSuccess() {
        // Takes the activity from the callback object, so that callback must hold an activity
        // whose binding is still live when the export ends.
        VideoTextActivity activity = saveCallback.activity;
        // The work is posted to the UI thread because it touches views and shows a toast. The copy
        // is done before the button is enabled again, so it runs on the main thread too.
        activity.runOnUiThread(() -> {
            FileP2pUtil.copyPrivateVideoToPublic(activity, outputPath);
            activity.mDataBinding.tvVideoTextSave.setEnabled(true);
            ToastUtils.showShort(R.string.save_to_album);
        });
    }

    @Override
    public void onFailure() {
        VideoTextActivity activity = saveCallback.activity;
        // Failure only makes the save text clickable again, with no message, so the user can
        // retry.
        activity.runOnUiThread(() -> activity.mDataBinding.tvVideoTextSave.setEnabled(true));
    }

    @Override
    public void onProgress(float progress) {
    }
}
