/*
 * Plays a video from the static videoPath and lets the user trim it by dragging the two clip
 * sliders of a scrolling track view. It then cuts that range into a new file and copies the file
 * to the public album. initData reads the duration, wires the VideoView, seek bar and 500 ms
 * update task through setPlayer, and sets up the track view with this activity as its
 * ClipVideoListener. The left and right slider callbacks keep tailorStartTime and tailorEndTime
 * current; saveVideo passes those to the shared cutter and shows its progress in a dialog. Play
 * and pause toggle playback together with the update task; completion and onDestroy cancel it.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.ToastUtils;

import duration.DurationUtil;

import cutter.CutCallback;
import cutter.VideoCutter;

import cutterimpl.VideoCutterImpl;

import cutterholder.VideoCutterHolder;

import flc.ast.BaseAc;

import jyfh.xhqb.nkre.R;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

import databinding.VideoCutBinding;

import cliplistener.ClipVideoListener;

public class VideoCutActivity extends BaseAc<VideoCutBinding> implements ClipVideoListener {

    /**
     * Assigned by the caller before startActivity; an empty path makes initData return without
     * loading anything.
     */
    public static String videoPath = "";
    private long videoLength;
    /**
     * Range reported by the clip sliders; both values stay 0 until a left or right clip callback
     * fires.
     */
    private long tailorStartTime;
    private long tailorEndTime;

    private Handler mHandler = new Handler();

    /**
     * Reposts itself every 500 ms while playing and is cancelled by stopTime.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {

        @Override
        public void run() {
            mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mDataBinding.tvTotalTime.setText(TimeUtil.getMmss(videoLength));
            int progress = Integer.parseInt(DurationUtil.toUnit(mDataBinding.videoView.getCurrentPosition(), "ss"));
            mDataBinding.sbProgress.setProgress(progress);
            mHandler.postDelayed(this, 500);
        }
    };

    private void saveVideo() {
        // Both ends at 0 is treated as no range chosen yet, so the cut tip is shown and no cut
        // starts.
        if (tailorEndTime == 0 && tailorStartTime == 0) {
            ToastUtils.showShort(R.string.cut_tip);
        } else {
            // The save button stays disabled for the whole cut and is re-enabled in both onFailure
            // and onSuccess, so a second tap cannot start an overlapping cut.
            mDataBinding.tvVideoCutSave.setEnabled(false);
            VideoCutter cutter = VideoCutterHolder.cutter;
            CutCallback cutCallback = new CutCallback() {
                @Override
                public void onProgress(int progress) {
                    // Each progress report shows the dialog again with updated text; for example,
                    // progress 40 appends "40%" to the saving message.
                    showDialog(getString(R.string.save_video_ing) + progress + "%");
                }

                @Override
                public void onFailure(String error) {
                    dismissDialog();
                    mDataBinding.tvVideoCutSave.setEnabled(true);
                    ToastUtils.showShort(R.string.cut_def);
                }

                @Override
                public void onSuccess(String dstPath) {
                    dismissDialog();
                    mDataBinding.tvVideoCutSave.setEnabled(true);
                    // Only the output at dstPath is copied to the public album; the source at
                    // videoPath is left as it is.
                    FileP2pUtil.copyPrivateVideoToPublic(mContext, dstPath);
                    ToastUtils.showShort(R.string.save_to_album);
                }
            };
            ((VideoCutterImpl) cutter).cut(videoPath, tailorStartTime, tailorEndTime, cutCallback);
        }
    }

    private void setPlayer() {
        // The seek bar maximum comes from the "ss" conversion of the duration, so its units match
        // the ×1000 seek in onStopTrackingTouch.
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
                // For example, releasing the thumb at 12 seeks to 12000 ms.
                mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
            }
        });
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Completion resets the labels, bar and icon, rewinds to 1 ms and stops the update
                // task.
                mDataBinding.tvCurrentTime.setText("00:00");
                mDataBinding.tvTotalTime.setText(TimeUtil.getMmss(videoLength));
                mDataBinding.sbProgress.setProgress(0);
                mDataBinding.ivCutPlay.setImageResource(R.drawable.bofang1);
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
        return R.layout.activity_video_cut;
    }

    @Override
    public void initView() {
        mDataBinding.ivCutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvVideoCutSave.setOnClickListener(this);
        mDataBinding.ivCutPlay.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }

        videoLength = MediaUtil.getDuration(videoPath);
        setPlayer();

        // The track view's modes are set before a(...) and the listener are attached.
        mDataBinding.scrollClipView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.scrollClipView.setMode(TrackModel.ClipMode.CLIP);
        // Called with the same path and duration the player uses.
        mDataBinding.scrollClipView.a(videoPath, videoLength, true, 0, videoLength, 1f);
        mDataBinding.scrollClipView.setClipVideoListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivCutPlay:
                // The icon, playback and update task change together, so the labels refresh only
                // while playing.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivCutPlay.setImageResource(R.drawable.bofang1);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivCutPlay.setImageResource(R.drawable.zantin1);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.tvVideoCutSave:
                saveVideo();
                break;
        }
    }

    @Override
    public void clipLeftSliderChange(long position, long tailorStartTime, long tailorEndTime, long absoluteClipLength, long absolutelyMoveLength) {
        // Both clip-slider callbacks store the full pair, so whichever slider moved last leaves
        // the current start and end ready for saveVideo.
        this.tailorStartTime = tailorStartTime;
        this.tailorEndTime = tailorEndTime;
    }

    @Override
    public void clipRightSliderChange(long position, long tailorStartTime, long tailorEndTime, long absoluteClipLength, long absolutelyMoveLength) {
        this.tailorStartTime = tailorStartTime;
        this.tailorEndTime = tailorEndTime;
    }

    /**
     * The crop and split callbacks are left empty; in this mode only the two clip sliders feed the
     * saved range.
     */
    @Override
    public void cropFirstLeftSliderChange(long position, long tailorStartTime, long tailorEndTime, long absoluteClipLength, long absolutelyMoveLength) {

    }

    @Override
    public void cropFirstRightSliderChange(long position, long tailorStartTime, long tailorEndTime, long absoluteClipLength, long absolutelyMoveLength) {

    }

    @Override
    public void cropSecondLeftSliderChange(long position, long tailorStartTime, long tailorEndTime, long absoluteClipLength, long absolutelyMoveLength) {

    }

    @Override
    public void cropSecondRightSliderChange(long position, long tailorStartTime, long tailorEndTime, long absoluteClipLength, long absolutelyMoveLength) {

    }

    @Override
    public void splitFirstSliderChange(long position, long tailorStartTime, long tailorEndTime, long absoluteClipLength, long absolutelyMoveLength) {

    }

    @Override
    public void splitSecondSliderChange(long position, long tailorStartTime, long tailorEndTime, long absoluteClipLength, long absolutelyMoveLength) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending update so the task does not outlive the activity.
        stopTime();
    }
}
