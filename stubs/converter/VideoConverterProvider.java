/*
 * Stand-in for the maker's converter wrapper (converter), which is not served: the app's one video
 * converter.
 */
package converter;

import convertapi.VideoConverter;
import convertimpl.EpVideoConverter;

public class VideoConverterProvider {
    public static final VideoConverter instance = new EpVideoConverter();
}
