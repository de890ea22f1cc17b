/*
 * Gives image-zoom screens one shared set of fields, a zoomable ImageViewTouch and two ImageViews,
 * each stored once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageZoomBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final com.valtaza.imgedit.view.imagezoom.ImageViewTouch imageZoom;
    @NonNull
    public final android.widget.ImageView ivScanLine;

    /**
     * The order is ivBack, imageZoom, ivScanLine, and DiscriminateBinding passes its slots 1, 2
     * and 3 in that order.
     */
    public ImageZoomBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
        , com.valtaza.imgedit.view.imagezoom.ImageViewTouch imageZoom
        , android.widget.ImageView ivScanLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.imageZoom = imageZoom;
        this.ivScanLine = ivScanLine;
    }

}
