/*
 * Stand-in for the video editing library's EpAudio (VideoHandle), which is not served: an audio file
 * and the part of it to use.
 */
package VideoHandle;

public class EpAudio {
    public final String path;
    /** Start and length of the part to use, in seconds; a length below 0 means to the end. */
    public float clipStart, clipDuration = -1;

    public EpAudio(String path) {
        this.path = path;
    }

    public EpAudio clip(float start, float duration) {
        clipStart = start;
        clipDuration = duration;
        return this;
    }
}
