/*
 * Finds ten views by id under a StkLinearLayout root and hands them to VideoBgBaseBinding in that
 * class's parameter order. After setup the binding is marked dirty and a rebind is requested.
 * executeBindings then clears the flag and updates no view, and no variable or observable field is
 * bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class VideoBgBindingImpl extends VideoBgBaseBinding {
  // view id -> index in the bindings array
  public static final @Nullable SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 10 follow the map order, and slot 0 stays for the root, which gives the 11 slots
    // asked of mapBindings.
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivVideoBgBack, 1);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvDeriveVideo, 2);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.videoView, 3);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivVideoPlay, 4);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvVideoSbLeft, 5);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.sbVideo, 6);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvVideoSbRight, 7);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvStickerViewText, 8);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.rvBgColorList, 9);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivGenerate, 10);
  }

  public VideoBgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private VideoBgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read out of map order to fit the name-ordered parameters: ivGenerate, mapped last
    // to slot 10, is passed first, and videoView from slot 3 is passed last.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (stark.common.basic.view.container.StkRecycleView) bindings[9]
        , (android.widget.SeekBar) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (com.valtaza.imgedit.view.TextStickerView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (flc.ast.utils.MyVideoView) bindings[3]
        );
    ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
    // Tags the root view with this binding before invalidateAll requests the first rebind.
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

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag to 0 ends the pending state; nothing else happens because no expression
      // is bound.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
