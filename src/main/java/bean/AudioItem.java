package bean;

/**
 * An audio file of the audio picker: its name, path, media store uri, size and date as shown, and
 * whether it is the chosen one.
 */
public class AudioItem {
    public String name;
    public String path;
    public String uri;
    public String size;
    public String date;
    /**
     * All fields are public and mutable; selected can change after construction.
     */
    public boolean selected;

    /**
     * Stores every argument as given, with no checks.
     */
    public AudioItem(String name, String path, String uri, String size, String date, boolean selected) {
        this.name = name;
        this.path = path;
        this.uri = uri;
        this.size = size;
        this.date = date;
        this.selected = selected;
    }
}
