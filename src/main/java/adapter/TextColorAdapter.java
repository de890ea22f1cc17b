/*
 * Fills item_text_color cells: the swatch view's background becomes the item's colour, and the
 * ring shows only for the selected item.
 */
package adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.TextColorItem;

import jyfh.xhqb.nkre.R;

/**
 * A row of text colours; the chosen one is ringed.
 */
public class TextColorAdapter extends BaseQuickAdapter<TextColorItem, BaseViewHolder> {

    public TextColorAdapter() {
        super(R.layout.item_text_color);
    }

    @Override
    protected void convert(BaseViewHolder holder, TextColorItem item) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so one
        // bad colour string makes binding that cell fail.
        holder.getView(R.id.vTextColor).setBackgroundColor(Color.parseColor(item.color));
        holder.getView(R.id.vTextColorSel).setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
    }
}
