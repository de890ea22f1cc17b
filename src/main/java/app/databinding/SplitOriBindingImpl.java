/*
 * Looks up the split-original layout's four views with ids in one mapBindings pass over a 5-slot
 * array and passes them to SubsampleBinding. Slot 0 is the root linear layout, and its tag is
 * cleared. With no variables, binding only clears the dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import jyfh.xhqb.nkre.R;

import stark.common.basic.view.container.StkLinearLayout;

public class SplitOriBindingImpl extends SubsampleBinding {

    /**
     * Maps ids to slots 1 to 4; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivSplitOriBack, 1);
        sViewsWithIds.put(R.id.tvSplitOriTitle, 2);
        sViewsWithIds.put(R.id.tvSplitOriRight, 3);
        sViewsWithIds.put(R.id.mySubImgView, 4);
    }

    public SplitOriBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 5 slots: the root plus the four ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    // the views are mapped once and handed on to the super constructor
    private SplitOriBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The back icon is slot 1, the image view slot 4, the right text slot 3 and the title slot
        // 2. Both text views are TextViews, so swapping slots 2 and 3 would still compile.
        super(bindingComponent, view, 0,
                (ImageView) bindings[1],
                (SubsamplingScaleImageView) bindings[4],
                (TextView) bindings[3],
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
        // There are no observable fields, so no change is reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and ignored.
        return true;
    }
}
