/*
 * Lets the user put a segmented person bitmap, handed over in the static bitmap field, over a
 * chosen background and save the result. initView builds the colour and size lists. initData fills
 * them and, after a 500 ms delay, adds the bitmap and an initial square crop frame inset in
 * viewBackground. onClickCallback switches between a colour tab and a size tab; isCut remembers
 * which tab was chosen last and decides at save time whether all of composeView is saved or
 * saveImg2 cuts it by the crop frame. oldColorPos and oldSizePos track the highlighted entry in
 * each list so the previous one can be cleared on every tap.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.ActivityChangeBackBinding;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import adapter.ColorAdapter;

import adapter.SizeAdapter;

import matrix.MatrixHelper;

import bean.ColorItem;

import bean.SizeItem;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import jyfh.xhqb.nkre.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class ChangeBackActivity extends BaseAc<ActivityChangeBackBinding> {

    /**
     * Input set by the previous screen before launch; when null, the lists still load but no image
     * or crop frame is set.
     */
    public static Bitmap bitmap;

    /**
     * Starts at 0 because colour slot 0 is built already selected.
     */
    private int oldColorPos = 0;
    /**
     * Starts at 0 although no size is built selected; clearing an unselected item on the first tap
     * is harmless.
     */
    private int oldSizePos = 0;

    /**
     * True after the size tab is chosen, false after the colour tab; it picks the cropped or full
     * save path.
     */
    private boolean isCut = false;

    private ColorAdapter colorAdapter;
    private SizeAdapter sizeAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_change_back;
    }

    @Override
    public void initData() {
        List<ColorItem> colorItemList = new ArrayList<>();
        // Slot 0 has no drawables; onItemClickCallback treats it as a transparent background
        // rather than using its bgResId.
        colorItemList.add(new ColorItem(0, 0, true));
        colorItemList.add(new ColorItem(R.drawable.shape_color1, R.drawable.shape_color1_bg, false));
        colorItemList.add(new ColorItem(R.drawable.shape_color2, R.drawable.shape_color2_bg, false));
        colorItemList.add(new ColorItem(R.drawable.shape_color3, R.drawable.shape_color3_bg, false));
        colorItemList.add(new ColorItem(R.drawable.shape_color4, R.drawable.shape_color4_bg, false));
        colorItemList.add(new ColorItem(R.drawable.shape_color5, R.drawable.shape_color5_bg, false));
        colorItemList.add(new ColorItem(R.drawable.shape_color6, R.drawable.shape_color6_bg, false));
        colorItemList.add(new ColorItem(R.drawable.shape_color7, R.drawable.shape_color7_bg, false));
        // colorAdapter and sizeAdapter are created in initView, so this relies on initView having
        // run first.
        colorAdapter.setList(colorItemList);

        List<SizeItem> sizeItemList = new ArrayList<>();
        // Only pixelText is parsed later, into the crop ratio, so each entry must keep the "WxHpx"
        // form with numbers on both sides of the x.
        sizeItemList.add(new SizeItem(getString(R.string.sel_size_text1), "25x35mm", "295x413px", false));
        sizeItemList.add(new SizeItem(getString(R.string.sel_size_text2), "35x49mm", "413x579px", false));
        sizeItemList.add(new SizeItem(getString(R.string.sel_size_text3), "22x32mm", "260x378px", false));
        sizeItemList.add(new SizeItem(getString(R.string.sel_size_text4), "35x45mm", "413x531px", false));
        sizeItemList.add(new SizeItem(getString(R.string.sel_size_text5), "35x48mm", "389x566px", false));
        sizeItemList.add(new SizeItem(getString(R.string.sel_size_text7), "35x53mm", "413x625px", false));
        sizeItemList.add(new SizeItem(getString(R.string.sel_size_text8), "76x102mm", "897x1204px", false));
        sizeAdapter.setList(sizeItemList);

        if (bitmap == null) return;

        showDialog(getString(R.string.loading));
        // The frame is built from viewBackground's width and height, which stay 0 until layout;
        // posting with a 500 ms delay runs it well after initData.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                mDataBinding.imageView.addBitmap(bitmap);
                // Inset 10 px on every side with ratio 1f: a 1000x1400 background gives RectF(10,
                // 10, 990, 1390).
                mDataBinding.cropView.setRatioCropRect(new RectF(10, 10, mDataBinding.viewBackground.getWidth() - 10, mDataBinding.viewBackground.getHeight() - 10), 1f);
            }
        }, 500);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.titleView);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.llBgColor.setOnClickListener(this);
        mDataBinding.llSize.setOnClickListener(this);
        mDataBinding.tvComp.setOnClickListener(this);

        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new ColorAdapter();
        mDataBinding.rvColor.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);

        mDataBinding.rvSize.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        sizeAdapter = new SizeAdapter();
        mDataBinding.rvSize.setAdapter(sizeAdapter);
        sizeAdapter.setOnItemClickListener(this);

        sizeAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        // Handles the two tab views and the save text; any other id does nothing.
        switch (v.getId()) {
            // Colour tab: reset both tabs, highlight this one and hide the crop frame, so saving
            // keeps the whole composition.
            case R.id.llChangeBackBgColor:
                clearView();
                mDataBinding.tvBgColor.setTextColor(Color.parseColor("#2C5CFF"));
                mDataBinding.ivBgColor.setImageResource(R.drawable.adisex);
                mDataBinding.colorIndicator.setVisibility(View.VISIBLE);
                mDataBinding.rvColor.setVisibility(View.VISIBLE);
                mDataBinding.cropView.setVisibility(View.GONE);
                isCut = false;
                break;
            // Size tab: show the size list and crop frame; isCut makes the next save go through
            // saveImg2.
            case R.id.llChangeBackSize:
                clearView();
                mDataBinding.tvSize.setTextColor(Color.parseColor("#2C5CFF"));
                mDataBinding.ivSize.setImageResource(R.drawable.achicunh);
                mDataBinding.sizeIndicator.setVisibility(View.VISIBLE);
                mDataBinding.rvSize.setVisibility(View.VISIBLE);
                mDataBinding.imageView.setShowHelpToolFlag(false);
                mDataBinding.cropView.setVisibility(View.VISIBLE);
                isCut = true;
                break;
            case R.id.tvChangeBackComp:
                showDialog(getString(R.string.img_save_ing));
                mDataBinding.imageView.setShowHelpToolFlag(false);
                // The capture runs 500 ms after the help-tool flag is turned off, with the saving
                // dialog showing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap captureBitmap = ImageUtils.view2Bitmap(mDataBinding.composeView);
                        // The cropped path dismisses the dialog in saveImg2's accept; the full
                        // path saves composeView as PNG and dismisses it here.
                        if (isCut) {
                            saveImg2(captureBitmap);
                        } else {
                            ImageUtils.save2Album(captureBitmap, Bitmap.CompressFormat.PNG);
                            dismissDialog();
                            ToastUtils.showShort(R.string.save_suc);
                        }
                    }
                }, 500);
                break;
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Both lists share this callback, and identity comparison with each adapter tells them
        // apart.
        if (adapter == colorAdapter) {
            ColorItem oldItem = colorAdapter.getItem(oldColorPos);
            // Slot 0 moves the highlight to itself and makes the background fully transparent.
            if (position == 0) {
                oldItem.selected = false;
                colorAdapter.notifyItemChanged(oldColorPos);
                oldColorPos = 0;
                colorAdapter.getItem(0).selected = true;
                colorAdapter.notifyItemChanged(0);
                mDataBinding.viewBackground.setBackgroundColor(Color.parseColor("#00000000"));
            } else {
                oldItem.selected = false;
                colorAdapter.notifyItemChanged(oldColorPos);
                oldColorPos = position;
                ColorItem newItem = colorAdapter.getItem(position);
                newItem.selected = true;
                colorAdapter.notifyItemChanged(position);
                mDataBinding.viewBackground.setBackgroundResource(colorAdapter.getItem(position).bgResId);
            }
        } else if (adapter == sizeAdapter) {
            // Same highlight swap as the colours; tapping the current size leaves it selected.
            SizeItem oldItem = sizeAdapter.getItem(oldSizePos);
            oldItem.selected = false;
            sizeAdapter.notifyItemChanged(oldSizePos);

            oldSizePos = position;
            SizeItem newItem = sizeAdapter.getItem(position);
            newItem.selected = true;
            sizeAdapter.notifyItemChanged(position);

            // The frame takes the chosen size's ratio from its pixels: "413x625px" gives 413 / 625.
            String[] pixels = newItem.pixelText.replace("px", "").split("x");
            // The frame is rebuilt from the full background inset by 10, so any earlier frame
            // position is replaced; "413x625px" gives a ratio of about 0.66.
            mDataBinding.cropView.setRatioCropRect(new RectF(10, 10, mDataBinding.viewBackground.getWidth() - 10, mDataBinding.viewBackground.getHeight() - 10), Float.parseFloat(pixels[0]) / Float.parseFloat(pixels[1]));
        }
    }

    /**
     * Puts both tabs back to grey and hides both lists; crop frame visibility is left to the
     * caller.
     */
    private void clearView() {
        mDataBinding.tvBgColor.setTextColor(Color.parseColor("#A3A3A3"));
        mDataBinding.tvSize.setTextColor(Color.parseColor("#A3A3A3"));
        mDataBinding.ivBgColor.setImageResource(R.drawable.adiseh);
        mDataBinding.ivSize.setImageResource(R.drawable.achicunx);
        mDataBinding.colorIndicator.setVisibility(View.INVISIBLE);
        mDataBinding.sizeIndicator.setVisibility(View.INVISIBLE);
        mDataBinding.rvColor.setVisibility(View.GONE);
        mDataBinding.rvSize.setVisibility(View.GONE);
    }

    /**
     * The parameter shadows the static bitmap, so the cut is taken from the composeView capture
     * and not from the input image.
     */
    private void saveImg2(Bitmap bitmap) {
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {

                // Map the crop rectangle through the converted view matrix before cutting the bitmap
                RectF rectF = mDataBinding.cropView.getCropRect();
                // The crop rectangle is passed through viewBackground's matrix after
                // MatrixHelper's normalize; mapRect writes the mapped bounds back into rectF.
                Matrix matrix = mDataBinding.viewBackground.getMatrix();
                float[] matrixValues = new float[9];
                matrix.getValues(matrixValues);
                MatrixHelper matrixHelper = new MatrixHelper(matrixValues);
                MatrixHelper normalize = matrixHelper.normalize();
                Matrix inverse = new Matrix();
                inverse.setValues(normalize.toArray());
                inverse.mapRect(rectF);

                // The region starts 20 px in from the mapped left and top and is 35 px smaller in
                // each size. A mapped rect at (10, 10) sized 980x1380 gives x 30, y 30, 945x1345.
                // createBitmap throws if that region falls outside the capture or has a size of 0
                // or less.
                Bitmap dstImage = Bitmap.createBitmap(bitmap, (int) rectF.left + 20, (int) rectF.top + 20, (int) rectF.width() - 35, (int) rectF.height() - 35);

                ImageUtils.save2Album(dstImage, Bitmap.CompressFormat.PNG);

                // The empty string only signals accept that saving finished.
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                dismissDialog();
                ToastUtils.showShort(R.string.save_suc);
                // A successful cropped save ends on HomeActivity, while the full save stays on
                // this screen.
                startActivity(HomeActivity.class);
            }
        });
    }

}
