/*
 * Resolves the board screen's four views by id from the inflated root into final fields. The back
 * and save fields have generic names but are looked up under board-specific ids.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.utils.ModelView;

import jyfh.xhqb.nkre.R;

/**
 * Binds the board screen: the photo in its board, the board choices and the save text.
 */
public class BoardBinding extends NoVariablesBinding {
    public final ModelView boardView;
    public final ImageView ivBack;
    public final RecyclerView rvBoard;
    public final TextView tvSave;

    public BoardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // ModelView is the app's own view class, so the id must name a ModelView in this layout or
        // the implicit cast fails.
        boardView = root.findViewById(R.id.boardView);
        ivBack = root.findViewById(R.id.ivBoardBack);
        rvBoard = root.findViewById(R.id.rvBoard);
        tvSave = root.findViewById(R.id.tvBoardSave);
    }
}
