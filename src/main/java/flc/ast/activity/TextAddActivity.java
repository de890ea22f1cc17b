/*
 * Shows the image at the static imgPath as a fixed background, lets the user type text onto a
 * sticker view and tint it from a grid of color swatches, then renders the container view to a
 * bitmap and saves it to the album. initView must run before initData, because initData fills the
 * adapter that initView creates. Saving is a chain of delays: the sticker's help box is hidden, a
 * progress dialog opens 500 ms later, and 1000 ms after that the container is captured and the
 * user is sent to HomeActivity.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouchBase;

import adapter.TextColorAdapter;

import bean.TextColorItem;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;

import app.databinding.TextAddBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import jyfh.xhqb.nkre.R;

import stark.common.basic.utils.RxUtil;

public class TextAddActivity extends BaseAc<TextAddBinding> {

    /**
     * Set by the launching code before this screen starts; when it is empty, initData returns at
     * once, so neither the image nor the color list is loaded.
     */
    public static String imgPath = "";


    @Override
    public int onCreate() {
        return R.layout.activity_text_add;
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(imgPath)) return;
        Glide.with(this).load(imgPath).into(mDataBinding.imgTextAdd);
        // Fitting to screen with scaling turned off keeps the background at its fitted size, with
        // pinch zoom disabled.
        mDataBinding.imgTextAdd.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mDataBinding.imgTextAdd.setScaleEnabled(false);
        List<TextColorItem> colorItems = new ArrayList<>();

        // Sixteen hex swatches, of which only the second passes true; each string must be in a
        // form Color.parseColor accepts, because the click handler parses it unchecked.
        colorItems.add(new TextColorItem("#000000", false));
        colorItems.add(new TextColorItem("#FFFFFF", true));
        colorItems.add(new TextColorItem("#E12D2D", false));
        colorItems.add(new TextColorItem("#FFA8A8", false));
        colorItems.add(new TextColorItem("#FFB652", false));
        colorItems.add(new TextColorItem("#FFF62C", false));
        colorItems.add(new TextColorItem("#79BA56", false));
        colorItems.add(new TextColorItem("#35B9B0", false));
        colorItems.add(new TextColorItem("#3F68BC", false));
        colorItems.add(new TextColorItem("#9F45F1", false));
        colorItems.add(new TextColorItem("#E85C90", false));
        colorItems.add(new TextColorItem("#C0C0C0", false));
        colorItems.add(new TextColorItem("#CA58C9", false));
        colorItems.add(new TextColorItem("#8A72E1", false));
        colorItems.add(new TextColorItem("#46D5AF", false));
        colorItems.add(new TextColorItem("#5E8C4F", false));
        colorAdapter.setList(colorItems);
    }

    @Override
    public void initView() {
        mDataBinding.ivTextAddBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.tvTextAddSave.setOnClickListener(this);
        mDataBinding.ivTextAddShow.setOnClickListener(this);
        // Eight columns, so the sixteen swatches from initData fill exactly two rows.
        mDataBinding.rvTextAddColor.setLayoutManager(new GridLayoutManager(mContext, 8));
        colorAdapter = new TextColorAdapter();
        mDataBinding.rvTextAddColor.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);
    }

    private TextColorAdapter colorAdapter;

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The swatch's hex string is parsed on every tap and applied only to the sticker text, not
        // to the input field.
        TextColorItem colorItem = colorAdapter.getItem(position);

        mDataBinding.stickerTextView.setTextColor(Color.parseColor(colorItem.color));
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivTextAddShow:
                // The preview copies the current input onto the sticker; empty input shows a toast
                // and leaves the sticker unchanged.
                String text = mDataBinding.etTextAddInput.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShort(R.string.please_input_text);
                    return;
                }
                mDataBinding.stickerTextView.setText(text);
                break;
            case R.id.tvTextAddSave:
                // Saving checks that the input is non-empty but does not copy it to the sticker,
                // so the sticker keeps whatever text the last preview set.
                if (TextUtils.isEmpty(mDataBinding.etTextAddInput.getText().toString())) {
                    ToastUtils.showShort(R.string.please_input_text);
                    return;
                }
                // The help box is hidden first, and the capture waits 500 ms so the view can
                // redraw without the box before it is rendered into the saved bitmap.
                mDataBinding.stickerTextView.setShowHelpBox(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        saveImg();
                    }
                }, 500);
                break;
        }
    }

    private void saveImg() {
        // The dialog is shown before a further 1000 ms delay; accept dismisses it once the emitter
        // fires.
        showDialog(getString(R.string.img_save_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_suc);
                        startActivity(HomeActivity.class);
                    }

                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // Renders the whole container, background image plus sticker, and writes
                        // it to the album as PNG; the empty string emitted only signals completion
                        // to accept.
                        Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.textAddContainer);
                        ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
                        emitter.onNext("");
                    }
                });
            }
        }, 1000);
    }
}
