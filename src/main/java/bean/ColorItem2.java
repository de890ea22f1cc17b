package bean;

/**
 * A text colour to choose: "#RRGGBB" and whether it is the chosen one.
 */
public class ColorItem2 {
    public String color;
    public boolean selected;

    public ColorItem2(String color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }
}
