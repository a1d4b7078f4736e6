// Stand-in for the jigsaw library's com.stark.jigsaw.puzzle.PuzzleUtils: the templates offered for a number of
// pictures, and one template by type (0 slant, else straight) and theme.
package com.stark.jigsaw.puzzle;

import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import java.util.ArrayList;
import java.util.List;

public class PuzzleUtils {

    public static List<PuzzleLayout> getPuzzleLayouts(int pieceCount) {
        List<PuzzleLayout> layouts = new ArrayList<>();
        for (int theme = 0; pieceCount >= 2 && theme < 4; theme++) {
            layouts.add(new NumberSlantLayout(pieceCount, theme));
        }
        layouts.add(new NumberStraightLayout(pieceCount, 0));
        if (pieceCount >= 2) {
            layouts.add(new NumberStraightLayout(pieceCount, 1));
        }
        if (pieceCount >= 4) {
            layouts.add(new NumberStraightLayout(pieceCount, 2));
        }
        return layouts;
    }

    public static PuzzleLayout getPuzzleLayout(int type, int pieceCount, int theme) {
        return type == 0 ? new NumberSlantLayout(pieceCount, theme) : new NumberStraightLayout(pieceCount, theme);
    }
}
