package bean;

/**
 * A photo size: its name, its size in millimetres and in pixels, and whether it is the chosen one.
 */
public class SizeItem {
    public String title;
    public String sizeText;
    public String pixelText;
    public boolean selected;

    public SizeItem(String title, String sizeText, String pixelText, boolean selected) {
        this.title = title;
        this.sizeText = sizeText;
        this.pixelText = pixelText;
        this.selected = selected;
    }
}
