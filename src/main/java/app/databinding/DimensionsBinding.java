/*
 * Binds a layout to the fields of ActivityDimensionsBinding by view id, with no bound variables or
 * expressions. mapBindings fills eight slots. The private constructor casts slots 1 to 7 into the
 * superclass and keeps the scroll-view root from slot 0, and mDirtyFlags records whether a rebind
 * is pending.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DimensionsBinding extends ActivityDimensionsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The 8 passed to mapBindings is the highest slot here, 7, plus one, because the root takes
     * slot 0.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.purchase.R.id.ivDimensionsBack, 1);
        sViewsWithIds.put(app.purchase.R.id.tvDimensionsTitle, 2);
        sViewsWithIds.put(app.purchase.R.id.tvDimensionsSize1, 3);
        sViewsWithIds.put(app.purchase.R.id.tvDimensionsSize2, 4);
        sViewsWithIds.put(app.purchase.R.id.container, 5);
        sViewsWithIds.put(app.purchase.R.id.ivDimensionsAlbumSel, 6);
        sViewsWithIds.put(app.purchase.R.id.ivDimensionsStartShoot, 7);
    }
    // views
    private final stark.common.basic.view.container.StkNestedScrollView mboundView0;

    public DimensionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DimensionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: container is slot 5, so bindings[5] is cast to StkRelativeLayout and
        // passed first. The three ImageViews follow as slots 6, 1 and 7, and any order of those
        // numbers compiles, so only the superclass parameter list shows whether each lands in the
        // right field.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The root here is a StkNestedScrollView, so a layout with a different root class makes
        // this cast throw ClassCastException.
        this.mboundView0 = (stark.common.basic.view.container.StkNestedScrollView) bindings[0];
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
