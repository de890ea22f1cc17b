/*
 * Binds a layout to the three shared fields of ImageZoomBaseBinding by view id, without bound
 * variables. mapBindings fills four slots, the private constructor casts slots 1 to 3 into the
 * base class, and mDirtyFlags tracks whether a rebind is pending.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DiscriminateBinding extends ImageZoomBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These screen-specific ids land in generic base fields: ivDiscriminateBack becomes
        // ivBack, ivDiscriminateImg becomes imageZoom and ivDiscriminateScanLine becomes
        // ivScanLine.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.purchase.R.id.ivDiscriminateBack, 1);
        sViewsWithIds.put(app.purchase.R.id.ivDiscriminateImg, 2);
        sViewsWithIds.put(app.purchase.R.id.ivDiscriminateScanLine, 3);
    }
    // views
    private final stark.common.basic.view.container.StkLinearLayout mboundView0;

    public DiscriminateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DiscriminateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is ivBack, imageZoom, ivScanLine. Slots 1 and 3 are both ImageViews, so
        // swapping them compiles and puts the ivDiscriminateBack view in ivScanLine.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.valtaza.imgedit.view.imagezoom.ImageViewTouch) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Slot 0, the root layout, is found by its binding tag, and the tag is cleared here once
        // the view is held in a field.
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
