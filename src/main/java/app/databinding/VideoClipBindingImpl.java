/*
 * Maps an inflated cut-screen layout, rooted at a LinearLayout, onto VideoClipBaseBinding:
 * mapBindings fills ten slots by view id, and the private constructor casts slots 1 to 9 into the
 * superclass in slot order. The track slot becomes a ScrollClipVideoTrackView and the player slot
 * a flc.ast.utils.MyVideoView. After the root is tagged, a rebind is queued that only resets
 * mDirtyFlags, since no variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the cut screen: play ivVideoPlay, generate ivGenerate and export tvDeriveVideo, the ids its
 * click switch tests.
 */
public class VideoClipBindingImpl extends VideoClipBaseBinding {
  // view id -> index in the bindings array
  public static final @Nullable SparseIntArray sViewsWithIds;
  static {
    // Index order is the superclass parameter order: the three ImageViews first, then the SeekBar,
    // the three TextViews, the track view and the video view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivClipBack, 1);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivGenerate, 2);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivVideoPlay, 3);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.sbClipProgress, 4);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvDeriveVideo, 5);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvClipEnd, 6);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvClipTime, 7);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.clipTrackView, 8);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.videoView, 9);
  }

  public VideoClipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten is the root slot 0 plus the nine ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private VideoClipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.SeekBar) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView) bindings[8]
        , (flc.ast.utils.MyVideoView) bindings[9]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // Makes the binding reachable from the root view through its tag.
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
    // Reports every variable as set and stores none.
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
