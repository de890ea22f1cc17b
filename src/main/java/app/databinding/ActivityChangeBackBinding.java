/*
 * Gives the change-background screen public final fields for its views, so screen code reaches
 * each one without a lookup. The constructor first lets ViewDataBinding set itself up with the
 * root and the count of observed fields. It then stores each view in the order received, and no
 * field is reassigned afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.StickerView;

import flc.ast.utils.MyCropImageView;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Typed references to the change-background screen's views: the person over the background,
 * the crop frame, and the colour and size choices, handed in by the subclass.
 */
public abstract class ActivityChangeBackBinding extends ViewDataBinding {

    public final StkRelativeLayout titleView;

    public final ImageView ivBgColor;

    public final ImageView ivBack;

    public final ImageView ivSize;

    /**
     * Typed as StickerView rather than ImageView, so callers can use its sticker methods without a
     * cast.
     */
    public final StickerView imageView;

    public final StkLinearLayout llBgColor;

    public final StkLinearLayout llSize;

    public final MyCropImageView cropView;

    public final StkRelativeLayout composeView;

    public final StkRecycleView rvColor;

    public final StkRecycleView rvSize;

    public final TextView colorIndicator;

    public final TextView tvBgColor;

    public final TextView tvComp;

    public final TextView viewBackground;

    public final TextView sizeIndicator;

    public final TextView tvSize;

    /**
     * Three ImageViews, two StkLinearLayouts, two StkRelativeLayouts, two StkRecycleViews and six
     * TextViews share types. A subclass that swaps two arguments of one type still compiles and
     * stores a view under the wrong field name.
     */
    public ActivityChangeBackBinding(Object bindingComponent, View root, int localFieldCount,
                                     StkRelativeLayout titleView,
                                     ImageView ivBgColor,
                                     ImageView ivBack,
                                     ImageView ivSize,
                                     StickerView imageView,
                                     StkLinearLayout llBgColor,
                                     StkLinearLayout llSize,
                                     MyCropImageView cropView,
                                     StkRelativeLayout composeView,
                                     StkRecycleView rvColor,
                                     StkRecycleView rvSize,
                                     TextView colorIndicator,
                                     TextView tvBgColor,
                                     TextView tvComp,
                                     TextView viewBackground,
                                     TextView sizeIndicator,
                                     TextView tvSize) {
        // Must run first, as Java requires. localFieldCount sizes the table ViewDataBinding uses
        // to watch observable fields, so 0 means none are watched.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.ivBgColor = ivBgColor;
        this.ivBack = ivBack;
        this.ivSize = ivSize;
        this.imageView = imageView;
        this.llBgColor = llBgColor;
        this.llSize = llSize;
        this.cropView = cropView;
        this.composeView = composeView;
        this.rvColor = rvColor;
        this.rvSize = rvSize;
        this.colorIndicator = colorIndicator;
        this.tvBgColor = tvBgColor;
        this.tvComp = tvComp;
        this.viewBackground = viewBackground;
        this.sizeIndicator = sizeIndicator;
        this.tvSize = tvSize;
    }
}
