/*
 * Finds twelve views by id under a FrameLayout root, passes them to VideoEditBaseBinding and keeps
 * the root in rootFrame. Construction leaves mDirtyFlags at 0x1 and requests a rebind.
 * executeBindings only clears the flag, so the one visible effect of that cycle is on
 * hasPendingBindings. No variable or observable field is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class VideoEditBindingImpl extends VideoEditBaseBinding {
  // view id -> index in the bindings array
  public static final @Nullable SparseIntArray sViewsWithIds;
  static {
    // Map order fixes slots 1 to 12, and slot 0 is the root, so mapBindings is asked for 13 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.event1Container, 1);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.llVideoFilter, 2);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.llVideoCut, 3);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.llVideoRotate, 4);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivTakeVideo, 5);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.event5Container, 6);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.llVideoUpend, 7);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.llVideoSplice, 8);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.llVideoText, 9);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.llVideoBg, 10);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.llVideoTailor, 11);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.llVideoSpeed, 12);
  }

  /**
   * The root FrameLayout read from slot 0; VideoEditBaseBinding has no typed field for it.
   */
  @NonNull
  public final FrameLayout rootFrame;

  public VideoEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private VideoEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from the name-ordered parameters: llVideoBg is mapped tenth but passed
    // fourth, and llVideoSpeed from slot 12 is passed eighth.
    super(bindingComponent, root, 0
        , (stark.common.basic.view.container.StkEvent1Container) bindings[1]
        , (stark.common.basic.view.container.StkEvent5Container) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (stark.common.basic.view.container.StkLinearLayout) bindings[10]
        , (stark.common.basic.view.container.StkLinearLayout) bindings[3]
        , (stark.common.basic.view.container.StkLinearLayout) bindings[2]
        , (stark.common.basic.view.container.StkLinearLayout) bindings[4]
        , (stark.common.basic.view.container.StkLinearLayout) bindings[12]
        , (stark.common.basic.view.container.StkLinearLayout) bindings[8]
        , (stark.common.basic.view.container.StkLinearLayout) bindings[11]
        , (stark.common.basic.view.container.StkLinearLayout) bindings[9]
        , (stark.common.basic.view.container.StkLinearLayout) bindings[7]
        );
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    // Clears the plain tag on the root view, and setRootTag then attaches this binding to it.
    this.rootFrame.setTag(null);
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
      // Any nonzero flag counts as pending, including the all-ones initial value.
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
    // Returns false for every field because no observable is registered, which matches the local
    // field count of 0 given to the super constructor.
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
