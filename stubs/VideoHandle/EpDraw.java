// Stand-in for EpMedia's VideoHandle.EpDraw: a picture laid over a video at a position and size.
package VideoHandle;

public class EpDraw {
    final String picPath;
    final int picX, picY;
    final float picWidth, picHeight;
    double rotate;

    /**
     * A width or height of 0 keeps the picture's own size. isAnimation (an animated picture) is not supported:
     * the picture's first frame is used.
     */
    public EpDraw(String picPath, int picX, int picY, float picWidth, float picHeight, boolean isAnimation) {
        this.picPath = picPath;
        this.picX = picX;
        this.picY = picY;
        this.picWidth = picWidth;
        this.picHeight = picHeight;
    }

    /**
     * Clockwise, in degrees.
     */
    public void setRotate(double degrees) {
        rotate = degrees;
    }
}
