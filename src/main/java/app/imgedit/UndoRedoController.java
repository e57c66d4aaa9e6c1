/*
 * Connects the undo and redo buttons of an ImgEditActivity to a BitmapHistory. A click moves the
 * history's index by one while holding the history's lock, reads the bitmap that is now current
 * and notifies listeners, including this controller's listener, which re-evaluates which buttons
 * show. The bitmap is then passed to the activity outside the lock. Each button is visible only
 * while a step in its direction lands on an existing entry.
 */
package app.imgedit;

import adad.qhuiwi.qdaj.R;

import android.graphics.Bitmap;
import android.view.View;

import com.valtaza.imgedit.ImgEditActivity;

public class UndoRedoController implements View.OnClickListener {

    public ImgEditActivity activity;

    public BitmapHistory history = new BitmapHistory();

    public View container;

    public View undoButton;
    public View redoButton;

    public UndoRedoController(ImgEditActivity activity, View container) {
        this.activity = activity;
        this.container = container;

        undoButton = container.findViewById(R.id.undo);
        redoButton = container.findViewById(R.id.redo);

        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);

        // Both buttons start hidden because a new history has index -1. The listener is a field
        // initializer, so it is already set when this body runs and gets registered below.
        updateButtons();

        // 监听历史变化以刷新撤销、重做按钮
        if (listener != null && !history.listeners.contains(listener)) {
            history.listeners.add(listener);
        }
    }

    public void updateButtons() {
        int undoIndex = history.index - 1;
        // With three entries and index 2, undo targets 1 and shows, while redo targets 3 and
        // hides; at index 0, undo hides and redo shows.
        undoButton.setVisibility(undoIndex >= 0 && undoIndex < history.history.size() ? View.VISIBLE : View.GONE);

        int redoIndex = history.index + 1;
        redoButton.setVisibility(redoIndex >= 0 && redoIndex < history.history.size() ? View.VISIBLE : View.GONE);
    }

    public BitmapHistory.HistoryListener listener = new BitmapHistory.HistoryListener() {
        @Override
        public void onHistoryChanged(BitmapHistory bitmapHistory) {
            updateButtons();
        }
    };


    @Override
    public void onClick(View v) {
        //undo
        if (v == undoButton) {

            Bitmap bitmap;
            synchronized (history) {
                history.index--;
                bitmap = history.getCurrentBitmap();
                history.notifyListeners();
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                activity.changeMainBitmap(bitmap,false);
            }

        } else if (v == redoButton) {

            Bitmap bitmap;
            synchronized (history) {
                history.index++;
                bitmap = history.getCurrentBitmap();
                history.notifyListeners();
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                activity.changeMainBitmap(bitmap,false);
            }
        }
    }

}
