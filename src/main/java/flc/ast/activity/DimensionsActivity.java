/*
 * Shows the size held in the static bean (name, millimetre size and pixel size) and offers two
 * ways on: picking one picture from the album or taking a shot. The album path hands its settings
 * to SelPictureActivity only through that class's static fields, set just before launch.
 */
package flc.ast.activity;

import android.view.View;

import app.databinding.ActivityDimensionsBinding;

import flc.ast.BaseAc;

import bean.SizeItem;

import jyfh.xhqb.nkre.R;

import stark.common.basic.event.EventStatProxy;

public class DimensionsActivity extends BaseAc<ActivityDimensionsBinding> {
    /**
     * Set by the caller before launch and read only in initData.
     */
    public static SizeItem bean;

    @Override
    public int onCreate() {
        return R.layout.activity_dimensions;
    }

    @Override
    public void initData() {
        // Without a bean the three texts keep their layout values.
        if (bean == null) return;
        mDataBinding.tvName.setText(bean.title);
        mDataBinding.tvSize.setText(bean.sizeText);
        mDataBinding.tvPixel.setText(bean.pixelText);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.titleView);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivAlbumSel.setOnClickListener(this);
        mDataBinding.ivStartShoot.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        // Stays null only on the default branch, which returns before startActivity.
        Class<?> forward = null;
        switch (v.getId()) {
            case R.id.ivDimensionsAlbumSel:
                // These statics stay set for later launches; the shot path changes none of them.
                SelPictureActivity.isMore = false;
                SelPictureActivity.kind = 1;
                forward = SelPictureActivity.class;
                break;
            case R.id.ivDimensionsStartShoot:
                forward = HumanShotActivity.class;
                break;
            default:
                return;
        }
        startActivity(forward);
    }
}
