/*
 * Shows the device's images or videos in a three-column grid, picking which by the static isVideo
 * flag. initData asks for the media access permission through StkPermissionHelper. Only when it is
 * granted does getData run MediaLoader inside RxUtil's doBackground, and accept then fills
 * albumAdapter or shows the empty image. A denied permission leads to the same empty-image state
 * as finding no media.
 */
package flc.ast.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding.AlbumBinding;

import media.MediaLoader;

import adapter.AlbumAdapter;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import jyfh.xhqb.nkre.R;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class AlbumActivity extends BaseAc<AlbumBinding> {

    /**
     * Static, so its value is shared by every instance and kept until changed; it is read only
     * when loading starts, after permission is granted.
     */
    public static boolean isVideo;

    private AlbumAdapter albumAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_album;
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void initView() {
        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The span count of 3 gives three items per row.
        mDataBinding.recycleList.setLayoutManager(new GridLayoutManager(mContext, 3));
        albumAdapter = new AlbumAdapter();
        mDataBinding.recycleList.setAdapter(albumAdapter);
    }

    private void getData() {
        // The loader call sits in doBackground and its list reaches accept, which is the only
        // place the views change after loading.
        RxUtil.create(new RxUtil.Callback<List>() {
            @Override
            public void doBackground(ObservableEmitter<List> emitter) {
                // 2 loads videos, 1 loads images
                int mediaLoaderType = isVideo ? 2 : 1;
                emitter.onNext(MediaLoader.load(mContext, mediaLoaderType));
            }

            @Override
            public void accept(List medias) {
                // An empty list hides the grid and shows noDataImage instead; a non-empty one
                // replaces the adapter's list.
                if (medias.size() > 0) {
                    albumAdapter.setList(medias);
                    mDataBinding.recycleList.setVisibility(View.VISIBLE);
                    mDataBinding.noDataImage.setVisibility(View.GONE);
                } else {
                    mDataBinding.recycleList.setVisibility(View.GONE);
                    mDataBinding.noDataImage.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getPermission() {
        StkPermissionHelper
                .permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.get_storage_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onDenied(boolean needReq) {
                        // needReq is ignored, so a denial always ends in the same empty state as
                        // no media.
                        mDataBinding.recycleList.setVisibility(View.GONE);
                        mDataBinding.noDataImage.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onGranted() {
                        getData();
                    }
                }).request();
    }

}
