/*
 * Small working stand-in for the maker's jigsaw library (com.valtaza.jigsaw, not served): a
 * layout of picture areas, each a rectangle in fractions of the puzzle's size.
 */
package com.valtaza.jigsaw.puzzle;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public abstract class PuzzleLayout {
    protected final List<RectF> areas = new ArrayList<>();
    private final int theme;

    protected PuzzleLayout(int theme) {
        this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }

    public List<RectF> getAreas() {
        return areas;
    }
}
