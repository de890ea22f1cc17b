/*
 * Builds a photo from a photo layer, a background color and clothing stickers, then renders it to
 * an image for preview. initView wires the tab buttons and three horizontal lists, and initData
 * fills the lists. When the static bitmap is set, initData also adds it to photoView after a 500
 * ms delay. Item clicks change bgView's background or add a clothing sticker, and oldColorPos and
 * oldDressPos track the checked entries. The compose button hides the helper tools, renders
 * captureView to a PNG off the main thread and passes its path to PreviewImgActivity through a
 * static field.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import adapter.ColorAdapter;
import adapter.DressAdapter;

import bean.ColorItem;
import bean.DressItem;

import databinding.MakePhotoBinding;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import jyfh.xhqb.nkre.R;

import n7.b_2;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class MakePhotoActivity extends BaseAc<MakePhotoBinding> {

    /**
     * Photo to place on photoView. It is static so it can be set before this screen starts; when
     * it is null, initData adds no photo layer.
     */
    public static Bitmap bitmap;
    private ColorAdapter colorAdapter;
    private DressAdapter womanAdapter;
    private DressAdapter manAdapter;
    /**
     * Index of the checked color, starting at entry 0, which initData creates already selected.
     */
    private int oldColorPos = 0;
    /**
     * Index of the checked clothing entry, shared by the man and woman lists. Both lists hold ten
     * entries, so an index from one is valid in the other.
     */
    private int oldDressPos = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_make_photo;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.rootView);
        mDataBinding.ivMakePhotoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mDataBinding.llMakePhotoBgColor.setOnClickListener(this);
        mDataBinding.llMakePhotoDress.setOnClickListener(this);
        mDataBinding.tvMakePhotoComp.setOnClickListener(this);
        mDataBinding.tvWomanDress.setOnClickListener(this);
        mDataBinding.tvManDress.setOnClickListener(this);

        // Each of the three lists scrolls horizontally and sends item clicks to
        // onItemClickCallback, which tells the lists apart by adapter identity.
        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new ColorAdapter();
        mDataBinding.rvColor.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);

        mDataBinding.rvManDress.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        manAdapter = new DressAdapter();
        mDataBinding.rvManDress.setAdapter(manAdapter);
        manAdapter.setOnItemClickListener(this);

        mDataBinding.rvWomanDress.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        womanAdapter = new DressAdapter();
        mDataBinding.rvWomanDress.setAdapter(womanAdapter);
        womanAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        List<ColorItem> colorItemList = new ArrayList<>();
        // Entry 0 has no drawables and starts selected. Choosing it sets a transparent background
        // instead of loading a resource.
        colorItemList.add(new ColorItem(0, 0, true));
        colorItemList.add(new ColorItem(R.drawable.shape_color1, R.drawable.shape_color1_bg, false));
        colorItemList.add(new ColorItem(R.drawable.shape_color2, R.drawable.shape_color2_bg, false));
        colorItemList.add(new ColorItem(R.drawable.shape_color3, R.drawable.shape_color3_bg, false));
        colorItemList.add(new ColorItem(R.drawable.shape_color4, R.drawable.shape_color4_bg, false));
        colorItemList.add(new ColorItem(R.drawable.shape_color5, R.drawable.shape_color5_bg, false));
        colorItemList.add(new ColorItem(R.drawable.shape_color6, R.drawable.shape_color6_bg, false));
        colorItemList.add(new ColorItem(R.drawable.shape_color7, R.drawable.shape_color7_bg, false));
        colorAdapter.setList(colorItemList);

        List<DressItem> manDressListItem = new ArrayList<>();
        // Each DressItem carries two drawables, one of which is the stickerResId that setSticker
        // decodes when the entry is picked.
        manDressListItem.add(new DressItem(R.drawable.nan1, R.drawable.iv_nan1, false));
        manDressListItem.add(new DressItem(R.drawable.nan2, R.drawable.iv_nan2, false));
        manDressListItem.add(new DressItem(R.drawable.nan3, R.drawable.iv_nan3, false));
        manDressListItem.add(new DressItem(R.drawable.nan4, R.drawable.iv_nan4, false));
        manDressListItem.add(new DressItem(R.drawable.nan5, R.drawable.iv_nan5, false));
        manDressListItem.add(new DressItem(R.drawable.nan6, R.drawable.iv_nan6, false));
        manDressListItem.add(new DressItem(R.drawable.nan7, R.drawable.iv_nan7, false));
        manDressListItem.add(new DressItem(R.drawable.nan8, R.drawable.iv_nan8, false));
        manDressListItem.add(new DressItem(R.drawable.nan9, R.drawable.iv_nan9, false));
        manDressListItem.add(new DressItem(R.drawable.nan10, R.drawable.iv_nan10, false));
        manAdapter.setList(manDressListItem);

        List<DressItem> womanDressListItem = new ArrayList<>();
        womanDressListItem.add(new DressItem(R.drawable.nv1, R.drawable.iv_nv1, false));
        womanDressListItem.add(new DressItem(R.drawable.nv2, R.drawable.iv_nv2, false));
        womanDressListItem.add(new DressItem(R.drawable.nv3, R.drawable.iv_nv3, false));
        womanDressListItem.add(new DressItem(R.drawable.nv4, R.drawable.iv_nv4, false));
        womanDressListItem.add(new DressItem(R.drawable.nv5, R.drawable.iv_nv5, false));
        womanDressListItem.add(new DressItem(R.drawable.nv6, R.drawable.iv_nv6, false));
        womanDressListItem.add(new DressItem(R.drawable.nv7, R.drawable.iv_nv7, false));
        womanDressListItem.add(new DressItem(R.drawable.nv8, R.drawable.iv_nv8, false));
        womanDressListItem.add(new DressItem(R.drawable.nv9, R.drawable.iv_nv9, false));
        womanDressListItem.add(new DressItem(R.drawable.nv10, R.drawable.iv_nv10, false));
        womanAdapter.setList(womanDressListItem);

        // Without a photo the lists are still filled, but nothing is placed on photoView. With a
        // photo, a loading dialog covers the 500 ms wait before the bitmap is added.
        if (bitmap == null) return;
        showDialog(getString(R.string.loading));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                mDataBinding.photoView.addBitmap(bitmap);
            }
        }, 500);
    }

    @Override
    public void onClickCallback(View view) {
        int viewId = view.getId();
        switch (viewId) {
            // The two bottom tabs exclude each other: clearView greys both and hides both panels,
            // then the chosen tab is highlighted in blue and its panel shown.
            case R.id.llMakePhotoBgColor:
                clearView();
                mDataBinding.tvBgColor.setTextColor(Color.parseColor("#2C5CFF"));
                mDataBinding.ivBgIcon.setImageResource(R.drawable.adisex);
                mDataBinding.bgIndicator.setVisibility(View.VISIBLE);
                mDataBinding.rvColor.setVisibility(View.VISIBLE);
                break;
            case R.id.llMakePhotoDress:
                clearView();
                mDataBinding.tvDress.setTextColor(Color.parseColor("#2C5CFF"));
                mDataBinding.ivDressIcon.setImageResource(R.drawable.ahuanzhuangl);
                mDataBinding.dressIndicator.setVisibility(View.VISIBLE);
                mDataBinding.dressLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tvMakePhotoComp: {
                // Saving goes ahead only when this map from photoView is non-null and non-empty;
                // otherwise the tap does nothing.
                LinkedHashMap<Integer, b_2> photoItems = mDataBinding.photoView.k;
                if (photoItems != null && photoItems.size() > 0) {
                    // Helper tools are switched off on both layers first. saveImg runs 500 ms
                    // later and waits another 1000 ms itself, so the capture happens after those
                    // delays, when the views have had time to redraw without the tools.
                    mDataBinding.photoView.setShowHelpToolFlag(false);
                    mDataBinding.stickerView.setShowHelpToolFlag(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            saveImg();
                        }
                    }, 500);
                }
                break;
            }
            case R.id.tvWomanDress:
                // Same exclusive pattern for the woman and man sub-tabs, with the active label
                // enlarged from 12 to 15.
                clearView2();
                mDataBinding.tvWomanDress.setTextColor(Color.parseColor("#2C5CFF"));
                mDataBinding.tvWomanDress.setTextSize(15);
                mDataBinding.rvWomanDress.setVisibility(View.VISIBLE);
                break;
            case R.id.tvManDress:
                clearView2();
                mDataBinding.tvManDress.setTextColor(Color.parseColor("#2C5CFF"));
                mDataBinding.tvManDress.setTextSize(15);
                mDataBinding.rvManDress.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // For colors, both branches uncheck and refresh the old entry before checking the new one,
        // so exactly one color stays selected. For example, with color 3 checked, tapping 0
        // unchecks 3, checks 0 and makes bgView transparent. Tapping 5 instead checks 5 and
        // applies its bgResId.
        if (adapter == colorAdapter) {
            // 之前
            ColorItem oldItem = colorAdapter.getItem(oldColorPos);
            if (position == 0) {
                oldItem.selected = false;
                colorAdapter.notifyItemChanged(oldColorPos);
                oldColorPos = 0;
                colorAdapter.getItem(0).selected = true;
                colorAdapter.notifyItemChanged(0);
                mDataBinding.bgView.setBackgroundColor(Color.parseColor("#00000000"));
            } else {
                oldItem.selected = false;
                colorAdapter.notifyItemChanged(oldColorPos);

                // 之后
                oldColorPos = position;
                ColorItem newItem = colorAdapter.getItem(position);
                newItem.selected = true;
                colorAdapter.notifyItemChanged(position);

                mDataBinding.bgView.setBackgroundResource(colorAdapter.getItem(position).bgResId);
            }
        } else if (adapter == manAdapter) {
            DressItem oldItem = manAdapter.getItem(oldDressPos);
            oldItem.selected = false;
            // The two lists share one selection, so the other list's item is unchecked too.
            womanAdapter.getItem(oldDressPos).selected = false;
            womanAdapter.notifyDataSetChanged();

            oldDressPos = position;
            DressItem newItem = manAdapter.getItem(position);
            newItem.selected = true;
            manAdapter.notifyDataSetChanged();

            // The picked entry's stickerResId is decoded and added to stickerView.
            setSticker(manAdapter.getItem(position).stickerResId);
        } else if (adapter == womanAdapter) {
            // Example: man entry 4 is checked, then woman entry 2 is tapped. Woman 4 and man 4 are
            // both cleared, woman 2 is checked, and oldDressPos becomes 2.
            DressItem oldItem = womanAdapter.getItem(oldDressPos);
            oldItem.selected = false;
            manAdapter.getItem(oldDressPos).selected = false;
            manAdapter.notifyDataSetChanged();

            oldDressPos = position;
            DressItem newItem = womanAdapter.getItem(position);
            newItem.selected = true;
            womanAdapter.notifyDataSetChanged();

            setSticker(womanAdapter.getItem(position).stickerResId);
        }
    }

    private void clearView() {
        // Resets both bottom tabs to grey with their idle icons. Indicators become INVISIBLE so
        // they keep their space, while the panels become GONE.
        mDataBinding.tvBgColor.setTextColor(Color.parseColor("#A3A3A3"));
        mDataBinding.tvDress.setTextColor(Color.parseColor("#A3A3A3"));
        mDataBinding.ivBgIcon.setImageResource(R.drawable.adiseh);
        mDataBinding.ivDressIcon.setImageResource(R.drawable.ahuanzx);
        mDataBinding.bgIndicator.setVisibility(View.INVISIBLE);
        mDataBinding.dressIndicator.setVisibility(View.INVISIBLE);
        mDataBinding.rvColor.setVisibility(View.GONE);
        mDataBinding.dressLayout.setVisibility(View.GONE);
    }

    private void clearView2() {
        mDataBinding.tvWomanDress.setTextColor(Color.parseColor("#A3A3A3"));
        mDataBinding.tvManDress.setTextColor(Color.parseColor("#A3A3A3"));
        mDataBinding.tvWomanDress.setTextSize(12);
        mDataBinding.tvManDress.setTextSize(12);
        mDataBinding.rvWomanDress.setVisibility(View.GONE);
        mDataBinding.rvManDress.setVisibility(View.GONE);
    }

    private void saveImg() {
        // The dialog stays up through the 1000 ms delay and the background render until accept
        // dismisses it.
        showDialog(getString(R.string.ready_img_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // doBackground renders captureView into a bitmap and writes it as a PNG to
                        // a new path under /myTemporary. This method does not copy it to public
                        // storage; PreviewImgActivity does that when the user saves.
                        Bitmap viewBitmap = ImageUtils.view2Bitmap(mDataBinding.captureView);
                        String path = FileUtil.generateFilePath("/myTemporary", ".png");
                        ImageUtils.save(viewBitmap, path, Bitmap.CompressFormat.PNG);
                        emitter.onNext(path);
                    }

                    @Override
                    public void accept(String path) {
                        dismissDialog();
                        // The path reaches PreviewImgActivity through its static imgPath, which is
                        // set before the activity starts.
                        PreviewImgActivity.imgPath = path;
                        startActivity(PreviewImgActivity.class);
                    }
                });
            }
        }, 1000);
    }

    private void setSticker(int stickerId) {
        // The resource is decoded again on every pick, so choosing the same entry twice decodes it
        // twice.
        Bitmap sticker = BitmapFactory.decodeResource(getResources(), stickerId);
        mDataBinding.stickerView.addBitmap(sticker);
    }
}
