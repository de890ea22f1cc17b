/*
 * Lists device pictures in a three-column grid and passes them on to an editing screen. The caller
 * sets two static fields before starting this screen. With isMore false, a tap calls handOn, which
 * writes the path into the target screen's static field and starts that screen. With isMore true,
 * taps toggle paths in the adapter's selected collection, and Next offers three ways to join them.
 * Pictures load only after storage permission is granted, on a background task whose result fills
 * the adapter.
 */
package flc.ast.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import adapter.AlbumAdapter;

import databinding.ActivitySelPictureBinding;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import jyfh.xhqb.nkre.R;

import media.MediaLoader;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Grid of the device's pictures. With isMore false one tap hands that picture to the tool that
 * kind names; with isMore true several are ticked and joined on the next screen.
 */
public class SelPictureActivity extends BaseAc<ActivitySelPictureBinding> {

    /** Set by the caller before starting: several pictures to join instead of one. */
    public static boolean isMore;
    /**
     * Set by the caller before starting: where one picture goes. 1 ID photo and 2 background
     * change (both through DiscriminateActivity), 3 signet, 4 text, 5 crop.
     */
    public static int kind;

    /**
     * Holds the loaded paths and, in multi mode, the selected collection that taps toggle.
     */
    private AlbumAdapter albumAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_picture;
    }

    @Override
    public void initView() {
        mDataBinding.ivSelPictureBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Next only collects a multi-selection, so single mode hides it.
        mDataBinding.tvSelPictureNext.setVisibility(isMore ? View.VISIBLE : View.GONE);
        mDataBinding.tvSelPictureNext.setOnClickListener(this);
        mDataBinding.rvSelPictureList.setLayoutManager(new GridLayoutManager(mContext, 3));
        albumAdapter = new AlbumAdapter();
        mDataBinding.rvSelPictureList.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // If permission is denied, the grid stays empty and the no-data image shows. If it is
        // granted, picture paths are loaded off the main thread.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.get_storage_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        RxUtil.create(new RxUtil.Callback<List<String>>() {
                            @Override
                            public void doBackground(ObservableEmitter<List<String>> emitter) {
                                // Type 1 asks MediaLoader for pictures, newest first. The whole
                                // list is emitted once.
                                emitter.onNext(MediaLoader.load(mContext, 1));
                            }

                            @Override
                            public void accept(List<String> paths) {
                                albumAdapter.setList(paths);
                                // An empty album shows the no-data image instead of a blank grid.
                                mDataBinding.ivSelPictureNoData.setVisibility(paths.isEmpty() ? View.VISIBLE : View.GONE);
                            }
                        });
                    }

                    @Override
                    public void onDenied(boolean needReq) {
                        mDataBinding.ivSelPictureNoData.setVisibility(View.VISIBLE);
                    }
                }).request();
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        String path = albumAdapter.getItem(position);
        // In single mode the first tap leaves for the tool, and nothing is recorded in selected.
        if (!isMore) {
            handOn(path);
            return;
        }
        // Toggle: remove returns false when the path was not selected, and only then is the path
        // added. A second tap on the same picture therefore unselects it.
        if (!albumAdapter.selected.remove(path)) {
            albumAdapter.selected.add(path);
        }
        // Redraws only this cell so its selected mark matches the change.
        albumAdapter.notifyItemChanged(position);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() != R.id.tvSelPictureNext) return;
        // Joining needs at least two pictures. With zero or one, a toast shows and nothing starts.
        if (albumAdapter.selected.size() < 2) {
            ToastUtils.showShort(R.string.please_sel_two);
            return;
        }
        // Copies the selection so the next screen's static list does not share the adapter's
        // collection.
        List<String> paths = new ArrayList<>(albumAdapter.selected);
        String[] ways = {getString(R.string.split_text1), getString(R.string.split_text2), getString(R.string.split_free)};
        new AlertDialog.Builder(mContext).setItems(ways, (dialog, which) -> {
            // Entry 2 goes to SplitFreeActivity. Entries 0 and 1 both go to SplitOriActivity, with
            // isOri true only for entry 0; tapping entry 1 sets isOri to false.
            if (which == 2) {
                SplitFreeActivity.listPath = paths;
                startActivity(SplitFreeActivity.class);
            } else {
                SplitOriActivity.listPath = paths;
                SplitOriActivity.isOri = which == 0;
                startActivity(SplitOriActivity.class);
            }
        }).show();
    }

    private void handOn(String path) {
        // Kinds 1 and 2 share DiscriminateActivity, which receives kind to tell them apart. Any
        // other value, including the default 0, matches no case, so the tap does nothing.
        switch (kind) {
            case 1:
            case 2:
                DiscriminateActivity.kind = kind;
                DiscriminateActivity.imgUri = path;
                startActivity(DiscriminateActivity.class);
                break;
            case 3:
                AddSignetActivity.imgPath = path;
                startActivity(AddSignetActivity.class);
                break;
            case 4:
                TextAddActivity.imgPath = path;
                startActivity(TextAddActivity.class);
                break;
            case 5:
                CropActivity.imgPath = path;
                startActivity(CropActivity.class);
                break;
        }
    }
}
