package helper;

import java.util.List;

import bean.ColorItem;

/**
 * Fills the colour lists of the background and text screens.
 */
public class ColorListHelper {

    /** Adds the colour ("#RRGGBB"), chosen or not, to the end of the list. */
    public static void addColor(String color, boolean selected, List<ColorItem> list) {
        // Rows appear in call order, and the same colour can be added twice.
        list.add(new ColorItem(color, selected));
    }
}
