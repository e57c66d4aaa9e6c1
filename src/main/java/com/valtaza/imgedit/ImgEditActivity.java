package com.valtaza.imgedit;

import adad.qhuiwi.qdaj.R;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ImageUtils;

import app.imgedit.UndoRedoController;

/**
 * Shows the picture at imgPath; each edit given to changeMainBitmap(bitmap, true) joins the history
 * that the undo and redo buttons walk.
 */
public class ImgEditActivity extends AppCompatActivity {

    /**
     * This is static, so it must be set before the activity is opened.
     */
    public static String imgPath;

    public Bitmap mainBitmap;
    public ImageView mainImage;
    public UndoRedoController undoRedoController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_edit);
        mainImage = findViewById(R.id.ivMainImage);
        // The controller must exist before changeMainBitmap pushes the first picture into its
        // history.
        undoRedoController = new UndoRedoController(this, findViewById(R.id.llUndoRedo));
        // The opened picture becomes the first history entry; if it fails to load, nothing shows
        // and the history stays empty.
        changeMainBitmap(ImageUtils.getBitmap(imgPath), true);
    }

    /**
     * Shows the bitmap; with needPushHistory it is also added to the history as the newest edit.
     */
    public void changeMainBitmap(Bitmap bitmap, boolean needPushHistory) {
        // A null bitmap is ignored, keeping the current picture and history.
        if (bitmap == null) {
            return;
        }
        if (needPushHistory) {
            // Undo and redo pass false so showing an older picture does not add to the history.
            undoRedoController.history.addBitmap(bitmap);
        }
        mainBitmap = bitmap;
        mainImage.setImageBitmap(bitmap);
    }
}
