/*
 * Stand-in for the maker's converter wrapper (convertapi), which is not served: a video converter.
 */
package convertapi;

public interface VideoConverter {
    /** Writes the video at width x height pixels and bitRate bits per second into the work folder. */
    void convert(String path, int width, int height, int bitRate, ConvertCallback callback);
}
