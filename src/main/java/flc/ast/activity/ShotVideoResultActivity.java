/*
 * Shows a just-recorded video from the static videoPath. The user can play, pause and seek it,
 * save it to the public album, or open a choice dialog that hands it to one of three editing
 * screens. initData reads the duration, wires the player through setPlayer, and saves at once when
 * the isAutoSave preference is on. Play and pause toggle the VideoView together with a Handler
 * task that refreshes the time labels and seek bar every 500 ms; completion and onDestroy cancel
 * that task. Each edit choice passes the path on by setting the target activity's static videoPath
 * before starting it.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import duration.DurationUtil;

import flc.ast.BaseAc;

import jyfh.xhqb.nkre.R;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.TimeUtil;

import databinding.ShotVideoResultBinding;

public class ShotVideoResultActivity extends BaseAc<ShotVideoResultBinding> {

    /**
     * Set by the launching screen before this activity starts; when it is empty, initData returns
     * early and no player is set up.
     */
    public static String videoPath = "";
    /**
     * Duration from MediaUtil.getDuration, used for the total-time label and, converted through
     * DurationUtil, for the seek bar maximum.
     */
    private long videoLength;

    private Handler mHandler = new Handler();
    private Dialog mySelKindDialog;

    /**
     * Reposts itself every 500 ms until stopTime removes it, so the labels and seek bar follow
     * playback only while the task is posted.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {

        @Override
        public void run() {
            mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mDataBinding.tvTotalTime.setText(TimeUtil.getMmss(videoLength));
            // Progress uses the same "ss" conversion as the maximum set in setPlayer, so its units
            // match the ×1000 seek in onStopTrackingTouch.
            int progress = Integer.parseInt(DurationUtil.toUnit(mDataBinding.videoView.getCurrentPosition(), "ss"));
            mDataBinding.sbProgress.setProgress(progress);
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * Shows the saving dialog, then after 500 ms dismisses it, copies the private file to public
     * storage and shows a toast. It runs from initData when auto-save is on and from the download
     * button.
     */
    private void saveVideo() {
        showDialog(getString(R.string.save_video_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath);
                ToastUtils.showShort(R.string.save_to_album);
            }
        }, 500);
    }

    /**
     * Builds the edit-kind dialog once, in initView. Its three choices and its close icon all
     * route to onClickCallback through this activity's listener, where the dialog is shown and
     * dismissed.
     */
    private void selKindDialog() {
        mySelKindDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_sel_kind, null);
        mySelKindDialog.setContentView(dialogView);
        mySelKindDialog.setCancelable(true);
        Window window = mySelKindDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);
        TextView tvDialogSelKind1 = dialogView.findViewById(R.id.tvDialogSelKind1);
        TextView tvDialogSelKind2 = dialogView.findViewById(R.id.tvDialogSelKind2);
        TextView tvDialogSelKind3 = dialogView.findViewById(R.id.tvDialogSelKind3);
        ImageView ivDialogSelKindClose = dialogView.findViewById(R.id.ivDialogSelKindClose);
        tvDialogSelKind1.setOnClickListener(this);
        tvDialogSelKind2.setOnClickListener(this);
        tvDialogSelKind3.setOnClickListener(this);
        ivDialogSelKindClose.setOnClickListener(this);
    }

    private void setPlayer() {
        // The maximum is the duration converted with "ss"; for example, if that yields 95, the bar
        // runs 0..95, and releasing the thumb at 30 seeks to 30000 ms.
        mDataBinding.sbProgress.setMax(Integer.parseInt(DurationUtil.toUnit(videoLength, "ss")));
        mDataBinding.tvCurrentTime.setText("00:00");
        mDataBinding.tvTotalTime.setText(TimeUtil.getMmss(videoLength));
        mDataBinding.sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the drag ends, so moving the thumb does not change playback
                // until it is released.
                mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
            }
        });
        mDataBinding.videoView.setVideoPath(videoPath);
        // Positions playback at 1 ms once the path is set.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the UI returns to its starting state: time 00:00, bar at 0, play
                // icon restored, player rewound to 1 ms, and the update task cancelled so it stops
                // polling.
                mDataBinding.tvCurrentTime.setText("00:00");
                mDataBinding.tvTotalTime.setText(TimeUtil.getMmss(videoLength));
                mDataBinding.sbProgress.setProgress(0);
                mDataBinding.ivVideoResultPlay.setImageResource(R.drawable.bofang1);
                mp.seekTo(1);
                stopTime();
            }
        });
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_shot_video_result;
    }

    @Override
    public void initView() {
        mDataBinding.ivVideoResultBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.llVideoResultEdit.setOnClickListener(this);
        mDataBinding.ivVideoResultDownload.setOnClickListener(this);
        mDataBinding.ivVideoResultPlay.setOnClickListener(this);
        selKindDialog();
    }

    @Override
    public void initData() {
        // Without a path nothing is loaded, so both the player setup and the auto-save step are
        // skipped.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }

        videoLength = MediaUtil.getDuration(videoPath);
        setPlayer();
        // The download case checks the same preference; when it is true, that button only shows a
        // toast instead of saving a second copy.
        boolean isAutoSave = SPUtil.getBoolean(mContext, "isAutoSave", false);
        if (isAutoSave) {
            saveVideo();
        }
    }

    @Override
    public void onClickCallback(View view) {
        // One listener handles both the activity's views and the dialog's views, told apart by id.
        switch (view.getId()) {
            case R.id.ivDialogSelKindClose:
                mySelKindDialog.dismiss();
                break;
            case R.id.ivVideoResultDownload:
                if (SPUtil.getBoolean(mContext, "isAutoSave", false)) {
                    ToastUtils.showShort(R.string.save_auto_album);
                    return;
                }
                saveVideo();
                break;
            case R.id.ivVideoResultPlay:
                // The icon, the VideoView and the update task are toggled together, so the labels
                // refresh only during playback.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoResultPlay.setImageResource(R.drawable.bofang1);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivVideoResultPlay.setImageResource(R.drawable.zantin1);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.llVideoResultEdit:
                mySelKindDialog.show();
                break;
            case R.id.tvDialogSelKind1:
                mySelKindDialog.dismiss();
                // Each edit target receives the path through its static field, so the assignment
                // must come before startActivity.
                VideoCutActivity.videoPath = videoPath;
                startActivity(VideoCutActivity.class);
                break;
            case R.id.tvDialogSelKind2:
                mySelKindDialog.dismiss();
                VideoFilterActivity.videoPath = videoPath;
                startActivity(VideoFilterActivity.class);
                break;
            case R.id.tvDialogSelKind3:
                mySelKindDialog.dismiss();
                VideoTextActivity.videoPath = videoPath;
                startActivity(VideoTextActivity.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending update so the task does not keep running against destroyed views.
        stopTime();
    }

}
