// Stand-in for the jigsaw library's com.stark.jigsaw.puzzle.PuzzleLayout: a collage template that cuts a
// rectangle into one area per picture.
package com.stark.jigsaw.puzzle;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public abstract class PuzzleLayout {
    protected final int pieceCount;
    protected final int theme;
    /** One closed outline per picture, in picture order; valid after layout(). */
    protected final List<Path> areas = new ArrayList<>();

    protected PuzzleLayout(int pieceCount, int theme) {
        this.pieceCount = pieceCount;
        this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }

    public int getAreaCount() {
        return pieceCount;
    }

    /**
     * Recomputes the areas for a width x height rectangle.
     */
    public abstract void layout(int width, int height);

    List<Path> getAreas() {
        return areas;
    }

    /**
     * Adds the polygon through the points x0, y0, x1, y1, ...
     */
    protected void addArea(float... xy) {
        Path path = new Path();
        path.moveTo(xy[0], xy[1]);
        for (int i = 2; i < xy.length; i += 2) {
            path.lineTo(xy[i], xy[i + 1]);
        }
        path.close();
        areas.add(path);
    }
}
