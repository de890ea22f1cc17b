/*
 * Binds a crop screen's layout to fields by view id, with no bound variables. The public
 * constructor maps five slots. The private one casts them into CropBinding's fields and keeps the
 * root layout here, and mDirtyFlags alone tracks whether a rebind is pending.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.purchase.R;

public class CropBindingImpl extends CropBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 4. Slot 0 has no entry because mapBindings finds the root layout by
     * its binding tag, which is why the array length is 5.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCropBack, 1);
        sViewsWithIds.put(R.id.tvCropSave, 2);
        sViewsWithIds.put(R.id.imageViewTouch, 3);
        sViewsWithIds.put(R.id.cropImgView, 4);
    }
    // views
    private final stark.common.basic.view.container.StkLinearLayout mboundView0;

    public CropBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The CropImageView in slot 4 goes first and the ImageViewTouch in slot 3 second,
        // following CropBinding's parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (com.valtaza.imgedit.view.CropImageView) bindings[4]
            , (com.valtaza.imgedit.view.imagezoom.ImageViewTouch) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // A null slot 0 would make the setTag call below throw NullPointerException.
        this.mboundView0 = (stark.common.basic.view.container.StkLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
