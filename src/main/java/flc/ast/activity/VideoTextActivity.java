/*
 * Screen for placing a line of coloured text over a video and exporting the result. initData loads
 * the static videoPath into the VideoView, wires up the seek bar and the completion handling,
 * records the video's pixel size once it is prepared, and fills a horizontal colour picker. The
 * play button toggles playback together with a repeating Handler task that mirrors the position
 * into the labels and the seek bar. Confirm copies the typed text into the sticker, and save hides
 * the sticker's help box before SaveCallback captures it and builds the output video. onDestroy
 * stops the task and deletes the MyText folder under the internal app data path.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import duration.DurationUtil;

import flc.ast.BaseAc;

import java.util.ArrayList;
import java.util.List;

import jyfh.xhqb.nkre.R;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

import adapter.TextColorAdapter;
import bean.TextColorItem;
import databinding.ActivityVideoTextBinding;

public class VideoTextActivity extends BaseAc<ActivityVideoTextBinding> {
    /**
     * Must be set before this activity starts. When it is empty, initData returns early and leaves
     * the player and the colour list unset.
     */
    public static String videoPath = "";
    private TextColorAdapter colorAdapter;
    /**
     * Created with the activity and bound to the looper of the thread that constructs it; it
     * carries the repeating time-update task.
     */
    private Handler mHandler = new Handler();
    /**
     * The same value feeds getMmss for the label and toUnit(..., "ss") for the seek bar maximum,
     * so it is treated in the same unit as the player's position.
     */
    private long videoLength;
    /**
     * Package-private so SaveCallback can size its overlay; both stay 0 until onPrepared sets
     * them.
     */
    int videoHeight;
    int videoWidth;
    /**
     * Each run copies the player position into the current-time label and the seek bar, then
     * reposts itself 500 ms later until stopTime removes it. Integer.parseInt needs toUnit to
     * return an integer string, otherwise it throws NumberFormatException.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mDataBinding.tvTotalTime.setText(TimeUtil.getMmss(videoLength));
            mDataBinding.sbVideoText.setProgress(Integer.parseInt(DurationUtil.toUnit(mDataBinding.videoView.getCurrentPosition(), "ss")));
            mHandler.postDelayed(this, 500);
        }
    };
    /**
     * Index of the selected colour; it starts at 0 to match the first list item, which is created
     * as selected.
     */
    private int oldPosition = 0;
    private String showText = "";

    @Override
    public int onCreate() {
        return R.layout.activity_video_text;
    }

    @Override
    public void initView() {
        mDataBinding.ivVideoTextBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The activity is the listener here; the switch in onClickCallback tells these three views
        // apart by id.
        mDataBinding.tvVideoTextSave.setOnClickListener(this);
        mDataBinding.ivTextPlay.setOnClickListener(this);
        mDataBinding.tvVideoTextRight.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        // Must be set before setPlayer, which derives the seek bar maximum and the total-time
        // label from it.
        videoLength = MediaUtil.getDuration(videoPath);
        setPlayer();
        setSticker();
        List<TextColorItem> colorItems = new ArrayList<>();
        // Only this first entry starts as selected, which keeps it consistent with oldPosition =
        // 0.
        colorItems.add(new TextColorItem("#FFFFFF", true));
        colorItems.add(new TextColorItem("#D8D8D8", false));
        colorItems.add(new TextColorItem("#333333", false));
        colorItems.add(new TextColorItem("#FF8F8F", false));
        colorItems.add(new TextColorItem("#FFBE46", false));
        colorItems.add(new TextColorItem("#FFEB47", false));
        colorItems.add(new TextColorItem("#9BDC3D", false));
        colorItems.add(new TextColorItem("#45C965", false));
        colorItems.add(new TextColorItem("#4FADB6", false));
        colorItems.add(new TextColorItem("#3C49DD", false));
        colorItems.add(new TextColorItem("#6140AA", false));
        colorItems.add(new TextColorItem("#C050DE", false));
        colorItems.add(new TextColorItem("#E74F8E", false));
        colorItems.add(new TextColorItem("#C82222", false));
        mDataBinding.rvVideoTextColor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new TextColorAdapter();
        mDataBinding.rvVideoTextColor.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);
        colorAdapter.setList(colorItems);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTime();
        // Removes the folder for the sticker captures once the screen goes away.
        FileUtils.delete(PathUtils.getInternalAppDataPath() + "/MyText");
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Clears the old flag before setting the new one, so only one item stays marked; tapping
        // index 3 first unmarks item 0, then marks item 3 and colours the text #FF8F8F.
        colorAdapter.getItem(oldPosition).selected = false;
        oldPosition = position;
        colorAdapter.getItem(oldPosition).selected = true;
        // Rebinds the whole list so that both the old item and the new item redraw.
        colorAdapter.notifyDataSetChanged();
        mDataBinding.stickerText.setTextColor(Color.parseColor(colorAdapter.getItem(position).color));
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivTextPlay:
                // Playback and the update task are switched together, so the labels only refresh
                // while the video plays.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivTextPlay.setImageResource(R.drawable.bofang1);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivTextPlay.setImageResource(R.drawable.zantin1);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.tvVideoTextRight:
                showText = mDataBinding.etVideoText.getText().toString();
                // On empty input a toast is shown and the sticker keeps its previous text.
                if (TextUtils.isEmpty(showText)) {
                    ToastUtils.showShort(R.string.please_input_text);
                    return;
                }
                mDataBinding.stickerText.setText(mDataBinding.etVideoText.getText().toString());
                break;
            case R.id.tvVideoTextSave:
                showText = mDataBinding.etVideoText.getText().toString();
                // Saving needs non-empty input as well, but it does not require Confirm to have
                // been pressed first.
                if (TextUtils.isEmpty(showText)) {
                    ToastUtils.showShort(R.string.please_input_text);
                    return;
                }
                // Disabled before the delayed save, so a second tap cannot queue another export.
                mDataBinding.tvVideoTextSave.setEnabled(false);
                // Hides the help box so the captured bitmap shows only the text.
                mDataBinding.stickerText.setShowHelpBox(false);
                // Give the sticker time to redraw without the help box before capturing it
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        saveVideo();
                    }
                }, 500);
                break;
        }
    }

    private void saveVideo() {
        RxUtil.create(new SaveCallback(this));
    }

    private void setPlayer() {
        // The seek bar works in whole seconds; if toUnit turns 95000 into "95", the maximum
        // becomes 95.
        mDataBinding.sbVideoText.setMax(Integer.parseInt(DurationUtil.toUnit(videoLength, "ss")));
        mDataBinding.tvCurrentTime.setText("00:00");
        mDataBinding.tvTotalTime.setText(TimeUtil.getMmss(videoLength));
        mDataBinding.sbVideoText.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Converts seconds back to milliseconds for the player; progress 30 seeks to
                // 30000.
                mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
            }
        });
        mDataBinding.videoView.setVideoPath(videoPath);
        // Starts at 1 ms, the same point the completion handler returns to.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Resets the labels, the seek bar and the play icon, and stops the update task, so
                // the next tap on play starts over from the beginning.
                mDataBinding.tvCurrentTime.setText("00:00");
                mDataBinding.tvTotalTime.setText(TimeUtil.getMmss(videoLength));
                mDataBinding.sbVideoText.setProgress(0);
                mDataBinding.ivTextPlay.setImageResource(R.drawable.bofang1);
                mp.seekTo(1);
                stopTime();
            }
        });
    }

    private void setSticker() {
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Stored in pixels of the video itself rather than the view, because SaveCallback
                // draws the overlay at this size.
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
            }
        });
        // Keep the text sticker the same size as the video view
        mDataBinding.videoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The cast needs the sticker's parent to be a RelativeLayout; any other parent
                // throws ClassCastException.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDataBinding.stickerText.getLayoutParams();
                layoutParams.width = right - left;
                layoutParams.height = bottom - top;
                mDataBinding.stickerText.setLayoutParams(layoutParams);
            }
        });
    }

    private void startTime() {
        // The first update runs right away; after that, the task reschedules itself.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        // Guards the removal for cases where the handler is not set.
        if (mHandler != null) {
            mHandler.removeCallbacks(mTaskUpdateTime);
        }
    }
}
