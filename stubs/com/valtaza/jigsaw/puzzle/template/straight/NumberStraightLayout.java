/*
 * Small working stand-in for the maker's jigsaw library (com.valtaza.jigsaw, not served):
 * straight layouts of count pieces: theme 0 side by side, 1 stacked, 2 a grid.
 */
package com.valtaza.jigsaw.puzzle.template.straight;

import android.graphics.RectF;

import com.valtaza.jigsaw.puzzle.PuzzleLayout;

public class NumberStraightLayout extends PuzzleLayout {

    public NumberStraightLayout(int count, int theme) {
        super(theme);
        int columns = theme == 0 ? count : theme == 1 ? 1 : (int) Math.ceil(Math.sqrt(count));
        int rows = (int) Math.ceil(count / (float) columns);
        for (int i = 0; i < count; i++) {
            int row = i / columns;
            // The last row shares its width among the pieces left.
            int inRow = row == rows - 1 ? count - row * columns : columns;
            int column = i % columns;
            areas.add(new RectF(column / (float) inRow, row / (float) rows, (column + 1) / (float) inRow, (row + 1) / (float) rows));
        }
    }
}
