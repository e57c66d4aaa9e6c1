/*
 * Tests the image editor's undo and redo history through its buttons and its public
 * changeMainBitmap call. Each test writes a 40×30 PNG, points the editor's static image path at it
 * and only then builds the activity, which shows that file as the first history entry. Bitmaps
 * pushed with changeMainBitmap(bitmap, true) become new entries. The undo and redo buttons are
 * visible only when there is a step to take in that direction, and bitmaps that drop out of the
 * history are recycled.
 */
package com.valtaza.imgedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import adad.qhuiwi.qdaj.R;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ImgEditActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ImgEditActivity open() throws Exception {
        File png = tmp.newFile("in.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The activity picks this static up when it is created, so it is set before setup.
        ImgEditActivity.imgPath = png.getPath();
        return Robolectric.buildActivity(ImgEditActivity.class).setup().get();
    }

    private static Bitmap shown(ImgEditActivity activity) {
        // The main image is expected to hold a BitmapDrawable; the tests compare the identity of
        // its bitmap.
        return ((BitmapDrawable) activity.mainImage.getDrawable()).getBitmap();
    }

    private static Bitmap edit() {
        // 10×10, so edits are told apart from the 40-pixel-wide original.
        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void editsAreUndoneAndRedoneByTheButtons() throws Exception {
        ImgEditActivity activity = open();
        View undo = activity.findViewById(R.id.undo);
        View redo = activity.findViewById(R.id.redo);
        Bitmap original = shown(activity);
        assertEquals(40, original.getWidth());
        assertEquals(View.GONE, undo.getVisibility());
        assertEquals(View.GONE, redo.getVisibility());

        Bitmap edited = edit();
        activity.changeMainBitmap(edited, true);
        assertSame(edited, shown(activity));
        assertEquals(View.VISIBLE, undo.getVisibility());
        assertEquals(View.GONE, redo.getVisibility());

        undo.performClick();
        assertSame(original, shown(activity));
        assertEquals(View.GONE, undo.getVisibility());
        assertEquals(View.VISIBLE, redo.getVisibility());

        redo.performClick();
        assertSame(edited, shown(activity));
        assertEquals(View.VISIBLE, undo.getVisibility());
        assertEquals(View.GONE, redo.getVisibility());

        // an edit after an undo drops the entry that redo would have brought back
        undo.performClick();
        Bitmap other = edit();
        activity.changeMainBitmap(other, true);
        // The dropped redo bitmap is recycled, and redo hides.
        assertTrue(edited.isRecycled());
        assertEquals(View.GONE, redo.getVisibility());
        undo.performClick();
        // A single undo now skips the dropped edit and goes straight back to the original.
        assertSame(original, shown(activity));
    }

    @Test
    public void historyKeepsTheTenNewest() throws Exception {
        ImgEditActivity activity = open();
        Bitmap original = shown(activity);
        // Ten edits after the original make eleven bitmaps; with room for ten, the original is
        // evicted and recycled.
        for (int i = 0; i < 10; i++) {
            activity.changeMainBitmap(edit(), true);
        }
        assertEquals(10, activity.undoRedoController.history.history.size());
        assertTrue(original.isRecycled());
        // Nine undos walk from the newest entry to the oldest kept one, where undo hides.
        for (int i = 0; i < 9; i++) {
            activity.findViewById(R.id.undo).performClick();
        }
        assertEquals(View.GONE, activity.findViewById(R.id.undo).getVisibility());
        assertSame(activity.undoRedoController.history.history.getFirst(), shown(activity));
    }
}
