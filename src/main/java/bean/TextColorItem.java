package bean;

/**
 * A text colour to choose: "#RRGGBB" and whether it is the chosen one.
 */
public class TextColorItem {
    public String color;
    public boolean selected;

    public TextColorItem(String color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }
}
