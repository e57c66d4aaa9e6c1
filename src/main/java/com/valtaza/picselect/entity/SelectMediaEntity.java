package com.valtaza.picselect.entity;

/**
 * One video of the device as the pickers list it: its file path, its media store uri (as text),
 * its length in ms, and whether it is selected.
 */
public class SelectMediaEntity {
    private final String path;
    private final String uri;
    /**
     * Length in milliseconds as given; zero or negative values are not checked.
     */
    private final long duration;
    /**
     * The only mutable field; path, uri and duration are fixed at construction.
     */
    private boolean checked;

    public SelectMediaEntity(String path, String uri, long duration) {
        this.path = path;
        this.uri = uri;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getUri() {
        return uri;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
