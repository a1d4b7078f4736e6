// Stand-in for stark.common.basic.utils.ViewUtil: the size an ImageView draws its picture at,
// and the mapping of a rect on that shown picture to the picture's own pixels.
package stark.common.basic.utils;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ViewUtil {

    /**
     * The drawable's intrinsic size times the view's image-matrix scale; (0,0) without a drawable.
     */
    public static Point getImgSize(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return new Point();
        }
        float[] values = new float[9];
        imageView.getImageMatrix().getValues(values);
        return new Point(Math.round(drawable.getIntrinsicWidth() * values[Matrix.MSCALE_X]),
                Math.round(drawable.getIntrinsicHeight() * values[Matrix.MSCALE_Y]));
    }

    /**
     * Returns a new rect: rect (in a showW x showH picture) scaled to a realW x realH one. rect is left unchanged.
     */
    public static RectF getRealRect(int showW, int showH, int realW, int realH, RectF rect) {
        float sx = (float) realW / showW;
        float sy = (float) realH / showH;
        return new RectF(rect.left * sx, rect.top * sy, rect.right * sx, rect.bottom * sy);
    }
}
