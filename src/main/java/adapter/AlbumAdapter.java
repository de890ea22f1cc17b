package adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import jyfh.xhqb.nkre.R;

/**
 * Grid cells of device pictures or videos, each a thumbnail of its file; the ones in selected
 * are ticked.
 */
public class AlbumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public final List<String> selected = new ArrayList<>();

    public AlbumAdapter() {
        super(R.layout.item_album);
    }

    @Override
    protected void convert(BaseViewHolder holder, String path) {
        Glide.with(getContext()).load(path).into((ImageView) holder.getView(R.id.ivAlbumItem));
        holder.setVisible(R.id.tvAlbumItemSel, selected.contains(path));
    }
}
