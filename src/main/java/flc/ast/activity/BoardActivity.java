/*
 * Screen that lays a chosen board model image over a photo and saves the combined picture to the
 * album. initData reads the static imgPath and defPos and fills a horizontal list of ten entries.
 * Index 0 closes the screen and indexes 1–9 are selectable models. Item clicks move the single
 * checked mark and swap the model image. The save button renders boardView's result bitmap after a
 * 1000 ms delay.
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

import adapter.BoardAdapter;

import bean.BoardItem;

import databinding.BoardBinding;

public class BoardActivity extends BaseAc<BoardBinding> {

    /**
     * Path of the photo to show. When it is empty, initData fills the list but loads no photo and
     * checks no entry.
     */
    public static String imgPath = "";
    /**
     * Zero-based index among the nine models. Entry defPos + 1 is used, so defPos must lie in 0..8
     * for the ten-entry list.
     */
    public static int defPos;

    private BoardAdapter boardAdapter;
    /**
     * Index of the checked entry, kept so a click can uncheck it. It stays 0 when no photo was
     * given.
     */
    private int oldPosition = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_board;
    }

    @Override
    public void initData() {
        List<BoardItem> boardItems = new ArrayList<>();
        // Index 0 gets 0 as its first argument and acts as the close entry, which shifts the real
        // models to indexes 1–9.
        boardItems.add(new BoardItem(0, R.drawable.k1, false));
        boardItems.add(new BoardItem(R.drawable.b1, R.drawable.k1, false));
        boardItems.add(new BoardItem(R.drawable.b2, R.drawable.k2, false));
        boardItems.add(new BoardItem(R.drawable.b3, R.drawable.k3, false));
        boardItems.add(new BoardItem(R.drawable.b4, R.drawable.k7, false));
        boardItems.add(new BoardItem(R.drawable.b5, R.drawable.k5, false));
        boardItems.add(new BoardItem(R.drawable.b6, R.drawable.k4, false));
        boardItems.add(new BoardItem(R.drawable.b7, R.drawable.k6, false));
        boardItems.add(new BoardItem(R.drawable.b8, R.drawable.k8, false));
        boardItems.add(new BoardItem(R.drawable.b9, R.drawable.k10, false));

        mDataBinding.rvBoard.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        boardAdapter = new BoardAdapter();
        mDataBinding.rvBoard.setAdapter(boardAdapter);

        boardAdapter.setOnItemClickListener(this);
        boardAdapter.setList(boardItems);

        if (TextUtils.isEmpty(imgPath)) {
            return;
        }

        Bitmap bitmap = ImageUtils.getBitmap(imgPath);
        // The + 1 skips the close entry. For example, defPos 2 checks index 3, the b3/k3 item.
        oldPosition = defPos + 1;
        boardItems.get(oldPosition).isChecked = true;
        boardAdapter.notifyDataSetChanged();
        mDataBinding.boardView.getTfImgView().setImageBitmap(bitmap);

        mDataBinding.boardView.getModelImgView().setImageResource(boardItems.get(defPos + 1).resId);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View v, int position) {
        if (position == 0) {
            finish();
        } else {
            // The old flag is cleared first so at most one entry is checked. With no photo,
            // oldPosition is 0, and clearing the close entry changes nothing.
            boardAdapter.getItem(oldPosition).isChecked = false;
            oldPosition = position;
            boardAdapter.getItem(oldPosition).isChecked = true;
            boardAdapter.notifyDataSetChanged();
            mDataBinding.boardView.getModelImgView().setImageResource(boardAdapter.getItem(oldPosition).resId);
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
        if (view.getId() == R.id.tvBoardSave) {
            // The button stays disabled until accept re-enables it, so repeated taps cannot start
            // overlapping saves.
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
                        // Renders boardView's combined image and writes it to the album as PNG.
                        // The emitted true only signals completion, and accept ignores its value.
                        ImageUtils.save2Album(mDataBinding.boardView.getRetBitmap(), Bitmap.CompressFormat.PNG);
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
