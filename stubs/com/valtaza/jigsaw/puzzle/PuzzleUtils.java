/*
 * Small working stand-in for the maker's jigsaw library (com.valtaza.jigsaw, not served): the
 * layouts for a number of pieces: type 0 is slant (themes 0, 1), type 1 straight (themes 0 to 2).
 */
package com.valtaza.jigsaw.puzzle;

import com.valtaza.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.valtaza.jigsaw.puzzle.template.straight.NumberStraightLayout;

import java.util.ArrayList;
import java.util.List;

public class PuzzleUtils {

    public static PuzzleLayout getPuzzleLayout(int type, int count, int theme) {
        return type == 0 ? new NumberSlantLayout(count, theme) : new NumberStraightLayout(count, theme);
    }

    public static List<PuzzleLayout> getPuzzleLayouts(int count) {
        List<PuzzleLayout> layouts = new ArrayList<>();
        for (int theme = 0; theme < 2; theme++) layouts.add(new NumberSlantLayout(count, theme));
        for (int theme = 0; theme < 3; theme++) layouts.add(new NumberStraightLayout(count, theme));
        return layouts;
    }
}
