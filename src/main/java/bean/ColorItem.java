package bean;

/**
 * A background colour to choose: its swatch, the background it paints, and whether it is the
 * chosen one. Resource 0 stands for no colour.
 */
public class ColorItem {
    public int colorResId;
    public int bgResId;
    public boolean selected;

    public ColorItem(int colorResId, int bgResId, boolean selected) {
        this.colorResId = colorResId;
        this.bgResId = bgResId;
        this.selected = selected;
    }
}
