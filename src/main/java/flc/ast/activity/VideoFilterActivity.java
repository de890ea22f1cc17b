/*
 * Plays the video named by the static videoPath and, on Save, runs EpEditor with one FFmpeg filter
 * chosen by the radio group. The Save button stays disabled from the start of a run until either
 * callback fires, so only one run happens at a time. Both callbacks return to the UI thread before
 * touching views. A successful output is copied to the public album.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import databinding.ActivityVideoFilterBinding;

import flc.ast.BaseAc;

import jyfh.xhqb.nkre.R;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;

/**
 * Plays videoPath and saves it through EpEditor with the chosen filter, copying the result to the
 * album. The caller sets videoPath before starting this screen.
 */
public class VideoFilterActivity extends BaseAc<ActivityVideoFilterBinding> {

    /**
     * Static and empty by default. A caller that does not set it gets a screen that plays nothing.
     */
    public static String videoPath = "";

    @Override
    public int onCreate() {
        return R.layout.activity_video_filter;
    }

    @Override
    public void initView() {
        mDataBinding.ivVideoFilterBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvVideoFilterSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // With no path, playback is skipped. Save still reads this same empty path.
        if (TextUtils.isEmpty(videoPath)) return;
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.start();
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() != R.id.tvVideoFilterSave) return;
        // FFmpeg filters: black and white, vintage tones, more contrast.
        int checked = mDataBinding.rgVideoFilter.getCheckedRadioButtonId();
        // Any other state, including no button checked (-1), falls through to the contrast filter.
        String filter = checked == R.id.rbVideoFilterGrey ? "hue=s=0"
                : checked == R.id.rbVideoFilterVintage ? "curves=vintage" : "eq=contrast=1.3";
        String outputPath = FileUtil.generateFilePath("/MyFilter", ".mp4");
        // Disabled before exec starts, so a second tap cannot start an overlapping run.
        mDataBinding.tvVideoFilterSave.setEnabled(false);
        showDialog(getString(R.string.save_video_ing));
        EpEditor.exec(new EpVideo(videoPath).addFilter(filter), new EpEditor.OutputOption(outputPath), new OnEditorListener() {
            @Override
            public void onSuccess() {
                // EpEditor's callback is moved onto the UI thread before the dialog and button are
                // changed.
                runOnUiThread(() -> {
                    dismissDialog();
                    mDataBinding.tvVideoFilterSave.setEnabled(true);
                    FileP2pUtil.copyPrivateVideoToPublic(mContext, outputPath);
                    ToastUtils.showShort(R.string.save_to_album);
                });
            }

            @Override
            public void onFailure() {
                // On failure only the dialog and button are reset; no output is copied.
                runOnUiThread(() -> {
                    dismissDialog();
                    mDataBinding.tvVideoFilterSave.setEnabled(true);
                });
            }

            @Override
            public void onProgress(float progress) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the MyFilter folder in internal app data when the screen is destroyed.
        FileUtils.delete(PathUtils.getInternalAppDataPath() + "/MyFilter");
    }
}
