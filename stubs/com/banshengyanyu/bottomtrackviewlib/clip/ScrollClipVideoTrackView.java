// Stand-in for the bottom track view library's ScrollClipVideoTrackView: a bar for the video's length with a left
// and a right slider; dragging one reports the kept range (ms) to the ClipSliderListener.
package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;

import videotrack.ClipSliderListener;

public class ScrollClipVideoTrackView extends View {
    private final Paint paint = new Paint();
    private final float handleWidth = 12 * getResources().getDisplayMetrics().density;
    private TrackModel.ClipVideoMode clipVideoMode;
    private TrackModel.ClipMode mode;
    private ClipSliderListener listener;
    private long total, maxClip, start, end;
    /** 0 none, 1 left slider, 2 right slider. */
    private int dragging;

    public ScrollClipVideoTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClipVideoMode(TrackModel.ClipVideoMode clipVideoMode) {
        this.clipVideoMode = clipVideoMode;
    }

    public void setMode(TrackModel.ClipMode mode) {
        this.mode = mode;
    }

    public void setClipVideoListener(ClipSliderListener listener) {
        this.listener = listener;
    }

    /**
     * Shows a video of totalMs with the sliders at both ends; a kept range may be at most maxClipMs long.
     */
    public void showVideo(long totalMs, long maxClipMs, String videoPath) {
        total = totalMs;
        maxClip = maxClipMs;
        start = 0;
        end = totalMs;
        invalidate();
    }

    private float x(long ms) {
        return total == 0 ? 0 : handleWidth + (getWidth() - 2 * handleWidth) * ms / total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(handleWidth, 0, getWidth() - handleWidth, getHeight(), paint);
        paint.setColor(Color.GRAY);
        canvas.drawRect(x(start), 0, x(end), getHeight(), paint);
        paint.setColor(Color.YELLOW);
        canvas.drawRect(x(start) - handleWidth, 0, x(start), getHeight(), paint);
        canvas.drawRect(x(end), 0, x(end) + handleWidth, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (total <= 0) {
            return false;
        }
        float width = getWidth() - 2 * handleWidth;
        long ms = width <= 0 ? 0 : Math.max(0, Math.min(total, (long) ((event.getX() - handleWidth) * total / width)));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = Math.abs(event.getX() - x(start)) <= Math.abs(event.getX() - x(end)) ? 1 : 2;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (dragging == 1) {
                    start = Math.max(Math.min(ms, end), end - maxClip);
                    if (listener != null) listener.clipLeftSliderChange(start, start, end, total, maxClip);
                } else if (dragging == 2) {
                    end = Math.min(Math.max(ms, start), start + maxClip);
                    if (listener != null) listener.clipRightSliderChange(end, start, end, total, maxClip);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) dragging = 0;
                invalidate();
                return true;
            default:
                dragging = 0;
                return true;
        }
    }
}
