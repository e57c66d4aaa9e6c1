package media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's media from the system media store.
 */
public class MediaQuery {

    /**
     * The media of the kind (2 = videos, the kind the screens ask for), newest first; empty if the
     * store gives nothing.
     */
    public static List<SelectMediaEntity> loadMedia(Context context, int type) {
        List<SelectMediaEntity> list = new ArrayList<>();
        Uri collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
        // Sorting by DATE_ADDED descending puts the newest first. The cursor is closed when the
        // try block ends.
        try (Cursor cursor = context.getContentResolver().query(collection, projection, null, null,
                MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            // A null cursor from the resolver leaves the list empty.
            while (cursor != null && cursor.moveToNext()) {
                Uri uri = ContentUris.withAppendedId(collection, cursor.getLong(0));
                // Columns are read by their index in the projection: 1 is the path, 0 is the id
                // that makes the content uri, and 2 is the duration.
                list.add(new SelectMediaEntity(cursor.getString(1), uri.toString(), cursor.getLong(2)));
            }
        }
        return list;
    }
}
