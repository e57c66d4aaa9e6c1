package helper;

import java.util.List;

import bean.FormatItem;

/**
 * Fills the rows of the choice dialogs.
 */
public class FormatItemFactory {

    /** Adds a row with the label, chosen or not, to the end of the list. */
    public static void addItem(String name, boolean selected, List<FormatItem> list) {
        // Rows appear in call order, and nothing stops a label from being added twice.
        list.add(new FormatItem(name, selected));
    }
}
