/*
 * Stores final, public references to the ID photo screen's views, each passed into the constructor
 * and assigned once. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding before the assignments. The class is abstract and defines no binding logic, so
 * rebinding and variables are handled outside it.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.StickerView;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Typed references to the ID photo screen's views: the picture with its background and dress
 * stickers, and the colour and dress choices, handed in by the subclass.
 */
public abstract class MakePhotoBinding extends ViewDataBinding {

    /**
     * This is one of the passed-in views, distinct from the binding's own root given to the super
     * constructor, so the two can be different views.
     */
    public final StkRelativeLayout rootView;

    public final ImageView ivBgIcon;

    public final ImageView ivDressIcon;

    public final ImageView ivMakePhotoBack;

    /**
     * Two StickerView fields, stickerView and photoView, share one type. Swapping their arguments
     * still compiles but mixes up the views silently.
     */
    public final StickerView stickerView;

    public final StickerView photoView;

    public final StkLinearLayout dressLayout;

    public final StkLinearLayout llMakePhotoBgColor;

    public final StkLinearLayout llMakePhotoDress;

    public final StkRelativeLayout captureView;

    public final StkRecycleView rvColor;

    /**
     * The dress choices are split into separate man and woman lists, each paired with its own text
     * field, tvManDress or tvWomanDress, further down.
     */
    public final StkRecycleView rvManDress;

    public final StkRecycleView rvWomanDress;

    /**
     * Indicator and label texts come in pairs, one for background colour and one for dress,
     * matching the llMakePhotoBgColor and llMakePhotoDress containers.
     */
    public final TextView bgIndicator;

    public final TextView tvBgColor;

    public final TextView dressIndicator;

    public final TextView tvDress;

    public final TextView bgView;

    public final TextView tvMakePhotoComp;

    public final TextView tvManDress;

    public final TextView tvWomanDress;

    /**
     * Parameters follow field order exactly, and nothing is checked for null. Adding a view means
     * changing the field, this list, the assignments and every call that builds the binding.
     */
    public MakePhotoBinding(Object bindingComponent, View root, int localFieldCount,
                            StkRelativeLayout rootView,
                            ImageView ivBgIcon,
                            ImageView ivDressIcon,
                            ImageView ivMakePhotoBack,
                            StickerView stickerView,
                            StickerView photoView,
                            StkLinearLayout dressLayout,
                            StkLinearLayout llMakePhotoBgColor,
                            StkLinearLayout llMakePhotoDress,
                            StkRelativeLayout captureView,
                            StkRecycleView rvColor,
                            StkRecycleView rvManDress,
                            StkRecycleView rvWomanDress,
                            TextView bgIndicator,
                            TextView tvBgColor,
                            TextView dressIndicator,
                            TextView tvDress,
                            TextView bgView,
                            TextView tvMakePhotoComp,
                            TextView tvManDress,
                            TextView tvWomanDress) {
        // The local field count goes to ViewDataBinding before any view field is stored, as Java
        // requires for the super call.
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
        this.ivBgIcon = ivBgIcon;
        this.ivDressIcon = ivDressIcon;
        this.ivMakePhotoBack = ivMakePhotoBack;
        this.stickerView = stickerView;
        this.photoView = photoView;
        this.dressLayout = dressLayout;
        this.llMakePhotoBgColor = llMakePhotoBgColor;
        this.llMakePhotoDress = llMakePhotoDress;
        this.captureView = captureView;
        this.rvColor = rvColor;
        this.rvManDress = rvManDress;
        this.rvWomanDress = rvWomanDress;
        this.bgIndicator = bgIndicator;
        this.tvBgColor = tvBgColor;
        this.dressIndicator = dressIndicator;
        this.tvDress = tvDress;
        this.bgView = bgView;
        this.tvMakePhotoComp = tvMakePhotoComp;
        this.tvManDress = tvManDress;
        this.tvWomanDress = tvWomanDress;
    }
}
