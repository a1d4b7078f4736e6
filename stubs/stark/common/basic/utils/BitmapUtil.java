// Stand-in for stark.common.basic.utils.BitmapUtil: bitmap recycling and crop-rect clamping.
package stark.common.basic.utils;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class BitmapUtil {

    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Clamps rect in place into [0, width] x [0, height] of the bitmap.
     */
    public static void adjustCropRect(Bitmap bitmap, RectF rect) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        rect.set(clamp(rect.left, w), clamp(rect.top, h), clamp(rect.right, w), clamp(rect.bottom, h));
    }

    private static float clamp(float v, int max) {
        return Math.max(0, Math.min(v, max));
    }
}
