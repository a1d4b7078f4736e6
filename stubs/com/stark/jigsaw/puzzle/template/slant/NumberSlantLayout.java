// Stand-in for the jigsaw library's com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout: a template cut by
// n-1 slanted lines. Themes 0 and 1 cut across the width (leaning right, left), 2 and 3 across the height.
package com.stark.jigsaw.puzzle.template.slant;

import com.stark.jigsaw.puzzle.PuzzleLayout;

public class NumberSlantLayout extends PuzzleLayout {

    public NumberSlantLayout(int pieceCount, int theme) {
        super(pieceCount, theme);
    }

    @Override
    public void layout(int width, int height) {
        areas.clear();
        boolean across = theme < 2;
        float length = across ? width : height;
        float cross = across ? height : width;
        // Each inner cut leans by a quarter of a piece, so neighbouring cuts never meet.
        float lean = (theme % 2 == 0 ? 1 : -1) * length / (4f * pieceCount);
        for (int i = 0; i < pieceCount; i++) {
            float a0 = cut(i, length, lean), b0 = cut(i, length, -lean);
            float a1 = cut(i + 1, length, lean), b1 = cut(i + 1, length, -lean);
            if (across) {
                addArea(a0, 0, a1, 0, b1, cross, b0, cross);
            } else {
                addArea(0, a0, 0, a1, cross, b1, cross, b0);
            }
        }
    }

    /** Where cut i meets one side; the outer edges (0 and n) stay straight. */
    private float cut(int i, float length, float lean) {
        float at = length * i / pieceCount;
        return i == 0 || i == pieceCount ? at : at + lean;
    }
}
