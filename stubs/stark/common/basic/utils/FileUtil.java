/*
 * Stand-in for the maker's base library (stark.common.basic), which is not served: new file paths
 * in a folder of the app's files folder.
 */
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

public class FileUtil {

    /** A new file path named by the time, with the suffix, in the folder under the app's files folder; null if the folder can't be made. */
    public static String generateFilePath(String folder, String suffix) {
        String dir = PathUtils.getFilesPathExternalFirst() + folder;
        if (!FileUtils.createOrExistsDir(dir)) {
            return null;
        }
        if (!suffix.startsWith(".")) {
            suffix = "." + suffix;
        }
        return dir + "/" + System.currentTimeMillis() + suffix;
    }
}
