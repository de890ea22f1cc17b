package bean;

/**
 * A board to hold the photo in: its icon (0 for the first, "back" item), the board picture, and
 * whether it is the chosen one.
 */
public class BoardItem {
    public int iconResId;
    public int resId;
    public boolean isChecked;

    public BoardItem(int iconResId, int resId, boolean isChecked) {
        this.iconResId = iconResId;
        this.resId = resId;
        this.isChecked = isChecked;
    }
}
