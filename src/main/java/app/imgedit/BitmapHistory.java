/*
 * Holds up to ten bitmaps in order, with a cursor, index, that marks the current one. addBitmap
 * recycles everything after the cursor, appends the bitmap (or moves it to the end if it is
 * already held), trims the oldest entries, points the cursor at the end and then notifies
 * listeners. UndoRedoController moves index directly while holding this object's lock.
 */
package app.imgedit;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 管理Bitmap编辑历史，实现撤销、重做功能
 */
public class BitmapHistory {
    public LinkedList<Bitmap> history = new LinkedList<>();
    /**
     * The value is -1 until something is added; getCurrentBitmap returns null for any index
     * outside the list.
     */
    public int index = -1;

    public final int capacity = 10;

    /**
     * The null check is needed because pollFirst and pollLast return null on an empty list.
     */
    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * 获取当下Bitmap
     */
    public Bitmap getCurrentBitmap() {
        Bitmap bitmap = null;
        if (index >= 0 && index < history.size()) {
            bitmap = history.get(index);
            if (bitmap == null || bitmap.isRecycled()) {
                bitmap = null;
            }
        }
        return bitmap;
    }

    public interface HistoryListener {
        /**
         * 历史改变通知（添加bitmap、索引位置发生变化等情形）
         */
        void onHistoryChanged(BitmapHistory bitmapHistory);
    }

    public List<HistoryListener> listeners = new ArrayList<>(2);

    public void notifyListeners() {
        for (HistoryListener listener : listeners) {
            listener.onHistoryChanged(this);
        }
    }

    public boolean addBitmap(Bitmap bitmap) {
        synchronized (this) {
            if (bitmap == null || bitmap.isRecycled()) {
                return false;
            }

            // Drops the entries past the cursor. For example, with [A,B,C] and index 0, C and then
            // B are removed and recycled, leaving [A]; adding D then gives [A,D] with index 1.
            while (index != history.size() - 1) {
                recycleBitmap(history.pollLast());
            }

            // 查找已存在bitmap对象，如果存在，则添加至尾部，索引位于尾位；如果不存在，则添加bitmap到尾部，索引位于尾位
            Bitmap existingBitmap = null;
            for (Bitmap bmp : history) {
                if (bitmap == bmp) {
                    if (!bitmap.isRecycled()) {
                        existingBitmap = bitmap;
                    }
                    break;
                }
            }
            if (existingBitmap != null) {
                history.remove(existingBitmap);
                history.addLast(existingBitmap);
                trimToCapacity();
            } else {
                history.addLast(bitmap);
                trimToCapacity();
            }

            index = history.size() - 1;
            notifyListeners();
            return true;
        }
    }

    public final synchronized void trimToCapacity() {
        // Removes the oldest entries first: with ten entries, adding an eleventh recycles the
        // front bitmap and leaves ten.
        while (history.size() > capacity) {
            recycleBitmap(history.pollFirst());
        }
    }

}
