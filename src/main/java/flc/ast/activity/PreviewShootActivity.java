/*
 * Previews a picture or video that the caller hands over through static fields set before launch,
 * then saves it on request. For a picture, setPictureMark renders the capture into a bitmap no
 * larger than the screen's pixel count and draws the optional watermark at a position given as
 * fractions of that bitmap. It keeps the result in mRetBitmap, which saveImg later writes to the
 * album. For a video, the view plays videoPath and an image toggles between the play and pause
 * icons. onDestroy releases the bitmaps, clears the static picture state and deletes the internal
 * "myTemporary" folder.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.PictureResult;

import app.databinding.VideoBaseBinding;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import jyfh.xhqb.nkre.R;

import stark.common.basic.utils.BitmapUtil;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;

public class PreviewShootActivity extends BaseAc<VideoBaseBinding> {
    /**
     * Capture to preview; a null value makes setPictureMark finish the activity at once. It is
     * cleared in onDestroy, so it must be set again before each launch.
     */
    public static PictureResult sPicResult;
    /**
     * Optional overlay drawn onto the picture, with its top-left corner given as fractions of the
     * output width and height. For example, a left rate of 0.25 on a 1080-wide bitmap puts the
     * corner at x = 270.
     */
    public static Bitmap watermarkBitmap;
    public static float watermarkLeftRate, watermarkTopRate;

    /**
     * Chooses the video or the picture path in initView, initData and the save action; videoPath
     * is used both for playback and for the copy made on save.
     */
    public static boolean isVideo;
    public static String videoPath = "";

    /**
     * Final bitmap shown to the user, with the watermark when one is set. It is filled
     * asynchronously by the BitmapCallback and is the source that saveImg writes.
     */
    private Bitmap mRetBitmap;

    private void setPictureMark() {
        if (sPicResult == null) {
            finish();
            return;
        }
        int viewW = sPicResult.getSize().getWidth();
        int viewH = sPicResult.getSize().getHeight();
        int screenW = DensityUtil.getWith(this);
        int screenH = DensityUtil.getHeight(this);
        // Only the pixel count is compared. If the capture has more pixels than the screen, the
        // screen size becomes the bound passed to toBitmap. For example, 4000x3000 (12M pixels)
        // exceeds 1080x2340 (about 2.5M), so 1080x2340 is used.
        if (viewW * viewH > screenW * screenH) {
            viewW = screenW;
            viewH = screenH;
        }
        sPicResult.toBitmap(viewW, viewH, new BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                if (watermarkBitmap == null) {
                    mDataBinding.imageZoom.setImageBitmap(bitmap);
                } else {
                    // A mutable ARGB_8888 copy is made because Canvas can only draw into a mutable
                    // bitmap.
                    Bitmap retBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    Canvas canvas = new Canvas(retBitmap);
                    int canvasW = retBitmap.getWidth();
                    int canvasH = retBitmap.getHeight();
                    float watermarkLeft = canvasW * watermarkLeftRate;
                    float watermarkTop = canvasH * watermarkTopRate;

                    canvas.drawBitmap(watermarkBitmap, watermarkLeft, watermarkTop, null);
                    mDataBinding.imageZoom.setImageBitmap(retBitmap);
                    // The bitmap is reassigned so that mRetBitmap below holds the watermarked copy
                    // rather than the plain render.
                    bitmap = retBitmap;
                }
                mRetBitmap = bitmap;
            }
        });
    }

    @Override
    public void onDestroy() {
        // Static fields outlive the activity, so the picture and watermark are dropped here to
        // keep the next preview from showing stale data; isVideo and videoPath are left as set.
        super.onDestroy();
        BitmapUtil.recycle(mRetBitmap);
        mRetBitmap = null;

        BitmapUtil.recycle(watermarkBitmap);
        watermarkBitmap = null;
        sPicResult = null;
        FileUtils.delete(FileUtils.getFileByPath(PathUtils.getInternalAppDataPath() + "/myTemporary"));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_preveiw_shoot;
    }

    @Override
    public void initData() {
        if (isVideo) {
            mDataBinding.videoView.setVideoPath(videoPath);
            // Moves playback to 1 ms; on completion the icon and the position are reset the same
            // way, so the video can be replayed.
            mDataBinding.videoView.seekTo(1);
            mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mDataBinding.imageView.setImageResource(R.drawable.ajixuluz);
                    mediaPlayer.seekTo(1);
                }
            });
            mDataBinding.imageView.setImageResource(R.drawable.azant);
            mDataBinding.videoView.start();
        } else {
            setPictureMark();
        }
    }

    @Override
    public void initView() {
        mDataBinding.firstText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // secondText and imageView are routed through onClickCallback, which picks the action by
        // the clicked view's id.
        mDataBinding.secondText.setOnClickListener(this);
        mDataBinding.imageView.setOnClickListener(this);
        // Only the views for the current mode are shown; the picture mode hides both the video and
        // its play icon.
        if (isVideo) {
            mDataBinding.imageZoom.setVisibility(View.GONE);
            mDataBinding.videoView.setVisibility(View.VISIBLE);
            mDataBinding.imageView.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.imageZoom.setVisibility(View.VISIBLE);
            mDataBinding.videoView.setVisibility(View.GONE);
            mDataBinding.imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivVideoPlay:
                // The icon always reflects the action the next tap will perform: the pause icon is
                // set when pausing, and the other icon when starting.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.imageView.setImageResource(R.drawable.ajixuluz);
                    mDataBinding.videoView.pause();
                } else {
                    mDataBinding.imageView.setImageResource(R.drawable.azant);
                    mDataBinding.videoView.start();
                }
                break;
            case R.id.tvPreviewShootSave:
                if (isVideo) {
                    saveVideo();
                } else {
                    saveImg();
                }
                break;
        }
    }

    private void saveImg() {
        // The dialog is shown first, and the save starts 500 ms later on a background task that
        // writes mRetBitmap as a PNG and emits its file path. accept stores the path under
        // "Save_Path", shows the toast and opens HomeActivity.
        showDialog(getString(R.string.img_save_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        SPUtil.putString(mContext, "Save_Path", s);
                        ToastUtils.showShort(R.string.save_suc);
                        startActivity(HomeActivity.class);
                    }

                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        File file = ImageUtils.save2Album(mRetBitmap, Bitmap.CompressFormat.PNG);
                        emitter.onNext(file.getPath());
                    }
                });
            }
        }, 500);
    }

    private void saveVideo() {
        showDialog(getString(R.string.save_video_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_suc);
                    }

                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // Copies the private video file to public storage. The empty string
                        // emitted afterwards only serves to trigger accept, which closes the
                        // dialog; the activity stays open.
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath);
                        emitter.onNext("");
                    }
                });
            }
        }, 500);
    }
}
