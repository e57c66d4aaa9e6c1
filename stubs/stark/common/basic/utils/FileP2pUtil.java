/*
 * Stand-in for the maker's base library (stark.common.basic), which is not served: copies files
 * between the app's private folders and the public media collections of the system media store.
 */
package stark.common.basic.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileP2pUtil {

    /** Copies the content at the uri into the private file; false if it can't be read or written. */
    public static boolean copyToPrivate(Uri uri, String path) {
        try (InputStream in = Utils.getApp().getContentResolver().openInputStream(uri)) {
            return in != null && FileIOUtils.writeFileFromIS(path, in);
        } catch (Exception e) {
            return false;
        }
    }

    public static Uri copyPrivateVideoToPublic(Context context, String path) {
        return copyToPublic(context, path, FileUtils.getFileName(path),
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_MOVIES, "video");
    }

    public static Uri copyPrivateAudioToPublic(Context context, String path) {
        return copyPrivateAudioToPublic(context, path, FileUtils.getFileName(path));
    }

    /** Copies the audio to the public music folder under the file name (with its extension). */
    public static Uri copyPrivateAudioToPublic(Context context, String path, String name) {
        return copyToPublic(context, path, name,
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_MUSIC, "audio");
    }

    public static Uri copyPrivateImgToPublic(Context context, String path) {
        return copyToPublic(context, path, FileUtils.getFileName(path),
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_PICTURES, "image");
    }

    /** The uri of the new public copy, or null if the media store refused it or the copy failed. */
    private static Uri copyToPublic(Context context, String path, String name, Uri collection, String dir, String type) {
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(name).toLowerCase());
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime == null ? type + "/*" : mime);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, dir);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(collection, values);
        if (uri == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(path); OutputStream out = resolver.openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return uri;
        } catch (Exception e) {
            resolver.delete(uri, null, null);
            return null;
        }
    }
}
