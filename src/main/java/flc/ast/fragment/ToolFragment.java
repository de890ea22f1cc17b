/*
 * The tool tab's click handler. It sets up the shared SelPictureActivity statics and then starts
 * that screen, or starts the photo-size screen directly.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.view.View;

import app.databinding.ToolBarBinding;

import flc.ast.activity.DimensionsActivity;
import flc.ast.activity.SelPictureActivity;

import jyfh.xhqb.nkre.R;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * The tool tab: the settings button opens the drawer menu, each entry starts its tool.
 */
public class ToolFragment extends BaseNoModelFragment<ToolBarBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_tool;
    }

    @Override
    public void initView() {
        mDataBinding.ivToolSettings.setOnClickListener(this);
        mDataBinding.ivToolMakePhoto.setOnClickListener(this);
        mDataBinding.ivToolAddSignet.setOnClickListener(this);
        mDataBinding.llToolBackground.setOnClickListener(this);
        mDataBinding.llToolSplit.setOnClickListener(this);
        mDataBinding.llToolText.setOnClickListener(this);
        mDataBinding.llToolCut.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivToolSettings:
                // HomeActivity opens its drawer on this broadcast, as it does for CameraFragment's.
                mContext.sendBroadcast(new Intent("ACTION_SETTINGS"));
                break;
            case R.id.ivToolMakePhoto:
                // Making a photo starts at the size screen, not at picture selection.
                startActivity(DimensionsActivity.class);
                break;
            case R.id.ivToolAddSignet:
                // Each single-picture tool passes its number: 3 signet, 2 background, 4 text, 5
                // crop.
                pickPicture(3);
                break;
            case R.id.llToolBackground:
                pickPicture(2);
                break;
            case R.id.llToolText:
                pickPicture(4);
                break;
            case R.id.llToolCut:
                pickPicture(5);
                break;
            case R.id.llToolSplit:
                // Split sets only isMore. kind is not read in multi mode.
                SelPictureActivity.isMore = true;
                startActivity(SelPictureActivity.class);
                break;
        }
    }

    /** One picture for the tool that kind names in SelPictureActivity. */
    private void pickPicture(int kind) {
        // isMore is reset here because the static field is still true after a previous Split
        // visit.
        SelPictureActivity.isMore = false;
        SelPictureActivity.kind = kind;
        startActivity(SelPictureActivity.class);
    }
}
