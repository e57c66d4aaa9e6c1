/*
 * Stand-in for the maker's base library (stark.common.basic), which is not served: paths of work
 * files (recordings, edit results) in the app's work folder.
 */
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

public class WorkPathUtil {

    private static String workDir(String name) {
        String dir = PathUtils.getFilesPathExternalFirst() + "/work/" + name;
        FileUtils.createOrExistsDir(dir);
        return dir;
    }

    /** A new video work file, with the extension of the given path (mp4 when there is none). */
    public static String generateVideoFilePath(String refPath) {
        String ext = refPath == null ? "" : FileUtils.getFileExtension(refPath);
        return workDir("video") + "/" + System.currentTimeMillis() + "." + (ext.isEmpty() ? "mp4" : ext);
    }

    /** An audio work file under the given name. */
    public static String generateAudioFilePathByName(String name) {
        return workDir("audio") + "/" + name;
    }
}
