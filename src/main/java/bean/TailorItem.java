package bean;

/**
 * One crop preset of TailorListAdapter: its name, its picture (a drawable id), its width to height
 * ratio (-1 for the original frame) and whether it is chosen.
 */
public class TailorItem {
    public String name;
    public int imgSrc;
    /**
     * Width divided by height, for example 16/9 ≈ 1.78; -1 keeps the original frame.
     */
    public float ratio;
    public boolean selected;

    public TailorItem(String name, int imgSrc, float ratio, boolean selected) {
        this.name = name;
        this.imgSrc = imgSrc;
        this.ratio = ratio;
        this.selected = selected;
    }
}
