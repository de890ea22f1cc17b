/*
 * Shows the image at the static imgPath and, on save, copies it to public storage and goes to
 * HomeActivity. The caller sets the path before launch; when it is empty, initData loads nothing
 * into the preview.
 */
package flc.ast.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import databinding.PreviewImgBinding;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import jyfh.xhqb.nkre.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

public class PreviewImgActivity extends BaseAc<PreviewImgBinding> {

    public static String imgPath = "";

    @Override
    public int onCreate() {
        return R.layout.activity_preview_img;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.rootView);
        mDataBinding.tvPreviewImgBack.setOnClickListener(this);
        mDataBinding.tvPreviewImgSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(imgPath)) return;
        Glide.with(this).load(imgPath).into(mDataBinding.ivPreview);
    }

    @Override
    public void onClickCallback(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.tvPreviewImgBack:
                finish();
                break;
            case R.id.tvPreviewImgSave:
                // Save starts the dialog, the delayed copy and the navigation, while back only
                // finishes this screen.
                saveImg();
                return;
            default:
                break;
        }
    }

    private void saveImg() {
        showDialog(getString(R.string.img_save_ing));
        // After 1000 ms the copy runs in doBackground. Its return value is not used, so an empty
        // string is emitted just to reach accept, which dismisses the dialog, shows the success
        // toast and opens HomeActivity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        FileP2pUtil.copyPrivateImgToPublic(mContext, imgPath);
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String path) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_suc);
                        startActivity(HomeActivity.class);
                    }
                });
            }
        }, 1000);
    }
}
