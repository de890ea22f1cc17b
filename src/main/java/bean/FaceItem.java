package bean;

/**
 * A face model: its name, its icon, the model picture, and whether it is the chosen one.
 */
public class FaceItem {
    public String name;
    public int iconResId;
    public int resId;
    public boolean isChecked;

    public FaceItem(String name, int iconResId, int resId, boolean isChecked) {
        this.name = name;
        this.iconResId = iconResId;
        this.resId = resId;
        this.isChecked = isChecked;
    }
}
