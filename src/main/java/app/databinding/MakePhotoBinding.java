/*
 * Binds a layout to the fields of databinding.MakePhotoBinding by view id, with no bound variables
 * or expressions. mapBindings fills 22 slots. The private constructor casts slots 1 to 21 into the
 * superclass and keeps the root linear layout from slot 0 in its own field. mDirtyFlags is the
 * only changing state, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The superclass has the same simple name as this class, so it must be written with its package,
 * databinding; a bare MakePhotoBinding here would name this class itself.
 */
public class MakePhotoBinding extends databinding.MakePhotoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 21 are assigned here with no gaps, and slot 0 is the root found by its binding
     * tag, which gives the array length of 22.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.purchase.R.id.ivMakePhotoBack, 1);
        sViewsWithIds.put(app.purchase.R.id.tvMakePhotoComp, 2);
        // container is the same id that DimensionsBinding maps. Each binding maps only the views
        // under its own root, so the shared id does not clash.
        sViewsWithIds.put(app.purchase.R.id.container, 3);
        sViewsWithIds.put(app.purchase.R.id.rlMakePhotoSave, 4);
        sViewsWithIds.put(app.purchase.R.id.tvMakePhotoBg, 5);
        sViewsWithIds.put(app.purchase.R.id.ivStickerViewHuman, 6);
        sViewsWithIds.put(app.purchase.R.id.ivStickerViewDress, 7);
        sViewsWithIds.put(app.purchase.R.id.rvColorList, 8);
        sViewsWithIds.put(app.purchase.R.id.llDress, 9);
        sViewsWithIds.put(app.purchase.R.id.tvWomanDress, 10);
        sViewsWithIds.put(app.purchase.R.id.tvManDress, 11);
        sViewsWithIds.put(app.purchase.R.id.rvDressManList, 12);
        sViewsWithIds.put(app.purchase.R.id.rvDressWomanList, 13);
        sViewsWithIds.put(app.purchase.R.id.llMakePhotoBgColor, 14);
        sViewsWithIds.put(app.purchase.R.id.ivBgColorImg, 15);
        sViewsWithIds.put(app.purchase.R.id.tvBgColorText, 16);
        sViewsWithIds.put(app.purchase.R.id.tvBgColorSel, 17);
        sViewsWithIds.put(app.purchase.R.id.llMakePhotoDress, 18);
        sViewsWithIds.put(app.purchase.R.id.ivDressImg, 19);
        sViewsWithIds.put(app.purchase.R.id.tvDressText, 20);
        sViewsWithIds.put(app.purchase.R.id.tvDressSel, 21);
    }
    // views
    private final stark.common.basic.view.container.StkLinearLayout mboundView0;

    public MakePhotoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Worked example: rlMakePhotoSave is slot 4, so bindings[4] is cast to StkRelativeLayout and
     * passed tenth, after the three StkLinearLayouts from slots 9, 14 and 18.
     */
    private MakePhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow databinding.MakePhotoBinding's parameter order. Three StkRecycleViews sit at
        // slots 8, 12 and 13, and two StickerViews at 6 and 7. Swapping numbers within one type
        // raises no error; it only puts the wrong view in a field.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (com.valtaza.imgedit.view.StickerView) bindings[7]
            , (com.valtaza.imgedit.view.StickerView) bindings[6]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[9]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[14]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[18]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[4]
            , (stark.common.basic.view.container.StkRecycleView) bindings[8]
            , (stark.common.basic.view.container.StkRecycleView) bindings[12]
            , (stark.common.basic.view.container.StkRecycleView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Casting slot 0 throws ClassCastException if the layout's root is not a StkLinearLayout,
        // and setTag throws NullPointerException if the slot is empty.
        this.mboundView0 = (stark.common.basic.view.container.StkLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view before invalidateAll, so the binding is fully
        // set up when a rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any variableId and keeps nothing, since the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags and updates no view, because no expression is bound.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
