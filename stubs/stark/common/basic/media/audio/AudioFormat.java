/*
 * Stand-in for the maker's base library (stark.common.basic), which is not served: the audio
 * formats and their file suffixes.
 */
package stark.common.basic.media.audio;

public enum AudioFormat {
    MP3, WAV, AAC, FLAC, M4A;

    /** The file suffix with its dot, e.g. ".mp3". */
    public String getSuffix() {
        return "." + name().toLowerCase();
    }
}
