package listener;

import com.valtaza.jigsaw.puzzle.PuzzleLayout;
import com.valtaza.jigsaw.puzzle.adapter.PuzzleLayoutAdapter;

import flc.ast.activity.SplitFreeActivity;

/**
 * Applies the layout chosen in the template row to the puzzle screen.
 */
public class PuzzleLayoutListener implements PuzzleLayoutAdapter.OnItemClickListener {
    private final SplitFreeActivity activity;

    public PuzzleLayoutListener(SplitFreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(PuzzleLayout layout, int themeIndex) {
        SplitFreeActivity.invokeLayoutChange(activity, layout);
    }
}
