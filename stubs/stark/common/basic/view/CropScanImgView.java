// Stand-in for stark.common.basic.view.CropScanImgView: an overlay on a fit-centre image with a
// crop frame the user drags by its edges and corners, and a scan line that runs inside the frame while scanning.
package stark.common.basic.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropScanImgView extends View {
    private final RectF imgRect = new RectF();
    private final RectF cropRect = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float touchSlop;
    private boolean dragLeft, dragTop, dragRight, dragBottom;
    private ValueAnimator scanAnimator;
    private float scanFraction;

    public CropScanImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = 24 * density;
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * density);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * The image is drawn w x h, centred in this view; the crop frame is reset to the whole image.
     */
    public void adjustForImg(int w, int h) {
        float left = (getWidth() - w) / 2f;
        float top = (getHeight() - h) / 2f;
        imgRect.set(left, top, left + w, top + h);
        cropRect.set(imgRect);
        invalidate();
    }

    /**
     * A new rect each call: the crop frame relative to the image's top-left corner.
     */
    public RectF getCropRectForImg() {
        return new RectF(cropRect.left - imgRect.left, cropRect.top - imgRect.top,
                cropRect.right - imgRect.left, cropRect.bottom - imgRect.top);
    }

    public void startScan() {
        stopScan();
        scanAnimator = ValueAnimator.ofFloat(0f, 1f);
        scanAnimator.setDuration(1500);
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanAnimator.addUpdateListener(a -> {
            scanFraction = (float) a.getAnimatedValue();
            invalidate();
        });
        scanAnimator.start();
    }

    public void stopScan() {
        if (scanAnimator != null) {
            scanAnimator.cancel();
            scanAnimator = null;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) {
            return;
        }
        canvas.drawRect(cropRect, paint);
        if (scanAnimator != null) {
            float y = cropRect.top + scanFraction * cropRect.height();
            canvas.drawLine(cropRect.left, y, cropRect.right, y, paint);
        }
    }

    /**
     * A touch near an edge or corner of the frame drags those edges, kept inside the image and at least one touch
     * slop apart.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                boolean inX = x > cropRect.left - touchSlop && x < cropRect.right + touchSlop;
                boolean inY = y > cropRect.top - touchSlop && y < cropRect.bottom + touchSlop;
                dragLeft = inY && Math.abs(x - cropRect.left) < touchSlop;
                dragRight = inY && !dragLeft && Math.abs(x - cropRect.right) < touchSlop;
                dragTop = inX && Math.abs(y - cropRect.top) < touchSlop;
                dragBottom = inX && !dragTop && Math.abs(y - cropRect.bottom) < touchSlop;
                return dragLeft || dragRight || dragTop || dragBottom;
            case MotionEvent.ACTION_MOVE:
                if (dragLeft) {
                    cropRect.left = Math.max(imgRect.left, Math.min(x, cropRect.right - touchSlop));
                }
                if (dragRight) {
                    cropRect.right = Math.min(imgRect.right, Math.max(x, cropRect.left + touchSlop));
                }
                if (dragTop) {
                    cropRect.top = Math.max(imgRect.top, Math.min(y, cropRect.bottom - touchSlop));
                }
                if (dragBottom) {
                    cropRect.bottom = Math.min(imgRect.bottom, Math.max(y, cropRect.top + touchSlop));
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopScan();
    }
}
