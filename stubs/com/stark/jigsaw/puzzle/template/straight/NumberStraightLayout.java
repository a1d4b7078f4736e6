// Stand-in for the jigsaw library's com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout: a template
// cut by straight lines. Theme 0 gives equal columns, 1 equal rows, 2 a grid of ceil(sqrt(n)) columns.
package com.stark.jigsaw.puzzle.template.straight;

import com.stark.jigsaw.puzzle.PuzzleLayout;

public class NumberStraightLayout extends PuzzleLayout {

    public NumberStraightLayout(int pieceCount, int theme) {
        super(pieceCount, theme);
    }

    @Override
    public void layout(int width, int height) {
        areas.clear();
        int cols = theme == 0 ? pieceCount : theme == 1 ? 1 : (int) Math.ceil(Math.sqrt(pieceCount));
        int rows = (pieceCount + cols - 1) / cols;
        for (int r = 0; r < rows; r++) {
            // A short last row shares the full width among its pictures.
            int inRow = Math.min(cols, pieceCount - r * cols);
            float top = (float) height * r / rows;
            float bottom = (float) height * (r + 1) / rows;
            for (int c = 0; c < inRow; c++) {
                float left = (float) width * c / inRow;
                float right = (float) width * (c + 1) / inRow;
                addArea(left, top, right, top, right, bottom, left, bottom);
            }
        }
    }
}
