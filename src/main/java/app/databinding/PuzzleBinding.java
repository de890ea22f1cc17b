/*
 * Keeps final references to the puzzle screen's back button, puzzle view, list and right-hand text
 * view, each set once by the constructor. Subclasses pass the views positionally in that order
 * after the usual data-binding arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valtaza.jigsaw.puzzle.PuzzleView;

import stark.common.basic.view.container.StkRecycleView;

public abstract class PuzzleBinding extends ViewDataBinding {

    public final ImageView backButton;

    public final PuzzleView puzzleView;

    public final StkRecycleView recycleList;

    public final TextView rightText;

    /**
     * localFieldCount is forwarded unchanged; PuzzleBindingImpl passes 0 because it observes no
     * fields.
     */
    public PuzzleBinding(Object bindingComponent, View root, int localFieldCount,
                         ImageView backButton,
                         PuzzleView puzzleView,
                         StkRecycleView recycleList,
                         TextView rightText) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.puzzleView = puzzleView;
        this.recycleList = recycleList;
        this.rightText = rightText;
    }
}
