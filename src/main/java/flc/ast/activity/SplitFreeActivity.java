/*
 * Builds a template collage from the images in the static listPath. initView starts setPic, which
 * decodes each image off the main thread at no more than half the screen size into mBmpList, then
 * posts PuzzleSetupRunnable to the puzzle view. initData fills a horizontal list with the layouts
 * for the current image count. Picking a layout goes through PuzzleLayoutListener and
 * invokeLayoutChange into applyLayout, which rebuilds the layout and re-adds the decoded pieces.
 * Saving renders the puzzle view to a PNG in the album, then opens HomeActivity.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.valtaza.jigsaw.puzzle.PuzzleLayout;
import com.valtaza.jigsaw.puzzle.PuzzleUtils;
import com.valtaza.jigsaw.puzzle.adapter.PuzzleLayoutAdapter;
import com.valtaza.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.valtaza.jigsaw.puzzle.template.straight.NumberStraightLayout;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;

import app.databinding.PuzzleBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import jyfh.xhqb.nkre.R;

import listener.PuzzleLayoutListener;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class SplitFreeActivity extends BaseAc<PuzzleBinding> {

    /**
     * Image paths set by the caller; the list's size sets how many cells every offered layout has.
     */
    public static List<String> listPath = new ArrayList<>();
    private PuzzleLayout puzzleLayout;
    /**
     * Decoded pieces, in the same order as listPath; filled by setPic and handed again to every
     * rebuilt layout in applyLayout.
     */
    List<Bitmap> mBmpList = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_split_free;
    }

    public int getPuzzleItemLayoutId() {
        return R.layout.item_jigsaw_puzzle_layout_light;
    }

    /**
     * Static entry point that lets the layout listener reach the private applyLayout.
     */
    public static void invokeLayoutChange(SplitFreeActivity splitFreeActivity, PuzzleLayout puzzleLayout) {
        splitFreeActivity.applyLayout(puzzleLayout);
    }

    /**
     * Blocks on Glide's future, so it is only called from setPic's background work. If loading
     * fails, the exception is printed and the file is decoded directly, then stretched to exactly
     * maxW by maxH.
     */
    private Bitmap getScaleBitmap(String path, int maxW, int maxH) {
        Bitmap useBmp = null;
        try {
            useBmp = Glide.with(this)
                    .asBitmap()
                    .load(path)
                    .submit(maxW, maxH)
                    .get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (useBmp == null) {
            Bitmap bmp = BitmapFactory.decodeFile(path);
            useBmp = Bitmap.createScaledBitmap(bmp, maxW, maxH, true);
        }
        return useBmp;
    }

    private void applyLayout(PuzzleLayout layout) {
        int theme = 0;
        int type = 0;
        // Slant layouts map to type 0 and straight ones to type 1, keeping their theme; any other
        // layout class falls back to type 0, theme 0.
        if (layout instanceof NumberSlantLayout) {
            type = 0;
            NumberSlantLayout numberSlantLayout = (NumberSlantLayout) layout;
            theme = numberSlantLayout.getTheme();
        } else if (layout instanceof NumberStraightLayout) {
            type = 1;
            NumberStraightLayout numberStraightLayout = (NumberStraightLayout) layout;
            theme = numberStraightLayout.getTheme();
        }
        // A fresh layout of the same type and theme is built for the current image count, and the
        // pieces are added to it again.
        PuzzleLayout puzzleLayout = PuzzleUtils.getPuzzleLayout(type, listPath.size(), theme);
        mDataBinding.puzzleView.setPuzzleLayout(puzzleLayout);
        mDataBinding.puzzleView.addPieces(mBmpList);
    }

    private void saveImg() {
        showDialog(getResources().getString(R.string.img_save_ing));
        // Waits 1000 ms after showing the dialog, then captures the puzzle view as a bitmap and
        // writes it as a PNG in the background.
        new Handler().postDelayed(() -> RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void accept(Boolean s) {
                dismissDialog();
                ToastUtils.showShort(R.string.save_suc);
                // Re-enables the save button that onClickCallback disabled, so only one save runs
                // at a time.
                mDataBinding.rightText.setEnabled(true);
                startActivity(HomeActivity.class);
            }

            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                Bitmap tgtBmp = ImageUtils.view2Bitmap(mDataBinding.puzzleView);
                ImageUtils.save2Album(tgtBmp, Bitmap.CompressFormat.PNG);
                emitter.onNext(true);
            }
        }), 1000);
    }

    private void setPic() {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                dismissDialog();
                // Setup is queued on the puzzle view after every bitmap has been added to
                // mBmpList.
                mDataBinding.puzzleView.post(new PuzzleSetupRunnable(SplitFreeActivity.this));
            }

            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // Each image is bounded by half the screen; on a 1080x2340 screen that is
                // 540x1170.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                for (String path : listPath) {
                    Bitmap bitmap = getScaleBitmap(path, width, height);
                    mBmpList.add(bitmap);
                }
                emitter.onNext(true);
            }
        });
    }

    @Override
    public void initData() {
        mDataBinding.recycleList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        PuzzleLayoutAdapter puzzleLayoutAdapter = new PuzzleLayoutAdapter(getPuzzleItemLayoutId());
        puzzleLayoutAdapter.setListDatas(PuzzleUtils.getPuzzleLayouts(listPath.size()));
        puzzleLayoutAdapter.setListener(new PuzzleLayoutListener(SplitFreeActivity.this));
        mDataBinding.recycleList.setAdapter(puzzleLayoutAdapter);
        // The first layout is slant (type 0) for two or three images and straight (type 1)
        // otherwise, with theme 0. For example, four images start with a straight layout.
        puzzleLayout = PuzzleUtils.getPuzzleLayout(listPath.size() == 2 || listPath.size() == 3 ? 0 : 1, listPath.size(), 0);
        mDataBinding.puzzleView.setPuzzleLayout(puzzleLayout);
    }

    @Override
    public void initView() {
        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.rightText.setOnClickListener(this);
        // Decoding starts as soon as the view is set up.
        setPic();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvSplitFreeRight:
                // The button is disabled until saveImg's accept runs, which blocks repeated saves.
                mDataBinding.rightText.setEnabled(false);
                saveImg();
                break;
        }
    }

}
