/*
 * Looks up the puzzle layout's four views with ids in one mapBindings pass over a 5-slot array and
 * gives them to PuzzleBinding. Slot 0 is the root linear layout, and its tag is cleared. There are
 * no variables or observed fields, so executeBindings only clears the dirty flag that
 * invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.valtaza.jigsaw.puzzle.PuzzleView;

import jyfh.xhqb.nkre.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class PuzzleBindingImpl extends PuzzleBinding {

    /**
     * Maps ids to slots 1 to 4, which the private constructor reads by index.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivSplitFreeBack, 1);
        sViewsWithIds.put(R.id.tvSplitFreeRight, 2);
        sViewsWithIds.put(R.id.myPuzzleView, 3);
        sViewsWithIds.put(R.id.rvSplitFreeList, 4);
    }

    public PuzzleBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 5 slots: the root plus the four ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    // the views are mapped once and handed on to the super constructor
    private PuzzleBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The back icon is slot 1, the puzzle view slot 3, the list slot 4 and the right text slot
        // 2, in the order PuzzleBinding's parameters expect.
        super(bindingComponent, view, 0,
                (ImageView) bindings[1],
                (PuzzleView) bindings[3],
                (StkRecycleView) bindings[4],
                (TextView) bindings[2]);
        // invalidateAll below sets this to 1 and requests a rebind.
        dirtyFlags = -1L;
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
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
            // True from construction until the first executeBindings.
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
        // There are no observable fields, so this always returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the variable.
        return true;
    }
}
