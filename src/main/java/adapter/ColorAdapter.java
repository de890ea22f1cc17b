package adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.ColorItem;

import jyfh.xhqb.nkre.R;

/**
 * A row of background colours; the first is "none", the chosen one is ringed.
 */
public class ColorAdapter extends BaseQuickAdapter<ColorItem, BaseViewHolder> {

    public ColorAdapter() {
        super(R.layout.item_color);
    }

    @Override
    protected void convert(BaseViewHolder holder, ColorItem item) {
        holder.setImageResource(R.id.ivColor, item.colorResId == 0 ? R.drawable.shape_color_none : item.colorResId);
        holder.getView(R.id.vColorSel).setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
    }
}
