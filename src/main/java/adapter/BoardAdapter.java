package adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.BoardItem;

import jyfh.xhqb.nkre.R;

/**
 * A row of boards; the first item, with no icon, leads back. The chosen one is ringed.
 */
public class BoardAdapter extends BaseQuickAdapter<BoardItem, BaseViewHolder> {

    public BoardAdapter() {
        super(R.layout.item_dress);
    }

    @Override
    protected void convert(BaseViewHolder holder, BoardItem item) {
        holder.setImageResource(R.id.ivDress, item.iconResId == 0 ? R.drawable.ic_back : item.iconResId);
        holder.getView(R.id.vDressSel).setVisibility(item.isChecked ? View.VISIBLE : View.INVISIBLE);
    }
}
