/*
 * Crops an image file named by the static imgPath and saves the cut to the album. initData decodes
 * the file and shows it fit to screen with scaling off. A posted runnable then sets the crop frame
 * to the displayed bitmap's rectangle. On save, the frame is mapped through the image view's
 * normalized matrix into bitmap pixels; the cut is then saved as PNG and HomeActivity is opened.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

import app.databinding.CropBinding;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouchBase;

import matrix.MatrixHelper;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import jyfh.xhqb.nkre.R;

import stark.common.basic.utils.RxUtil;

public class CropActivity extends BaseAc<CropBinding> {

    /**
     * Set by the previous screen before launch; an empty value leaves no image.
     */
    public static String imgPath = "";

    private Bitmap mImgBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_crop;
    }

    @Override
    public void initData() {
        TextUtils.isEmpty(imgPath);
        // It stays null for an empty path, and decodeFile also returns null when the file can't be
        // decoded.
        mImgBitmap = null;

        if (!StringUtils.isEmpty(imgPath)) {
            mImgBitmap = BitmapFactory.decodeFile(imgPath);
        }

        mDataBinding.imageView.setImageBitmap(mImgBitmap);
        mDataBinding.imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        // With scaling off, the displayed matrix stays as fit-to-screen set it, so the frame set
        // at start keeps matching the image until save.
        mDataBinding.imageView.setScaleEnabled(false);

        // Posting defers the read until the view has handled the new bitmap, so getBitmapRect
        // reports the displayed bounds rather than an unplaced image.
        mDataBinding.imageView.post(new Runnable() {
            @Override
            public void run() {
                RectF rectF = mDataBinding.imageView.getBitmapRect();
                mDataBinding.cropView.setCropRect(rectF);
            }
        });
    }

    @Override
    public void initView() {
        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.saveText.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        // Only the save text triggers saving; other clicks are ignored.
        if (v.getId() == R.id.tvCropSave) {
            saveImg();
        }
    }

    private void saveImg() {
        showDialog(getString(R.string.img_save_ing));

        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {

                // Map the crop rectangle from view coordinates into bitmap coordinates
                RectF rectF = mDataBinding.cropView.getCropRect();
                Matrix matrix = mDataBinding.imageView.getImageViewMatrix();
                float[] matrixValues = new float[9];
                matrix.getValues(matrixValues);
                MatrixHelper matrixHelper = new MatrixHelper(matrixValues);
                MatrixHelper normalize = matrixHelper.normalize();
                Matrix inverse = new Matrix();
                inverse.setValues(normalize.toArray());
                inverse.mapRect(rectF);

                // The int casts truncate: a mapped left of 12.7 and width of 300.9 become 12 and
                // 300.
                Bitmap dstImage = Bitmap.createBitmap(mImgBitmap, (int) rectF.left, (int) rectF.top, (int) rectF.width(), (int) rectF.height());

                ImageUtils.save2Album(dstImage, Bitmap.CompressFormat.PNG);

                // The value itself is unused; accept only needs the signal to close the dialog and
                // move on.
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                dismissDialog();
                ToastUtils.showShort(R.string.save_suc);
                startActivity(HomeActivity.class);
            }
        });
    }
}
