/*
 * Binds the views of a layout that holds a CameraView to fields by view id, with no bound
 * variables or expressions. The public constructor has mapBindings walk the root view and fill a
 * 58-slot array. The private constructor casts each slot, hands slots 2 to 57 to the superclass
 * and keeps slots 0 and 1 here. After that the only changing state is mDirtyFlags: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it, each under this object's
 * lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The superclass is named in full as databinding.FragmentCameraBinding, which is in a different
 * package from this class, and the casts below must follow its constructor's parameter order.
 */
public class CameraSignetBinding extends databinding.FragmentCameraBinding {

    /**
     * Null tells mapBindings there are no included binding layouts to handle.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings. Slots 2 to 57 come from
     * here. Slots 0 and 1 are not listed; mapBindings finds those through the views' binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Worked example: cameraView maps to 13, so mapBindings stores the CameraView at
        // bindings[13], and the constructor passes it first to the superclass. Each id should
        // appear once; a second put for the same id replaces the earlier slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.purchase.R.id.signetLayout1, 2);
        sViewsWithIds.put(app.purchase.R.id.signetLayout2, 3);
        sViewsWithIds.put(app.purchase.R.id.signetLayout3, 4);
        sViewsWithIds.put(app.purchase.R.id.signetLayout4, 5);
        sViewsWithIds.put(app.purchase.R.id.signetLayout5, 6);
        sViewsWithIds.put(app.purchase.R.id.signetLayout6, 7);
        sViewsWithIds.put(app.purchase.R.id.ivCameraSettings, 8);
        sViewsWithIds.put(app.purchase.R.id.ivCameraScale, 9);
        sViewsWithIds.put(app.purchase.R.id.ivCameraFlash, 10);
        sViewsWithIds.put(app.purchase.R.id.ivCameraAlbum, 11);
        sViewsWithIds.put(app.purchase.R.id.rlShoot, 12);
        sViewsWithIds.put(app.purchase.R.id.cameraView, 13);
        sViewsWithIds.put(app.purchase.R.id.rlShow, 14);
        sViewsWithIds.put(app.purchase.R.id.llCameraView, 15);
        sViewsWithIds.put(app.purchase.R.id.ivCameraSignetImg, 16);
        sViewsWithIds.put(app.purchase.R.id.llAddSignetExtra, 17);
        sViewsWithIds.put(app.purchase.R.id.tvSignetExtraLonLat, 18);
        sViewsWithIds.put(app.purchase.R.id.tvSignetExtraAltitude, 19);
        sViewsWithIds.put(app.purchase.R.id.tvSignetExtraCameraman, 20);
        sViewsWithIds.put(app.purchase.R.id.tvSignetExtraRemarks, 21);
        sViewsWithIds.put(app.purchase.R.id.tvSignetExtraCustom, 22);
        sViewsWithIds.put(app.purchase.R.id.llScale43, 23);
        sViewsWithIds.put(app.purchase.R.id.llScale11, 24);
        sViewsWithIds.put(app.purchase.R.id.llCameraScale, 25);
        sViewsWithIds.put(app.purchase.R.id.ivScale43, 26);
        sViewsWithIds.put(app.purchase.R.id.ivScale11, 27);
        sViewsWithIds.put(app.purchase.R.id.ivScale916, 28);
        sViewsWithIds.put(app.purchase.R.id.ivViewDuiJiao, 29);
        sViewsWithIds.put(app.purchase.R.id.myBrightness, 30);
        sViewsWithIds.put(app.purchase.R.id.llZoom, 31);
        sViewsWithIds.put(app.purchase.R.id.rlZoom2X, 32);
        sViewsWithIds.put(app.purchase.R.id.tvZoom2X, 33);
        sViewsWithIds.put(app.purchase.R.id.tvZoom2XDot, 34);
        sViewsWithIds.put(app.purchase.R.id.rlZoom15X, 35);
        sViewsWithIds.put(app.purchase.R.id.tvZoom15X, 36);
        sViewsWithIds.put(app.purchase.R.id.tvZoom15XDot, 37);
        sViewsWithIds.put(app.purchase.R.id.rlZoom1X, 38);
        sViewsWithIds.put(app.purchase.R.id.tvZoom1X, 39);
        sViewsWithIds.put(app.purchase.R.id.tvZoom1XDot, 40);
        sViewsWithIds.put(app.purchase.R.id.rlZoom05X, 41);
        sViewsWithIds.put(app.purchase.R.id.tvZoom05X, 42);
        sViewsWithIds.put(app.purchase.R.id.tvZoom05XDot, 43);
        sViewsWithIds.put(app.purchase.R.id.llCameraSignet, 44);
        sViewsWithIds.put(app.purchase.R.id.sbSizeAdjust, 45);
        sViewsWithIds.put(app.purchase.R.id.ivAddSignetNoSel, 46);
        sViewsWithIds.put(app.purchase.R.id.llCameraPicture, 47);
        sViewsWithIds.put(app.purchase.R.id.ivCameraPicSignet, 48);
        sViewsWithIds.put(app.purchase.R.id.ivCameraPicShoot, 49);
        sViewsWithIds.put(app.purchase.R.id.ivCameraPicReversal, 50);
        sViewsWithIds.put(app.purchase.R.id.llCameraVideo, 51);
        sViewsWithIds.put(app.purchase.R.id.tvCameraShootNum, 52);
        sViewsWithIds.put(app.purchase.R.id.ivCameraSignet, 53);
        sViewsWithIds.put(app.purchase.R.id.ivCameraShoot, 54);
        sViewsWithIds.put(app.purchase.R.id.ivCameraReversal, 55);
        sViewsWithIds.put(app.purchase.R.id.exposureLayout, 56);
        // A new view needs a new slot number here, a matching cast in the constructor and a
        // matching superclass parameter.
        sViewsWithIds.put(app.purchase.R.id.exposureLabel, 57);
    }
    // views
    private final stark.common.basic.view.container.StkLinearLayout mboundView0;
    /**
     * mboundView0 and mboundView1 are StkLinearLayout views with no field in the superclass, so
     * only this class holds them.
     */
    private final stark.common.basic.view.container.StkLinearLayout mboundView1;

    public CameraSignetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 58 is the array length. It must stay one above the highest slot, which is 57 for
        // exposureLabel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array filled by mapBindings. A view missing from the layout leaves its slot
     * null. A view of another class makes its cast throw ClassCastException, and because the casts
     * are arguments to super, that happens before any field is set.
     */
    private CameraSignetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing observable is tracked. Every slot from
        // 2 to 57 appears exactly once below, ordered by the superclass parameters rather than by
        // slot number, so bindings[13] comes first and bindings[57] comes last.
        super(bindingComponent, root, 0
            , (com.otaliastudios.cameraview.CameraView) bindings[13]
            , (android.widget.ImageView) bindings[46]
            , (stark.common.basic.view.CircleImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[17]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[47]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[25]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[44]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[51]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[15]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[24]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[23]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[31]
            , (flc.ast.utils.MyVerticalSeekBar) bindings[30]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[12]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[14]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[41]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[35]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[38]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[32]
            , (android.widget.SeekBar) bindings[45]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.TextView) bindings[57]
            );
        // If the tagged view for slot 0 or 1 is absent, that slot is null and the setTag call that
        // follows throws NullPointerException.
        this.mboundView0 = (stark.common.basic.view.container.StkLinearLayout) bindings[0];
        // Clears the tag that mapBindings matched on, since the view is now held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (stark.common.basic.view.container.StkLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last so every field is assigned before a rebind is requested, and it replaces the
        // all-ones initial value of mDirtyFlags with 1.
        invalidateAll();
    }

    /**
     * Sets the dirty bit and asks the base class to schedule a rebind, which in turn calls
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        // hasPendingBindings and executeBindings take the same lock, so a write to the flags
        // cannot interleave with a read or a clear.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs, because invalidateAll leaves
     * mDirtyFlags at 1, and returns false afterwards until the next invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so nothing is stored and any variableId gets true back.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false because no observable field is registered, so no change can mark the binding
     * dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flags; there are no bound expressions, so a rebind leaves every view
     * as it is.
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
