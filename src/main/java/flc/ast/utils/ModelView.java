package flc.ast.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.ImageUtils;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

/**
 * The user's photo, which two fingers zoom, under a model picture (a board or a face) laid over
 * it; the result is the two as one picture.
 */
public class ModelView extends FrameLayout {
    private final ImageViewTouch tfImgView;
    private final ImageView modelImgView;

    public ModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tfImgView = new ImageViewTouch(context, null);
        modelImgView = new ImageView(context);
        modelImgView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(tfImgView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(modelImgView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getTfImgView() {
        return tfImgView;
    }

    public ImageView getModelImgView() {
        return modelImgView;
    }

    public Bitmap getRetBitmap() {
        return ImageUtils.view2Bitmap(this);
    }
}
