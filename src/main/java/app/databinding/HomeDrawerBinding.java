/*
 * Binds a drawer layout to HomeDrawerBaseBinding's fields by view id, with no bound variables.
 * mapBindings fills 22 slots. The private constructor hands all of them to the superclass,
 * including the root DrawerLayout from slot 0, and also keeps that root in its own field.
 * invalidateAll sets mDirtyFlags, executeBindings clears it, and no view is changed during a
 * rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HomeDrawerBinding extends HomeDrawerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 21 come from these ids. Slot 0 is the root DrawerLayout, which mapBindings
     * locates by its binding tag rather than by id.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.purchase.R.id.fragContent, 1);
        sViewsWithIds.put(app.purchase.R.id.llHomeBg, 2);
        sViewsWithIds.put(app.purchase.R.id.llTool, 3);
        sViewsWithIds.put(app.purchase.R.id.tvToolText, 4);
        sViewsWithIds.put(app.purchase.R.id.tvToolSel, 5);
        sViewsWithIds.put(app.purchase.R.id.llCamera, 6);
        sViewsWithIds.put(app.purchase.R.id.tvCameraText, 7);
        sViewsWithIds.put(app.purchase.R.id.tvCameraSel, 8);
        sViewsWithIds.put(app.purchase.R.id.llVideo, 9);
        sViewsWithIds.put(app.purchase.R.id.tvVideoText, 10);
        sViewsWithIds.put(app.purchase.R.id.tvVideoSel, 11);
        sViewsWithIds.put(app.purchase.R.id.llHomeMenu, 12);
        sViewsWithIds.put(app.purchase.R.id.llSettingsArtwork, 13);
        sViewsWithIds.put(app.purchase.R.id.ivSettingsArtwork, 14);
        sViewsWithIds.put(app.purchase.R.id.llSettingsMass, 15);
        sViewsWithIds.put(app.purchase.R.id.tvSettingsMass, 16);
        sViewsWithIds.put(app.purchase.R.id.llSettingsRecom, 17);
        sViewsWithIds.put(app.purchase.R.id.ivSettingsRecom, 18);
        sViewsWithIds.put(app.purchase.R.id.llSettingsOpinion, 19);
        sViewsWithIds.put(app.purchase.R.id.llSettingsPrivacy, 20);
        // llSettingsAbout takes the highest slot, 21, which is why the array length passed to
        // mapBindings is 22.
        sViewsWithIds.put(app.purchase.R.id.llSettingsAbout, 21);
    }
    // views
    private final androidx.drawerlayout.widget.DrawerLayout mboundView0;

    public HomeDrawerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private HomeDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to DrawerLayout here and again below, so the superclass field and
        // mboundView0 refer to the same view. The eleven StkLinearLayouts are passed in superclass
        // parameter order as slots 6, 2, 12, 21, 13, 15, 19, 20, 17, 3 and 9, and swapping any two
        // of them compiles but misplaces a view.
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (stark.common.basic.view.container.StkFrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[6]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[2]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[12]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[21]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[13]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[15]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[19]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[20]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[17]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[3]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // A null bindings[0] makes the setTag call below throw NullPointerException.
        this.mboundView0 = (androidx.drawerlayout.widget.DrawerLayout) bindings[0];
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

    /**
     * True while mDirtyFlags is non-zero, which holds from the constructor's invalidateAll until
     * the next executeBindings.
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
     * With no layout variables, any variableId is accepted, nothing is stored and true is
     * returned.
     */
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
     * Clearing the flags is the whole rebind; no text, image or visibility is set from here.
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
