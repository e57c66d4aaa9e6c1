/*
 * Finds eight views by id under a FrameLayout root, passes them to the MediaPickBinding
 * constructor and keeps the root itself in rootFrame. The constructor then sets a dirty flag and
 * requests a rebind. executeBindings clears that flag and updates no view, and no variable or
 * observed field is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class MediaPickBindingImpl extends MediaPickBinding {
  // view id -> index in the bindings array
  public static final @Nullable SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.event1Container, 1);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivTakeVideo, 2);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivPubAlbum, 3);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivPriAlbum, 4);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.event5Container, 5);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivLocalPlay, 6);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivFormatPlay, 7);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivLinkPlay, 8);
  }

  /**
   * The root FrameLayout from slot 0, kept as a field of this class instead of being passed to the
   * super constructor.
   */
  @NonNull
  public final FrameLayout rootFrame;

  public MediaPickBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the eight mapped ids plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private MediaPickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (stark.common.basic.view.container.StkEvent1Container) bindings[1]
        , (stark.common.basic.view.container.StkEvent5Container) bindings[5]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        );
    // Field initializers, including mDirtyFlags, have already run by this point, since they
    // execute right after the super call returns.
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    setRootTag(root);
    // Sets mDirtyFlags from all ones to 0x1 and requests a rebind; hasPendingBindings returns true
    // until executeBindings clears the flag.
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
