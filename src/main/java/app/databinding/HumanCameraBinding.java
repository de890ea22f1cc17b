/*
 * Binds a layout to CameraBaseBinding's three fields by view id, without bound variables.
 * mapBindings fills four slots, the private constructor casts slots 1 to 3 into the base class,
 * and mDirtyFlags tracks whether a rebind is pending.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HumanCameraBinding extends CameraBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The base fields have generic names: ivHumanBack fills ivBack, cameraView fills
        // cameraView, and ivHumanStart fills ivStart.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.purchase.R.id.ivHumanBack, 1);
        sViewsWithIds.put(app.purchase.R.id.cameraView, 2);
        sViewsWithIds.put(app.purchase.R.id.ivHumanStart, 3);
    }
    // views
    private final stark.common.basic.view.container.StkLinearLayout mboundView0;

    public HumanCameraBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HumanCameraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: the CameraView sits in slot 2 but is passed first, because
        // CameraBaseBinding takes cameraView before ivBack (slot 1) and ivStart (slot 3).
        super(bindingComponent, root, 0
            , (com.otaliastudios.cameraview.CameraView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        // Slot 0 comes from the root's binding tag. Without that tag the slot is null, and setTag
        // below throws NullPointerException.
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
