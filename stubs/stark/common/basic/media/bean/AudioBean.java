/*
 * Stand-in for the maker's base library (stark.common.basic), which is not served: one audio file
 * of the system media store.
 */
package stark.common.basic.media.bean;

public class AudioBean {
    private final String name;
    private final String path;
    private final String uri;
    private final long size;

    public AudioBean(String name, String path, String uri, long size) {
        this.name = name;
        this.path = path;
        this.uri = uri;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    /** The content uri of the file in the media store. */
    public String getUri() {
        return uri;
    }

    /** The size in bytes. */
    public long getSize() {
        return size;
    }
}
