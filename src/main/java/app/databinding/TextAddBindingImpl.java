/*
 * Binds the text-adding screen. Eight views with ids, including an editable text field, a zoomable
 * image, a text sticker view and a colour list, are gathered into a 9-slot array by one
 * mapBindings pass and passed to the parent binding. Slot 0 is the root linear layout, and its tag
 * is cleared. With no layout variables, a dirty flag set by invalidateAll and cleared by
 * executeBindings is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.valtaza.imgedit.view.TextStickerView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import jyfh.xhqb.nkre.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class TextAddBindingImpl extends TextAddBinding {

    /**
     * Maps ids to slots 1 to 8, which the constructor reads by index.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivTextAddBack, 1);
        sViewsWithIds.put(R.id.tvTextAddSave, 2);
        sViewsWithIds.put(R.id.rlTextAddSave, 3);
        sViewsWithIds.put(R.id.imageViewTouch, 4);
        sViewsWithIds.put(R.id.txtStickerView, 5);
        sViewsWithIds.put(R.id.etTextAdd, 6);
        sViewsWithIds.put(R.id.ivTextAddShow, 7);
        sViewsWithIds.put(R.id.rvTextColorList, 8);
    }

    public TextAddBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 9 slots: the root plus the eight ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    // the views are mapped once and handed on to the super constructor
    private TextAddBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The order follows the parent's parameters: the edit text from slot 6 comes first, then
        // the image in slot 4, the back icon in slot 1, and the sticker view from slot 5 last.
        super(bindingComponent, view, 0,
                (EditText) bindings[6],
                (ImageViewTouch) bindings[4],
                (ImageView) bindings[1],
                (ImageView) bindings[7],
                (StkRelativeLayout) bindings[3],
                (StkRecycleView) bindings[8],
                (TextView) bindings[2],
                (TextStickerView) bindings[5]);
        // invalidateAll below replaces this with 1 and requests a rebind.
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
        // Returns true for any id and keeps nothing.
        return true;
    }
}
