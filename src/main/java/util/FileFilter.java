package util;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Lets through the video files of a folder listing, known by their extension.
 */
public class FileFilter implements java.io.FileFilter {
    private static final List<String> VIDEO = Arrays.asList("mp4", "m4v", "3gp", "mkv", "webm", "avi", "mov", "flv", "ts", "wmv");

    @Override
    public boolean accept(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Only the text after the last dot counts, and case is ignored. "clip.final.MP4" passes,
        // while a name with no dot, or a folder, does not.
        return file.isFile() && dot >= 0 && VIDEO.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT));
    }
}
