/*
 * Looks up the album layout's three views with ids in one mapBindings pass over a 4-slot array and
 * hands them to AlbumBinding. Slot 0 is the root linear layout, and its tag is cleared. The layout
 * has no variables, so a dirty flag is the only state: invalidateAll sets it to 1 and
 * executeBindings resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import jyfh.xhqb.nkre.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class AlbumBindingImpl extends AlbumBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivAlbumBack, 1);
        sViewsWithIds.put(R.id.rvAlbumList, 2);
        sViewsWithIds.put(R.id.ivAlbumNoData, 3);
    }

    public AlbumBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 4 slots: the root plus the three ids in the table.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    // the views are mapped once and handed on to the super constructor
    private AlbumBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 is the back icon, slot 3 the no-data image and slot 2 the list; the parent's
        // order differs from the slot order.
        super(bindingComponent, view, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[3],
                (StkRecycleView) bindings[2]);
        dirtyFlags = -1L;
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }
}
