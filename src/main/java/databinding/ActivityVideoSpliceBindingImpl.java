/*
 * Finds the splice screen's views once and gives them to ActivityVideoSpliceBinding. No
 * expressions are bound, so a rebind only sets and clears a dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the splice screen.
 */
public class ActivityVideoSpliceBindingImpl extends ActivityVideoSpliceBinding {
  // view id -> index in the bindings array
  public static final @Nullable SparseIntArray sViewsWithIds;
  static {
    // Index 0 belongs to the root, and the ten ids take 1 to 10 in constructor order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivBack, 1);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivGenerate, 2);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivVideoPlay, 3);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivVideoSpliceAdd, 4);
    // rvVideoSplice maps to 5, so bindings[5] is cast to RecyclerView and passed fifth among the
    // views.
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.rvVideoSplice, 5);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.sbVideo, 6);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvCurrentTime, 7);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvDeriveVideo, 8);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvTotalTime, 9);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.videoView, 10);
  }

  public ActivityVideoSpliceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root plus ten views. The size must exceed the top index, 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private ActivityVideoSpliceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A view whose type differs from its cast stops construction with ClassCastException. 0
    // observable fields are declared, and the root's tag is cleared afterwards.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.SeekBar) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (flc.ast.utils.MyVideoView) bindings[10]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // Links the root to this binding, and invalidateAll then queues a first pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the field's all-bits-set starting value with one dirty bit.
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
      // Clearing the flag is the whole pass, and hasPendingBindings then returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
