/*
 * Finds the text screen's twelve views by id with mapBindings, casts each to its type and hands
 * them to the parent's fields. A dirty flag records whether a rebind is owed, and rebinding only
 * clears it because no expressions are applied.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the text screen.
 */
public class ActivityViewTextBindingImpl extends ActivityViewTextBinding {
  // view id -> index in the bindings array
  public static final @Nullable SparseIntArray sViewsWithIds;
  static {
    // The root takes slot 0, so the twelve ids are numbered 1 to 12, in the same order as the
    // parent's parameters.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.etText, 1);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivBack, 2);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivGenerate, 3);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivVideoPlay, 4);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivVideoTextComp, 5);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.rvColor, 6);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.sbVideo, 7);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvDeriveVideo, 8);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvPlayTime, 9);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvSticker, 10);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvTotalTime, 11);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.videoView, 12);
  }

  public ActivityViewTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots are the root plus twelve ids; null means no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private ActivityViewTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot n becomes argument n. For example, tvSticker is slot 10, the tenth argument, cast to
    // TextStickerView, and videoView is slot 12, cast to MyVideoView. A wrong cast fails with
    // ClassCastException when the binding is built.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.SeekBar) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (com.valtaza.imgedit.view.TextStickerView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (flc.ast.utils.MyVideoView) bindings[12]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // Stores this binding on the root so a lookup from that view finds it.
    setRootTag(root);
    // Replaces the field's all-ones starting value with 0x1, marking one rebind as pending.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Every access to the flag takes this lock, so set, check and clear cannot interleave.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction or invalidateAll until executeBindings runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored for any id, yet every id is reported as set.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so field changes never lead to a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting the flag is all a rebind does here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
