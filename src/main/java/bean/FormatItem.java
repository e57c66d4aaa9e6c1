package bean;

/**
 * One row of a choice dialog (resolution, bit rate, frame rate): its label and whether it is chosen.
 */
public class FormatItem {
    public String name;
    public boolean selected;

    /**
     * Both fields stay public and mutable, so a dialog flips selected in place.
     */
    public FormatItem(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }
}
