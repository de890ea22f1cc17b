/*
 * Runs the start screen. The Tool tab shows one fragment, while the Camera and Video tabs share a
 * single camera fragment and tell it the mode through an ACTION_SHOOT_MODE broadcast. selectTab
 * updates the indicators and swaps the fragments by adding each one once, then hiding or showing
 * it. A click toggles the isAutoSave preference and refreshes its icon. A receiver registered in
 * initData and removed in onDestroy opens the drawer.
 */
package flc.ast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.HomeDrawerBinding;

import flc.ast.fragment.CameraFragment;
import flc.ast.fragment.ToolFragment;

import jyfh.xhqb.nkre.R;

import stark.common.basic.utils.SPUtil;

/**
 * The start screen: the Tool, Camera and Video tabs over one content frame, and the settings
 * menu in a drawer that the ACTION_SETTINGS broadcast opens.
 */
public class HomeActivity extends BaseAc<HomeDrawerBinding> {

    private Fragment toolFragment;
    private Fragment cameraFragment;
    /**
     * Null until the first selectTab call. Comparing against it lets a repeat click on the tab
     * already shown skip the fragment transaction.
     */
    private Fragment shownFragment;

    /**
     * Reacts to every ACTION_SETTINGS broadcast the same way, ignoring the intent's contents.
     */
    private final BroadcastReceiver settingsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mDataBinding.drawerLayout.openDrawer(GravityCompat.START);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.llTool.setOnClickListener(this);
        mDataBinding.llCamera.setOnClickListener(this);
        mDataBinding.llVideo.setOnClickListener(this);
        mDataBinding.llSettingsArtwork.setOnClickListener(this);
        // Both fragments are created once here and reused for the activity's lifetime, so the
        // Camera and Video tabs always get the same camera fragment instance.
        toolFragment = new ToolFragment();
        cameraFragment = new CameraFragment();
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy. The pair must stay balanced, or
        // unregisterReceiver throws for a receiver that was never registered.
        registerReceiver(settingsReceiver, new IntentFilter("ACTION_SETTINGS"));
        showArtwork();
        selectTab(mDataBinding.llTool, toolFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(settingsReceiver);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.llTool:
                selectTab(mDataBinding.llTool, toolFragment);
                break;
            case R.id.llCamera:
                showCamera(mDataBinding.llCamera, false);
                break;
            case R.id.llVideo:
                showCamera(mDataBinding.llVideo, true);
                break;
            case R.id.llSettingsArtwork:
                // Reads the stored flag with a default of false, writes its negation, then
                // refreshes the icon. For example, unset becomes true and true becomes false.
                SPUtil.putBoolean(mContext, "isAutoSave", !SPUtil.getBoolean(mContext, "isAutoSave", false));
                showArtwork();
                break;
        }
    }

    private void showCamera(View tab, boolean isVideo) {
        selectTab(tab, cameraFragment);
        // CameraFragment switches between picture and video mode on this broadcast.
        Intent intent = new Intent("ACTION_SHOOT_MODE");
        intent.putExtra("Shoot_Mode", isVideo);
        sendBroadcast(intent);
    }

    private void showArtwork() {
        boolean isAutoSave = SPUtil.getBoolean(mContext, "isAutoSave", false);
        mDataBinding.ivSettingsArtwork.setImageResource(isAutoSave ? R.drawable.adakai : R.drawable.aguanshang);
    }

    private void selectTab(View tab, Fragment fragment) {
        // Shows only the indicator of the tab that was clicked. The others become INVISIBLE rather
        // than GONE, so the tab row keeps its layout.
        mDataBinding.tvToolSel.setVisibility(tab == mDataBinding.llTool ? View.VISIBLE : View.INVISIBLE);
        mDataBinding.tvCameraSel.setVisibility(tab == mDataBinding.llCamera ? View.VISIBLE : View.INVISIBLE);
        mDataBinding.tvVideoSel.setVisibility(tab == mDataBinding.llVideo ? View.VISIBLE : View.INVISIBLE);
        // Going from Camera to Video finds the camera fragment already shown and returns here, but
        // the indicators are updated above and showCamera still sends its mode broadcast.
        if (fragment == shownFragment) return;
        // Each fragment is added once and then shown or hidden, so the camera keeps its state.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The previous fragment is hidden, not removed, so it keeps its state while another tab is
        // shown.
        if (shownFragment != null) transaction.hide(shownFragment);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fragContent, fragment);
        }
        // Done now, so a fragment that registers receivers in initData has them before a broadcast.
        transaction.commitNow();
        shownFragment = fragment;
    }
}
