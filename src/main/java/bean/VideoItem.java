package bean;

/**
 * A video of an album: its file path, a second text (empty for album files) and whether it is
 * marked in multi-select mode.
 */
public class VideoItem {
    public String path;
    /**
     * Album files pass empty text here rather than a name.
     */
    public String name;
    public boolean select;

    public VideoItem(String path, String name, boolean select) {
        this.path = path;
        this.name = name;
        this.select = select;
    }
}
