/*
 * Mutable integer rectangle given by its edges, with a weight value.
 */
package geometry;

public final class Rect {
    public int left, top, right, bottom;
    public int weight;

    public final int width() { return right - left; }
}
