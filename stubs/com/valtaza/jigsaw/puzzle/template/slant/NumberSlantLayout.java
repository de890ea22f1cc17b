/*
 * Small working stand-in for the maker's jigsaw library (com.valtaza.jigsaw, not served):
 * layouts with one large piece: theme 0 on the left, theme 1 on top, the others beside it.
 */
package com.valtaza.jigsaw.puzzle.template.slant;

import android.graphics.RectF;

import com.valtaza.jigsaw.puzzle.PuzzleLayout;

public class NumberSlantLayout extends PuzzleLayout {

    public NumberSlantLayout(int count, int theme) {
        super(theme);
        if (count == 1) {
            areas.add(new RectF(0, 0, 1, 1));
            return;
        }
        int others = count - 1;
        if (theme == 0) {
            areas.add(new RectF(0, 0, 0.5f, 1));
            for (int i = 0; i < others; i++) areas.add(new RectF(0.5f, i / (float) others, 1, (i + 1) / (float) others));
        } else {
            areas.add(new RectF(0, 0, 1, 0.5f));
            for (int i = 0; i < others; i++) areas.add(new RectF(i / (float) others, 0.5f, (i + 1) / (float) others, 1));
        }
    }
}
