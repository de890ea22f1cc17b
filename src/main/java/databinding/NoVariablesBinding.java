/*
 * Gives layouts without variables a minimal binding lifecycle. The constructor sets one dirty bit
 * and requests a rebind, hasPendingBindings reports that bit, and executeBindings only clears it.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings whose layouts have no variables: binding only clears the dirty flag.
 */
public abstract class NoVariablesBinding extends ViewDataBinding {
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 1 before
     * anything reads it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    protected NoVariablesBinding(Object bindingComponent, View root) {
        // Registers zero observable local fields, which matches onFieldChange always answering
        // false.
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
