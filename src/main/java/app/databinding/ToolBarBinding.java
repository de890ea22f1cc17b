/*
 * Binds a layout to ToolBarBaseBinding's fields by view id, with no bound variables. mapBindings
 * fills eight slots. The private constructor casts slots 1 to 7 into the superclass and keeps the
 * root linear layout from slot 0, and mDirtyFlags marks a pending rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolBarBinding extends ToolBarBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three ImageViews take slots 1 to 3 and four StkLinearLayouts take slots 4 to 7. The
        // highest slot, 7, plus one gives the array length of 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.purchase.R.id.ivToolSettings, 1);
        sViewsWithIds.put(app.purchase.R.id.ivToolMakePhoto, 2);
        sViewsWithIds.put(app.purchase.R.id.ivToolAddSignet, 3);
        sViewsWithIds.put(app.purchase.R.id.llToolBackground, 4);
        sViewsWithIds.put(app.purchase.R.id.llToolSplit, 5);
        sViewsWithIds.put(app.purchase.R.id.llToolText, 6);
        sViewsWithIds.put(app.purchase.R.id.llToolCut, 7);
    }
    // views
    private final stark.common.basic.view.container.StkLinearLayout mboundView0;

    public ToolBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ToolBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass parameter order, the ImageViews as 3, 2, 1 and the
        // layouts as 4, 7, 5, 6. So ivToolAddSignet goes first overall and llToolCut goes second
        // among the layouts, and swapping numbers of one type compiles but misplaces views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[4]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[7]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[5]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[6]
            );
        // A missing root tag leaves slot 0 null, and the setTag call below then throws
        // NullPointerException.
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

    /**
     * Only resets mDirtyFlags to zero, after which hasPendingBindings returns false.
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
