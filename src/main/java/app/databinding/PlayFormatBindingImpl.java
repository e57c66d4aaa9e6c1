/*
 * Builds a PlayFormatBinding from an inflated layout whose root is a LinearLayout. The public
 * constructor has mapBindings fill a 23-slot array by view id; the private one casts slots 1 to 22
 * into the superclass in slot order, tags the root and queues a rebind. The layout has no
 * variables, so setVariable, onFieldChange and executeBindings do no binding work, and mDirtyFlags
 * only records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the convert-and-play screen; playButton is the view ivVideoPlay, tvStart is tvPlayFormatStart and formatX is tvFormatX.
 */
public class PlayFormatBindingImpl extends PlayFormatBinding {
  // view id -> index in the bindings array
  public static final @Nullable SparseIntArray sViewsWithIds;
  static {
    // Each index equals the position of the matching superclass view parameter, so slot 14 lands
    // in the fourteenth one. A new id must get the next free index and the same place in both
    // constructors.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.backButton, 1);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.fblText, 2);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.fileName, 3);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvFormat3gp, 4);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvFormatAvi, 5);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvFormatMkv, 6);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvFormatMov, 7);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvFormatMp4, 8);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.llFbl, 9);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.llFileName, 10);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.llMl, 11);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.llZl, 12);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.mlText, 13);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivVideoPlay, 14);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.seekBar, 15);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.sourceInfo, 16);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.timeCurrent, 17);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.timeTotal, 18);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.titleView, 19);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvPlayFormatStart, 20);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.videoView, 21);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.zlText, 22);
  }

  public PlayFormatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 is slot 0 for the root plus the 22 ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
  }
  private PlayFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A cast throws ClassCastException while the binding is built if the view carrying an id has
    // another type, for example if videoView were not a VideoView, so layout and casts must change
    // together.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.SeekBar) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.VideoView) bindings[21]
        , (android.widget.TextView) bindings[22]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // Tags the root with this binding so the binding can be looked up from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The constructor reaches here after the field initializer has set every bit, so the flags
        // drop to 1 and stay there until executeBindings clears them.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and value and keeps nothing, since no variables are declared.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
