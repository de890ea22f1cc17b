/*
 * Binds the add-signet layout's views for data binding; the layout has no variables or observed
 * fields. The static table assigns 19 view ids to slots 2 through 20 of the 21-slot array that
 * mapBindings fills, and slots 0 and 1 hold the two outer linear layouts. The private constructor
 * gives the slots to the parent in the parent's parameter order, then marks everything dirty.
 * executeBindings only clears that flag because there is nothing to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import jyfh.xhqb.nkre.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class AddSignetBindingImpl extends databinding.ActivityAddSignetBinding {

    /**
     * Keys are view ids and values are slot indexes; the size passed to mapBindings must stay
     * larger than the highest slot, 20.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.signetLayout1, 2);
        sViewsWithIds.put(R.id.signetLayout2, 3);
        sViewsWithIds.put(R.id.signetLayout3, 4);
        sViewsWithIds.put(R.id.signetLayout4, 5);
        sViewsWithIds.put(R.id.signetLayout5, 6);
        sViewsWithIds.put(R.id.signetLayout6, 7);
        sViewsWithIds.put(R.id.ivAddSignetBack, 8);
        sViewsWithIds.put(R.id.tvAddSignetSave, 9);
        sViewsWithIds.put(R.id.rlAddSignetSave, 10);
        sViewsWithIds.put(R.id.ivAddSignetImg1, 11);
        sViewsWithIds.put(R.id.ivAddSignetImg2, 12);
        sViewsWithIds.put(R.id.llAddSignetExtra, 13);
        sViewsWithIds.put(R.id.tvSignetExtraLonLat, 14);
        sViewsWithIds.put(R.id.tvSignetExtraAltitude, 15);
        sViewsWithIds.put(R.id.tvSignetExtraCameraman, 16);
        sViewsWithIds.put(R.id.tvSignetExtraRemarks, 17);
        sViewsWithIds.put(R.id.tvSignetExtraCustom, 18);
        sViewsWithIds.put(R.id.sbSizeAdjust, 19);
        sViewsWithIds.put(R.id.ivAddSignetNoSel, 20);
    }

    public AddSignetBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once and fills the 21-entry array that the private
        // constructor reads.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 21, null, sViewsWithIds));
    }

    // the views are mapped once and handed on to the super constructor
    private AddSignetBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The argument order follows the parent's parameters, not the slot numbers. For example,
        // slot 8 (the back icon) is the first argument and slot 2 (the first signet layout) is the
        // eighth. A cast that does not match the layout's view type throws at run time.
        super(bindingComponent, view, 0,
                (ImageView) bindings[8],
                (ImageView) bindings[11],
                (ImageView) bindings[12],
                (ImageView) bindings[20],
                (StkLinearLayout) bindings[13],
                (StkRelativeLayout) bindings[10],
                (SeekBar) bindings[19],
                (View) bindings[2],
                (View) bindings[3],
                (View) bindings[4],
                (View) bindings[5],
                (View) bindings[6],
                (View) bindings[7],
                (TextView) bindings[9],
                (TextView) bindings[15],
                (TextView) bindings[16],
                (TextView) bindings[18],
                (TextView) bindings[14],
                (TextView) bindings[17]);
        // invalidateAll below replaces this with 1 and schedules a rebind.
        dirtyFlags = -1L;
        ((StkLinearLayout) bindings[0]).setTag(null);
        ((StkLinearLayout) bindings[1]).setTag(null);
        // Ties the root view to this binding so the binding can be looked up again from the view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no variables, binding only clears the dirty flag.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules a later executeBindings, which clears the flag.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id, although nothing is stored.
        return true;
    }
}
