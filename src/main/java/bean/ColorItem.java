package bean;

/**
 * One colour of ColorListAdapter: its "#RRGGBB" value and whether it is chosen.
 */
public class ColorItem {
    /**
     * Held as given; nothing here checks the "#RRGGBB" form.
     */
    public String color;
    public boolean selected;

    public ColorItem(String color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }
}
