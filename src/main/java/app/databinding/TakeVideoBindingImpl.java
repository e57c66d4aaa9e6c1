/*
 * Maps five view ids under a StkLinearLayout root to slots, casts each slot to its view type and
 * passes the views to TakeVideoBaseBinding. Construction marks the binding dirty and requests a
 * rebind, while executeBindings only clears the dirty flag. That flag is the only state these
 * methods share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class TakeVideoBindingImpl extends TakeVideoBaseBinding {
  // view id -> index in the bindings array
  public static final @Nullable SparseIntArray sViewsWithIds;
  static {
    // cameraView sits in slot 3, after the two top image views, yet the constructor reads it first
    // because it is the base class's first parameter.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivTakeVideoBack, 1);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivTakeVideoReversal, 2);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.cameraView, 3);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivTakeVideoStart, 4);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvTakeVideoTime, 5);
  }

  public TakeVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: five ids plus slot 0, which is cast to StkLinearLayout as the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private TakeVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.otaliastudios.cameraview.CameraView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Every write and read of the flag holds this binding's lock, which keeps them consistent
        // across threads.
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
