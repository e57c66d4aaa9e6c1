/*
 * Serves a content provider under the media authority, so the app's MediaStore queries, inserts,
 * file opens, updates and deletes in tests work on in-memory rows and real files. Rows live in one
 * insertion-ordered map keyed by id, whether the test adds them for existing files or the app
 * inserts them. Each row stores its collection uri in an extra "collection" column. A uri ending
 * in a known id addresses one row, and any other uri is treated as a collection and lists its
 * rows. File access goes through openFile on the row's DATA path, which records the opening thread
 * for tests to check.
 */
package flc.ast;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A test-side stand-in for the system media store ("media"): rows added by the test or inserted by
 * the app, each backed by a file; query lists the rows of a collection (selection is not applied).
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * Keyed by id and shared by add and insert; update changes these same objects in place, so
     * lists from rows() see the change.
     */
    public final Map<Long, ContentValues> rows = new LinkedHashMap<>();
    /**
     * Next id to hand out, starting at 1; add and insert both draw from it, so ids are unique
     * across collections.
     */
    private long nextId = 1;
    /** The thread that opened a file last. */
    public volatile Thread lastReader;

    public static FakeMediaStore install() {
        // Creates and attaches the provider under the media authority, so resolver calls on
        // MediaStore uris reach this instance.
        return Robolectric.setupContentProvider(FakeMediaStore.class, "media");
    }

    /** Adds an existing file to the collection (e.g. MediaStore.Video.Media.EXTERNAL_CONTENT_URI). */
    public Uri add(Uri collection, String path, long durationMs) {
        ContentValues values = new ContentValues();
        File file = new File(path);
        values.put(MediaStore.MediaColumns.DATA, path);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        // Title is the name without its last extension: "clip.v2.mp4" becomes "clip.v2".
        values.put(MediaStore.MediaColumns.TITLE, file.getName().replaceFirst("\\.[^.]*$", ""));
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.MediaColumns.DURATION, durationMs);
        // Dates are stored in seconds, from the file's time in milliseconds.
        values.put(MediaStore.MediaColumns.DATE_ADDED, file.lastModified() / 1000);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
        return put(collection, values);
    }

    /** The rows of the collection, in the order they were added. */
    public List<ContentValues> rows(Uri collection) {
        List<ContentValues> list = new ArrayList<>();
        for (ContentValues values : rows.values()) {
            // Exact string match on the collection uri, so a uri that also carries a row id lists
            // nothing here.
            if (collection.toString().equals(values.getAsString("collection"))) {
                list.add(values);
            }
        }
        return list;
    }

    private Uri put(Uri collection, ContentValues values) {
        // Post-increment: the first row gets id 1 and nextId becomes 2.
        long id = nextId++;
        values.put(MediaStore.MediaColumns._ID, id);
        values.put("collection", collection.toString());
        rows.put(id, values);
        return ContentUris.withAppendedId(collection, id);
    }

    private ContentValues row(Uri uri) {
        try {
            // parseId throws when the last segment is not a number, as for a collection uri; that
            // case and an unknown id both give null, so callers treat the uri as a collection.
            return rows.get(ContentUris.parseId(uri));
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // One row when the uri names a known id, otherwise every row of the collection; selection,
        // its arguments and sortOrder are not used, so rows come in insertion order.
        ContentValues single = row(uri);
        List<ContentValues> list = new ArrayList<>();
        if (single != null) {
            list.add(single);
        } else {
            list.addAll(rows(uri));
        }
        // With no projection, a fixed set of columns is returned; MIME_TYPE is null for rows added
        // by the test, since add never sets it.
        if (projection == null) {
            projection = new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                    MediaStore.MediaColumns.TITLE, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DURATION,
                    MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.MIME_TYPE};
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues values : list) {
            Object[] line = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // Any column a row lacks, including one the caller asks for that is never stored,
                // comes back null.
                line[i] = values.get(projection[i]);
            }
            cursor.addRow(line);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues copy = new ContentValues(values);
        // The app supplies only metadata; the row gets a new file path under the cache's media
        // folder, which the app then writes through openFile.
        File dir = new File(getContext().getCacheDir(), "media");
        dir.mkdirs();
        // Named with the id the row is about to get: the first insert of Hello.mp3 points at
        // media/1_Hello.mp3; only the directory is made here.
        copy.put(MediaStore.MediaColumns.DATA, new File(dir, nextId + "_" + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).getPath());
        return put(uri, copy);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        ContentValues values = row(uri);
        if (values == null) {
            throw new FileNotFoundException(uri.toString());
        }
        // Recorded before opening, so an open that then fails still counts as the last reader.
        lastReader = Thread.currentThread();
        // parseMode turns modes such as "r", "w" and "rw" into open flags; "w" creates the file
        // when it is missing.
        return ParcelFileDescriptor.open(new File(values.getAsString(MediaStore.MediaColumns.DATA)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ContentValues row = row(uri);
        if (row == null) {
            return 0;
        }
        // Merges into the stored row; unknown ids and collection uris update nothing and return 0.
        row.putAll(values);
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        ContentValues row = row(uri);
        // Removes the matching row from the map by value; returns 0 when the uri names no row.
        return row != null && rows.values().remove(row) ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        ContentValues values = row(uri);
        // Rows without a MIME_TYPE value report null.
        return values == null ? null : values.getAsString(MediaStore.MediaColumns.MIME_TYPE);
    }
}
