/*
 * A colour choice for a list, with sel marking the chosen one.
 */
package model;

public class ColorItem {
    /** Colour as "#RRGGBB". */
    public String textColor;
    public boolean sel;

    public ColorItem(String textColor, boolean sel) {
        this.textColor = textColor;
        this.sel = sel;
    }
}
