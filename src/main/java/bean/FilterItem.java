package bean;

/**
 * One filter of FilterListAdapter: its picture (a drawable id), its name and whether it is chosen.
 */
public class FilterItem {
    /**
     * No constructor, so img starts at 0, name null and isSelected false until set.
     */
    public int img;
    public String name;
    public boolean isSelected;
}
