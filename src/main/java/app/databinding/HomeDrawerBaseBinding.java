/*
 * Holds the home screen's views as public final fields: the drawer layout, the content frame, the
 * tab layouts with their text and selection views, and the settings entries. ViewDataBinding is
 * set up first from the root and field count. Then each of the 22 views is stored once, in
 * parameter order. The class registers no listeners and has no logic beyond storing the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import stark.common.basic.view.container.StkFrameLayout;
import stark.common.basic.view.container.StkLinearLayout;

/**
 * Typed references to the home screen's drawer, content frame, bottom tabs and settings menu,
 * handed in by the subclass.
 */
public abstract class HomeDrawerBaseBinding extends ViewDataBinding {

    /**
     * As a DrawerLayout it slides its drawer children in and out, and openDrawer and closeDrawer
     * are called on it rather than on the menu views.
     */
    public final DrawerLayout drawerLayout;

    public final StkFrameLayout fragContent;

    public final ImageView ivSettingsArtwork;

    public final ImageView ivSettingsRecom;

    public final StkLinearLayout llCamera;

    public final StkLinearLayout llHomeBg;

    public final StkLinearLayout llHomeMenu;

    public final StkLinearLayout llSettingsAbout;

    public final StkLinearLayout llSettingsArtwork;

    public final StkLinearLayout llSettingsMass;

    public final StkLinearLayout llSettingsOpinion;

    public final StkLinearLayout llSettingsPrivacy;

    public final StkLinearLayout llSettingsRecom;

    public final StkLinearLayout llTool;

    public final StkLinearLayout llVideo;

    public final TextView tvCameraSel;

    public final TextView tvCameraText;

    public final TextView tvSettingsMass;

    public final TextView tvToolSel;

    public final TextView tvToolText;

    public final TextView tvVideoSel;

    public final TextView tvVideoText;

    /**
     * Eleven StkLinearLayouts and seven TextViews come in long runs of the same type. A swapped
     * pair in the subclass call still compiles and quietly binds the wrong view, so check the
     * argument order against the field list.
     */
    public HomeDrawerBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                 DrawerLayout drawerLayout,
                                 StkFrameLayout fragContent,
                                 ImageView ivSettingsArtwork,
                                 ImageView ivSettingsRecom,
                                 StkLinearLayout llCamera,
                                 StkLinearLayout llHomeBg,
                                 StkLinearLayout llHomeMenu,
                                 StkLinearLayout llSettingsAbout,
                                 StkLinearLayout llSettingsArtwork,
                                 StkLinearLayout llSettingsMass,
                                 StkLinearLayout llSettingsOpinion,
                                 StkLinearLayout llSettingsPrivacy,
                                 StkLinearLayout llSettingsRecom,
                                 StkLinearLayout llTool,
                                 StkLinearLayout llVideo,
                                 TextView tvCameraSel,
                                 TextView tvCameraText,
                                 TextView tvSettingsMass,
                                 TextView tvToolSel,
                                 TextView tvToolText,
                                 TextView tvVideoSel,
                                 TextView tvVideoText) {
        // Must run first, as Java requires; it hands the root and field count to ViewDataBinding
        // before any view is stored.
        super(bindingComponent, root, localFieldCount);
        // Plain reference copies: each field points to the same view the subclass found, with no
        // lookup done here.
        this.drawerLayout = drawerLayout;
        this.fragContent = fragContent;
        this.ivSettingsArtwork = ivSettingsArtwork;
        this.ivSettingsRecom = ivSettingsRecom;
        this.llCamera = llCamera;
        this.llHomeBg = llHomeBg;
        this.llHomeMenu = llHomeMenu;
        this.llSettingsAbout = llSettingsAbout;
        this.llSettingsArtwork = llSettingsArtwork;
        this.llSettingsMass = llSettingsMass;
        this.llSettingsOpinion = llSettingsOpinion;
        this.llSettingsPrivacy = llSettingsPrivacy;
        this.llSettingsRecom = llSettingsRecom;
        this.llTool = llTool;
        this.llVideo = llVideo;
        this.tvCameraSel = tvCameraSel;
        this.tvCameraText = tvCameraText;
        this.tvSettingsMass = tvSettingsMass;
        this.tvToolSel = tvToolSel;
        this.tvToolText = tvToolText;
        this.tvVideoSel = tvVideoSel;
        this.tvVideoText = tvVideoText;
    }
}
