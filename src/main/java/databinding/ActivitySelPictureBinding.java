/*
 * Looks up the picture picker's four views by id in the inflated root and keeps them in final
 * fields. The base constructor runs first and schedules a rebind that reads none of these fields.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import jyfh.xhqb.nkre.R;

/**
 * Binds the picture picker: the grid, its empty state, and the back and next buttons.
 */
public class ActivitySelPictureBinding extends NoVariablesBinding {
    public final ImageView ivSelPictureBack;
    public final ImageView ivSelPictureNoData;
    public final RecyclerView rvSelPictureList;
    public final TextView tvSelPictureNext;

    public ActivitySelPictureBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Each lookup searches the root's view tree and gives null when the layout lacks the id,
        // so callers rely on the layout defining all four.
        ivSelPictureBack = root.findViewById(R.id.ivSelPictureBack);
        ivSelPictureNoData = root.findViewById(R.id.ivSelPictureNoData);
        rvSelPictureList = root.findViewById(R.id.rvSelPictureList);
        tvSelPictureNext = root.findViewById(R.id.tvSelPictureNext);
    }
}
