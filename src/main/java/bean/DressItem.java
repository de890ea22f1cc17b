package bean;

/**
 * A dress to put on: its icon, the sticker it adds, and whether it is the chosen one.
 */
public class DressItem {
    public int iconResId;
    public int stickerResId;
    public boolean selected;

    public DressItem(int iconResId, int stickerResId, boolean selected) {
        this.iconResId = iconResId;
        this.stickerResId = stickerResId;
        this.selected = selected;
    }
}
