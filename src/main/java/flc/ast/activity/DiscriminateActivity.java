/*
 * Shows the image at the static imgUri with a looping scan-line animation. Two seconds later it
 * sends the image to humanApi body segmentation. On success, the result bitmap is passed through a
 * static field to MakePhotoActivity (kind 1) or ChangeBackActivity (kind 2), and this screen
 * closes. On failure a toast is shown and the screen stays open. onDestroy clears the pending
 * delayed call and cancels the animation.
 */
package flc.ast.activity;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;

import app.databinding.ImageZoomBaseBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;

import jyfh.xhqb.nkre.R;

import callback.OnResultCallback;

import stark.common.apis.ApiManager;

public class DiscriminateActivity extends BaseAc<ImageZoomBaseBinding> {
    /**
     * Chooses the next screen after segmentation; a value other than 1 or 2 starts nothing but
     * still finishes this screen on success.
     */
    public static int kind;
    public static String imgUri = "";
    private final Handler handler = new Handler();
    private ObjectAnimator animator;

    @Override
    public int onCreate() {
        return R.layout.activity_discriminate;
    }

    @Override
    public void initData() {
        // An empty uri shows no image and starts neither the animation nor segmentation.
        if (TextUtils.isEmpty(imgUri)) return;
        Glide.with(this).load(imgUri).into(mDataBinding.imageZoom);
        mDataBinding.imageZoom.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mDataBinding.imageZoom.setScaleEnabled(false);

        startAnima();

        // Posted on the handler that onDestroy clears, so the call is dropped if the user leaves
        // within the 2000 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                distHuman();
            }
        }, 2000);
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving stops the scan line and a segmentation that has not started yet.
        handler.removeCallbacksAndMessages(null);
        if (animator != null) animator.cancel();
    }

    private void distHuman() {
        ApiManager.humanApi().hmBodySegBmp(this, Uri.parse(imgUri), new OnResultCallback<Bitmap>() {
            @Override
            public void onResult(boolean success, String msg, Bitmap bitmap) {
                // A success flag with a null bitmap is handled as a failure.
                if (success && bitmap != null) {
                    switch (kind) {
                        case 1:
                            MakePhotoActivity.bitmap = bitmap;
                            startActivity(MakePhotoActivity.class);
                            break;
                        case 2:
                            ChangeBackActivity.bitmap = bitmap;
                            startActivity(ChangeBackActivity.class);
                            break;
                    }
                    finish();
                } else {
                    ToastUtils.showShort(R.string.no_dist_human);
                }
            }
        });
    }

    private void startAnima() {
        // translationY runs 0 to 1200 to 0 to 1200 px over 5000 ms per cycle and repeats until
        // cancelled.
        animator = ObjectAnimator.ofFloat(mDataBinding.ivScanLine,
                "translationY", 0, 1200, 0, 1200);
        animator.setDuration(5000);
        animator.setRepeatCount(Animation.INFINITE);
        animator.start();
    }
}
