/*
 * Binds each DressItem to an item_dress cell, with the icon taken from iconResId and a ring shown
 * only when selected is true.
 */
package adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.DressItem;

import jyfh.xhqb.nkre.R;

/**
 * A row of dresses; the chosen one is ringed.
 */
public class DressAdapter extends BaseQuickAdapter<DressItem, BaseViewHolder> {

    public DressAdapter() {
        super(R.layout.item_dress);
    }

    @Override
    protected void convert(BaseViewHolder holder, DressItem item) {
        holder.setImageResource(R.id.ivDress, item.iconResId);
        // INVISIBLE rather than GONE keeps the ring's space, so cells do not shift as the choice
        // moves.
        holder.getView(R.id.vDressSel).setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
    }
}
