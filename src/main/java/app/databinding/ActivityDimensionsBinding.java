/*
 * Holds the size screen's views as public final fields. ViewDataBinding is set up with the root
 * and field count first, then each view is stored once and never changed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Typed references to the photo size screen's views: the size texts and the album and camera
 * choices, handed in by the subclass.
 */
public abstract class ActivityDimensionsBinding extends ViewDataBinding {

    public final StkRelativeLayout titleView;

    public final ImageView ivAlbumSel;

    public final ImageView ivBack;

    public final ImageView ivStartShoot;

    public final TextView tvSize;

    public final TextView tvPixel;

    public final TextView tvName;

    /**
     * Three ImageViews and three TextViews share types, so swapped arguments of one type compile
     * and bind the wrong view to a field.
     */
    public ActivityDimensionsBinding(Object bindingComponent, View root, int localFieldCount,
                                     StkRelativeLayout titleView,
                                     ImageView ivAlbumSel,
                                     ImageView ivBack,
                                     ImageView ivStartShoot,
                                     TextView tvSize,
                                     TextView tvPixel,
                                     TextView tvName) {
        // Must come first, as Java requires; the assignments below only copy references.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.ivAlbumSel = ivAlbumSel;
        this.ivBack = ivBack;
        this.ivStartShoot = ivStartShoot;
        this.tvSize = tvSize;
        this.tvPixel = tvPixel;
        this.tvName = tvName;
    }
}
