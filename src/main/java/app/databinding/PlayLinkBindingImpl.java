/*
 * Maps an inflated link playback layout, rooted at a LinearLayout, onto PlayLinkBinding.
 * mapBindings fills nine slots by view id, and the private constructor casts slots 1 to 8 in order
 * into the superclass, then tags the root and queues a rebind. No variables or observed fields
 * exist, so rebinding only resets mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the link playback screen.
 */
public class PlayLinkBindingImpl extends PlayLinkBinding {
  // view id -> index in the bindings array
  public static final @Nullable SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.event1Container, 1);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.event5Container, 2);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.etPlayLink, 3);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivPlayLinkBack, 4);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivSearchLink, 5);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.noRecordView, 6);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.rvLinkList, 7);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvClearRecord, 8);
  }

  public PlayLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine is slot 0 for the root plus the eight ids above; keep it one above the highest index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private PlayLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The two event containers must be StkEvent1Container and StkEvent5Container views in the
    // layout, or the casts throw while the binding is built.
    super(bindingComponent, root, 0
        , (stark.common.basic.view.container.StkEvent1Container) bindings[1]
        , (stark.common.basic.view.container.StkEvent5Container) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  /**
   * Returns false for every field, so no field change ever schedules a rebind from here.
   */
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
