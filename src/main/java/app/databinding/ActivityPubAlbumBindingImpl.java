/*
 * Builds the public-album binding: mapBindings collects the views by id, the parent stores them,
 * and a dirty flag tracks whether a rebind is pending. Rebinding applies nothing and only resets
 * the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds activity_pub_album: eight mapped views plus the LinearLayout root.
 */
public class ActivityPubAlbumBindingImpl extends ActivityPubAlbumBinding {
  // view id -> index in the bindings array
  public static final @Nullable SparseIntArray sViewsWithIds;
  static {
    // Slot 0 belongs to the root, so the eight ids are numbered 1 to 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.llPubAlbumTop, 1);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivPubAlbumBack, 2);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivPubAlbumAdd, 3);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivPubAlbumMore, 4);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.rvPubAlbumList, 5);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivPubAlbumNoData, 6);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.llPubAlbumDelete, 7);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivPubAlbumDelete, 8);
  }

  public ActivityPubAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the root slot plus the eight ids; null means no included layouts are tracked.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private ActivityPubAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are taken out of the id map's order. ivPubAlbumAdd is slot 3 but the first
    // parameter, and llPubAlbumTop is slot 1 but the seventh, so renumbering the map means
    // reordering these casts.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // Tags the root with this binding so a lookup from the view returns it.
    setRootTag(root);
    // Leaves the flag at 0x1 instead of its all-ones initial value, so exactly one rebind is
    // pending.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Written under this binding's lock, as are all reads and resets of the flag.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag means a rebind is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variable id is accepted without storing anything, as this binding has no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no field change ever requires a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
