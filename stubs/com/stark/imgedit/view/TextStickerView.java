// Stand-in for the image-edit library's TextStickerView: a transparent view that draws one text, which a
// drag moves, with a dashed help box around it until setShowHelpBox(false).
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class TextStickerView extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint boxPaint = new Paint();
    private final Rect bounds = new Rect();
    private String text = "";
    private boolean showHelpBox = true;
    /** Offset of the text's centre from the view's centre, and the last touch point. */
    private float dx, dy, lastX, lastY;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(24 * getResources().getDisplayMetrics().scaledDensity);
        boxPaint.setColor(Color.WHITE);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2);
        boxPaint.setPathEffect(new DashPathEffect(new float[]{10, 6}, 0));
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setShowHelpBox(boolean show) {
        showHelpBox = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (text == null || text.isEmpty()) {
            return;
        }
        float cx = getWidth() / 2f + dx;
        float cy = getHeight() / 2f + dy;
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        float baseline = cy - bounds.exactCenterY();
        canvas.drawText(text, cx, baseline, textPaint);
        if (showHelpBox) {
            float pad = 8;
            canvas.drawRect(cx - bounds.width() / 2f - pad, cy - bounds.height() / 2f - pad,
                    cx + bounds.width() / 2f + pad, cy + bounds.height() / 2f + pad, boxPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            dx += event.getX() - lastX;
            dy += event.getY() - lastY;
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
