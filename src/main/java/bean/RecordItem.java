package bean;

/**
 * One conversion record, kept as JSON in the preferences: the output file, its name, its format, the
 * progress reached, whether it finished, whether it shows the play icon, and 0 for a thumbnail from
 * the file or another value for the audio icon.
 */
public class RecordItem {
    public String path;
    public String title;
    public String format;
    /**
     * Progress can be kept for unfinished records; status alone tells whether the conversion
     * finished.
     */
    public int progress;
    public boolean status;
    public boolean isSelected;
    /**
     * 0 loads a thumbnail from path; any other value shows the audio icon.
     */
    public int flag;

    public RecordItem(String path, String title, String format, int progress, boolean status, boolean isSelected, int flag) {
        this.path = path;
        this.title = title;
        this.format = format;
        this.progress = progress;
        this.status = status;
        this.isSelected = isSelected;
        this.flag = flag;
    }
}
