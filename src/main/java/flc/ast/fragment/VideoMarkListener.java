/*
 * An EpEditor listener that reaches the UI through the CameraFragment given to it. Both outcomes
 * close the fragment's dialog.
 */
package flc.ast.fragment;

import VideoHandle.OnEditorListener;

import flc.ast.activity.ShotVideoResultActivity;

/**
 * Result of burning the overlay into a recording: on success the marked video opens in
 * ShotVideoResultActivity.
 */
public class VideoMarkListener implements OnEditorListener {
    private final CameraFragment fragment;
    private final String videoPath;

    public VideoMarkListener(CameraFragment fragment, String videoPath) {
        this.fragment = fragment;
        this.videoPath = videoPath;
    }

    @Override
    public void onSuccess() {
        // requireActivity throws IllegalStateException if the fragment is detached when EpEditor
        // reports.
        fragment.requireActivity().runOnUiThread(() -> {
            fragment.dismissDialog();
            // Set before the start so the result screen reads this recording's marked file.
            ShotVideoResultActivity.videoPath = videoPath;
            fragment.startActivity(ShotVideoResultActivity.class);
        });
    }

    @Override
    public void onFailure() {
        fragment.requireActivity().runOnUiThread(fragment::dismissDialog);
    }

    @Override
    public void onProgress(float progress) {
    }
}
