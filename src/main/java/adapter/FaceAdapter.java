package adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.FaceItem;

import jyfh.xhqb.nkre.R;

/**
 * A row of face models, with their names unless showText is off; the first item leads back. The
 * chosen one is ringed.
 */
public class FaceAdapter extends BaseQuickAdapter<FaceItem, BaseViewHolder> {
    public boolean showText = true;

    public FaceAdapter() {
        super(R.layout.item_face);
    }

    @Override
    protected void convert(BaseViewHolder holder, FaceItem item) {
        boolean isBack = holder.getLayoutPosition() == 0;
        holder.setImageResource(R.id.ivFace, isBack ? R.drawable.ic_back : item.iconResId);
        holder.setText(R.id.tvFaceName, item.name);
        holder.setGone(R.id.tvFaceName, !showText);
        holder.getView(R.id.vFaceSel).setVisibility(item.isChecked ? View.VISIBLE : View.INVISIBLE);
    }
}
