/*
 * Binds the change-background screen. Seventeen views with ids, including a sticker view, a crop
 * view and two lists, are gathered by mapBindings into an 18-slot array and passed to the parent
 * binding. The static table fixes each id's slot, and the constructor's argument order follows the
 * parent's parameters. With no layout variables, the dirty flag is the only state: invalidateAll
 * sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.valtaza.imgedit.view.StickerView;

import flc.ast.utils.MyCropImageView;

import jyfh.xhqb.nkre.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ChangeBackBindingImpl extends ActivityChangeBackBinding {

    /**
     * Maps ids to slots 1 to 17; slot 0 is the root linear layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivChangeBackBack, 1);
        sViewsWithIds.put(R.id.tvChangeBackComp, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.rlMakePhotoSave, 4);
        sViewsWithIds.put(R.id.tvMakePhotoBg, 5);
        sViewsWithIds.put(R.id.ivStickerViewHuman, 6);
        sViewsWithIds.put(R.id.myCrop, 7);
        sViewsWithIds.put(R.id.rvColorList, 8);
        sViewsWithIds.put(R.id.rvSizeList, 9);
        sViewsWithIds.put(R.id.llChangeBackBgColor, 10);
        sViewsWithIds.put(R.id.ivBgColorImg, 11);
        sViewsWithIds.put(R.id.tvBgColorText, 12);
        sViewsWithIds.put(R.id.tvBgColorSel, 13);
        sViewsWithIds.put(R.id.llChangeBackSize, 14);
        sViewsWithIds.put(R.id.ivSizeImg, 15);
        sViewsWithIds.put(R.id.tvSizeText, 16);
        sViewsWithIds.put(R.id.tvSizeSel, 17);
    }

    public ChangeBackBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 18 must stay one more than the highest slot in the table.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 18, null, sViewsWithIds));
    }

    // the views are mapped once and handed on to the super constructor
    private ChangeBackBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // For example, the container in slot 3 is the first argument and the back icon in slot 1
        // is the third. Reordering these hands the parent the wrong view, and a cast that does not
        // match the layout throws ClassCastException.
        super(bindingComponent, view, 0,
                (StkRelativeLayout) bindings[3],
                (ImageView) bindings[11],
                (ImageView) bindings[1],
                (ImageView) bindings[15],
                (StickerView) bindings[6],
                (StkLinearLayout) bindings[10],
                (StkLinearLayout) bindings[14],
                (MyCropImageView) bindings[7],
                (StkRelativeLayout) bindings[4],
                (StkRecycleView) bindings[8],
                (StkRecycleView) bindings[9],
                (TextView) bindings[13],
                (TextView) bindings[12],
                (TextView) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[17],
                (TextView) bindings[16]);
        // invalidateAll below narrows this to 1 and requests a rebind.
        dirtyFlags = -1L;
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so the pass only clears the flag.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first executeBindings after construction or after invalidateAll.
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
        // There are no observable fields, so this is never a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted, although nothing is kept.
        return true;
    }
}
