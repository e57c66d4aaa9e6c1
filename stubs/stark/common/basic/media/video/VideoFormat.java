/*
 * Stand-in for the maker's base library (stark.common.basic), which is not served: the video
 * formats and their file suffixes.
 */
package stark.common.basic.media.video;

public enum VideoFormat {
    MP4("mp4"), THREE_GP("3gp"), AVI("avi"), MKV("mkv"), MOV("mov");

    private final String ext;

    VideoFormat(String ext) {
        this.ext = ext;
    }

    /** The file suffix with its dot, e.g. ".3gp". */
    public String getSuffix() {
        return "." + ext;
    }
}
