/*
 * Stitches every image in the static listPath into one long bitmap and shows it in a subsampling
 * image view. When isOri is true, the images are stacked top to bottom with pintu; otherwise they
 * are placed side by side with horizontalPintu. Each file is decoded, rotated by its stored
 * rotation degree and appended in list order. Running out of memory stops the merge, keeps the
 * last complete result and shows a toast. Saving writes that result to the album as a PNG and
 * opens HomeActivity.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.davemorrissey.labs.subscaleview.ImageSource;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;

import app.databinding.SubsampleBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import jyfh.xhqb.nkre.R;

import stark.common.basic.utils.RxUtil;

public class SplitOriActivity extends BaseAc<SubsampleBinding> {

    public static List<String> listPath = new ArrayList<>();
    /**
     * Chooses both the title text and the stacking direction passed to doPinTu.
     */
    public static boolean isOri;
    /**
     * Set in the background work when memory runs out, and read in accept to show the warning
     * toast.
     */
    public boolean isPicTooLarge = false;
    /**
     * Last merged result, set in doPinTu's accept and written out by saveImg.
     */
    private Bitmap oriBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_split_ori;
    }

    @Override
    public void initData() {
        // With no images nothing is merged, so oriBitmap stays null.
        if (listPath.size() == 0) return;
        doPinTu(isOri);
    }

    @Override
    public void initView() {
        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.rightText.setOnClickListener(this);
        if (isOri) mDataBinding.titleText.setText(R.string.split_text1);
        else mDataBinding.titleText.setText(R.string.split_text2);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvSplitOriRight:
                //视图忽略事件
                mDataBinding.rightText.setEnabled(false);
                saveImg();
                break;
        }
    }

    private void saveImg() {
        showDialog(getResources().getString(R.string.img_save_ing));
        // Waits 1000 ms after showing the dialog before saving in the background; accept
        // re-enables the button that onClickCallback disabled.
        new Handler().postDelayed(() -> RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void accept(Boolean merge) {
                dismissDialog();
                mDataBinding.rightText.setEnabled(true);
                ToastUtils.showShort(R.string.save_suc);
                startActivity(HomeActivity.class);
            }

            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // oriBitmap is null when nothing was merged. The success toast is shown either
                // way.
                if (oriBitmap != null) {
                    ImageUtils.save2Album(oriBitmap, Bitmap.CompressFormat.PNG);
                }
                emitter.onNext(true);
            }
        }), 1000);
    }

    /**
     * Joins two bitmaps side by side at a common height. The left image is first limited to a
     * height of 1024, keeping its aspect ratio: 3000x4000 becomes 768x1024. The right image is
     * then scaled to that height: 1000x2000 becomes 512x1024, giving a 1280x1024 result. Integer
     * division truncates the widths, and after the first join the merged height is already at most
     * 1024.
     */
    private Bitmap horizontalPintu(Bitmap first, Bitmap last) {
        int tgtH = first.getHeight();
        int maxHeight = 1024;
        if (tgtH > maxHeight) {
            int toWidth = first.getWidth() * maxHeight / first.getHeight();
            first = ImageUtils.scale(first, toWidth, maxHeight, true);
            tgtH = maxHeight;
        }
        Bitmap lastBmp;
        Bitmap target;
        if (last.getHeight() != tgtH) {
            int toWidth = last.getWidth() * tgtH / last.getHeight();

            target = Bitmap.createBitmap(first.getWidth() + toWidth, tgtH, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(target);
            lastBmp = ImageUtils.scale(last, toWidth, tgtH, true);
            canvas.drawBitmap(first, 0, 0, null);
            canvas.drawBitmap(lastBmp, first.getWidth(), 0, null);
        } else {
            target = Bitmap.createBitmap(first.getWidth() + last.getWidth(), tgtH, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(target);
            canvas.drawBitmap(first, 0, 0, null);
            canvas.drawBitmap(last, first.getWidth(), 0, null);
        }
        return target;
    }

    /**
     * Stacks two bitmaps top to bottom at a common width. The top image is first limited to a
     * width of 1024, keeping its aspect ratio: 4000x3000 becomes 1024x768. The lower image is then
     * scaled to that width, and the result's height is the sum of both heights. An image that
     * already has the target width is drawn unscaled.
     */
    private Bitmap pintu(Bitmap first, Bitmap last) {
        int tgtWidth = first.getWidth();
        int maxWidth = 1024;
        if (tgtWidth > maxWidth) {
            int toHeight = first.getHeight() * maxWidth / first.getWidth();
            first = ImageUtils.scale(first, maxWidth, toHeight, true);
            tgtWidth = maxWidth;
        }
        Bitmap lastBmp;
        Bitmap target;
        if (last.getWidth() != tgtWidth) {
            int toHeight = last.getHeight() * tgtWidth / last.getWidth();

            target = Bitmap.createBitmap(tgtWidth, first.getHeight() + toHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(target);
            lastBmp = ImageUtils.scale(last, tgtWidth, toHeight, true);
            canvas.drawBitmap(first, 0, 0, null);
            canvas.drawBitmap(lastBmp, 0, first.getHeight(), null);
        } else {
            target = Bitmap.createBitmap(tgtWidth, first.getHeight() + last.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(target);
            canvas.drawBitmap(first, 0, 0, null);
            canvas.drawBitmap(last, 0, first.getHeight(), null);
        }
        return target;
    }

    /**
     * A true isH stacks the images vertically through pintu; false joins them horizontally through
     * horizontalPintu.
     */
    public void doPinTu(boolean isH) {
        showDialog(getResources().getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void accept(Bitmap uBmp) {
                dismissDialog();
                if (isPicTooLarge) {
                    ToastUtils.showShort(R.string.pic_is_too_large);
                }

                // A null result means even the first image failed, so the view keeps its current
                // content.
                if (uBmp != null) {
                    mDataBinding.imageView.setImage(ImageSource.bitmap(uBmp));
                }
                oriBitmap = uBmp;
            }

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The flag is reset on each run so that a warning from an earlier run does not
                // carry over.
                isPicTooLarge = false;
                Bitmap merge = null;
                try {
                    merge = BitmapFactory.decodeFile(listPath.get(0));
                    int rotAngle = ImageUtils.getRotateDegree(listPath.get(0));
                    // Each image is rotated about its centre by the degree read from its file, so
                    // the stitched result is upright.
                    merge = ImageUtils.rotate(merge, rotAngle, merge.getWidth() / 2, merge.getHeight() / 2, true);
                    for (int i = 1; i < listPath.size(); i++) {
                        Bitmap bmp = BitmapFactory.decodeFile(listPath.get(i));
                        rotAngle = ImageUtils.getRotateDegree(listPath.get(i));
                        Bitmap tmp = ImageUtils.rotate(bmp, rotAngle, bmp.getWidth() / 2, bmp.getHeight() / 2, true);
                        if (!isH) {
                            merge = horizontalPintu(merge, tmp);
                        } else {
                            merge = pintu(merge, tmp);
                        }
                    }
                } catch (OutOfMemoryError e) {
                    isPicTooLarge = true;
                }
                emitter.onNext(merge);
            }
        });
    }
}
