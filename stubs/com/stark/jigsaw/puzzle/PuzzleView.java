// Stand-in for the jigsaw library's com.stark.jigsaw.puzzle.PuzzleView: draws a PuzzleLayout with one picture
// centre-cropped into each area; areas still without a picture are drawn grey.
package com.stark.jigsaw.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PuzzleView extends View {
    private final List<Bitmap> pieces = new ArrayList<>();
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final Rect src = new Rect();
    private PuzzleLayout puzzleLayout;

    public PuzzleView(Context context) {
        this(context, null);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(Color.LTGRAY);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * Shows another template; the pictures of the previous one are dropped.
     */
    public void setPuzzleLayout(PuzzleLayout layout) {
        puzzleLayout = layout;
        pieces.clear();
        invalidate();
    }

    /**
     * Fills the next free areas in order; pictures beyond the last area are ignored.
     */
    public void addPieces(List<Bitmap> bitmaps) {
        int free = puzzleLayout == null ? 0 : puzzleLayout.getAreaCount() - pieces.size();
        pieces.addAll(bitmaps.subList(0, Math.max(0, Math.min(free, bitmaps.size()))));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (puzzleLayout == null) {
            return;
        }
        puzzleLayout.layout(getWidth(), getHeight());
        List<Path> areas = puzzleLayout.getAreas();
        for (int i = 0; i < areas.size(); i++) {
            Path area = areas.get(i);
            Bitmap piece = i < pieces.size() ? pieces.get(i) : null;
            if (piece == null) {
                canvas.drawPath(area, emptyPaint);
            } else {
                area.computeBounds(bounds, true);
                float scale = Math.max(bounds.width() / piece.getWidth(), bounds.height() / piece.getHeight());
                int w = Math.round(bounds.width() / scale);
                int h = Math.round(bounds.height() / scale);
                src.set((piece.getWidth() - w) / 2, (piece.getHeight() - h) / 2, (piece.getWidth() + w) / 2,
                        (piece.getHeight() + h) / 2);
                canvas.save();
                canvas.clipPath(area);
                canvas.drawBitmap(piece, src, bounds, bitmapPaint);
                canvas.restore();
            }
            canvas.drawPath(area, linePaint);
        }
    }
}
