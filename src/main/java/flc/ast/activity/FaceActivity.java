/*
 * Screen that lays a chosen face model image over a photo and saves the combined picture to the
 * album. initData reads the static imgPath and defPos and builds ten entries, each with a label
 * and two images. Index 0 has an empty label and closes the screen, and indexes 1–9 are the
 * models. A click moves the one checked mark and updates faceView's model image. Saving renders
 * faceView's result bitmap after a 1000 ms delay and reports through a toast.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import jyfh.xhqb.nkre.R;

import stark.common.basic.utils.RxUtil;

import adapter.FaceAdapter;

import bean.FaceItem;

import databinding.FaceBinding;

public class FaceActivity extends BaseAc<FaceBinding> {

    /**
     * Photo path shown under the model. If it is empty, nothing is preselected and no photo is
     * loaded.
     */
    public static String imgPath = "";
    /**
     * Model index counted without the close entry. It is read as entry defPos + 1, so the valid
     * range is 0..8.
     */
    public static int defPos;

    private FaceAdapter faceAdapter;
    /**
     * Currently checked entry, unchecked on the next model click. It stays 0 until a model is
     * chosen when no photo was given.
     */
    private int oldPosition = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_face;
    }

    @Override
    public void initData() {
        List<FaceItem> faceItems = new ArrayList<>();
        // Close entry: its empty label and position 0 make onItemClickCallback finish instead of
        // selecting it.
        faceItems.add(new FaceItem("", R.drawable.h1, R.drawable.l1, false));
        faceItems.add(new FaceItem(getString(R.string.face_text1), R.drawable.h1, R.drawable.l1, false));
        faceItems.add(new FaceItem(getString(R.string.face_text2), R.drawable.h2, R.drawable.l2, false));
        faceItems.add(new FaceItem(getString(R.string.face_text3), R.drawable.h3, R.drawable.l3, false));
        faceItems.add(new FaceItem(getString(R.string.face_text4), R.drawable.h4, R.drawable.l7, false));
        faceItems.add(new FaceItem(getString(R.string.face_text5), R.drawable.h5, R.drawable.l8, false));
        faceItems.add(new FaceItem(getString(R.string.face_text6), R.drawable.h6, R.drawable.l10, false));
        faceItems.add(new FaceItem(getString(R.string.face_text7), R.drawable.h7, R.drawable.l5, false));
        faceItems.add(new FaceItem(getString(R.string.face_text8), R.drawable.h8, R.drawable.l9, false));
        faceItems.add(new FaceItem(getString(R.string.face_text9), R.drawable.h9, R.drawable.l6, false));

        mDataBinding.rvFace.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        faceAdapter = new FaceAdapter();
        mDataBinding.rvFace.setAdapter(faceAdapter);

        faceAdapter.setOnItemClickListener(this);
        // Set before setList so the first binding of the list already sees the flag.
        faceAdapter.showText = false;
        faceAdapter.setList(faceItems);

        if (TextUtils.isEmpty(imgPath)) {
            return;
        }

        Bitmap bitmap = ImageUtils.getBitmap(imgPath);
        // Shifted past the close entry. For example, defPos 0 selects index 1, the face_text1
        // item.
        oldPosition = defPos + 1;
        faceAdapter.getItem(oldPosition).isChecked = true;
        faceAdapter.notifyDataSetChanged();
        mDataBinding.faceView.getTfImgView().setImageBitmap(bitmap);

        // This uses the same entry as the checked one, so the list and the overlay agree on the
        // first show.
        mDataBinding.faceView.getModelImgView().setImageResource(faceAdapter.getItem(defPos + 1).resId);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View v, int position) {
        // Position 0 never becomes checked; it only leaves the screen.
        if (position == 0) {
            finish();
        } else {
            // Unchecking before checking keeps a single mark. notifyDataSetChanged then redraws
            // both rows.
            faceAdapter.getItem(oldPosition).isChecked = false;
            oldPosition = position;
            faceAdapter.getItem(oldPosition).isChecked = true;
            faceAdapter.notifyDataSetChanged();
            mDataBinding.faceView.getModelImgView().setImageResource(faceAdapter.getItem(oldPosition).resId);
        }
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvSave.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvFaceSave) {
            // Re-enabled in accept, which blocks a second save while one is pending.
            mDataBinding.tvSave.setEnabled(false);
            savePicture();
        }
    }

    private void savePicture() {
        showDialog(getString(R.string.save_picture_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) {
                        // Renders faceView's combined bitmap and saves it as PNG. The emitted true
                        // only lets accept run; its value is unused.
                        ImageUtils.save2Album(mDataBinding.faceView.getRetBitmap(), Bitmap.CompressFormat.PNG);
                        emitter.onNext(true);
                    }

                    @Override
                    public void accept(Boolean o) {
                        dismissDialog();
                        mDataBinding.tvSave.setEnabled(true);
                        ToastUtils.showShort(R.string.save_to_album);
                    }
                });

            }
        }, 1000);
    }
}
