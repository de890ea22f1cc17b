package adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.SizeItem;

import jyfh.xhqb.nkre.R;

/**
 * A row of photo sizes, each with its name and millimetres; the chosen one is highlighted.
 */
public class SizeAdapter extends BaseQuickAdapter<SizeItem, BaseViewHolder> {

    public SizeAdapter() {
        super(R.layout.item_size);
    }

    @Override
    protected void convert(BaseViewHolder holder, SizeItem item) {
        holder.setText(R.id.tvSizeTitle, item.title);
        holder.setText(R.id.tvSizeMm, item.sizeText);
        holder.setBackgroundResource(R.id.llSizeItem, item.selected ? R.drawable.shape_tab_sel : R.drawable.shape_tool_entry);
    }
}
