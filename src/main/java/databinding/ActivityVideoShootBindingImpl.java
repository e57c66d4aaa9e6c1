/*
 * Looks up the shoot screen's nine views once and hands them to ActivityVideoShootBinding. The
 * layout binds nothing, so rebinding only raises and clears a dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds activity_video_shoot.
 */
public class ActivityVideoShootBindingImpl extends ActivityVideoShootBinding {
  // view id -> index in the bindings array
  public static final @Nullable SparseIntArray sViewsWithIds;
  static {
    // The indices here are not in constructor order: ivBack is 1, cameraView is 3, and 0 is the
    // root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivBack, 1);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvRecordTime, 2);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.cameraView, 3);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.llContainer, 4);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvCountdown, 5);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivVideoShootLight, 6);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivVideoShootDelay, 7);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivVideoShootStart, 8);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivVideoShootChu, 9);
  }

  public ActivityVideoShootBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots: the root plus the nine mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private ActivityVideoShootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are picked by index to fit the constructor order. For example, ivVideoShootChu
    // maps to 9, yet bindings[9] is the third argument. Casting the wrong index fails with
    // ClassCastException or wires the wrong view.
    super(bindingComponent, root, 0
        , (com.otaliastudios.cameraview.CameraView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
    // The root is a StkLinearLayout whose tag was just cleared. setRootTag now links it back to
    // this binding before invalidateAll queues the first pass.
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
        // Stays true until executeBindings runs.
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
    // No fields are observed, so changes are ignored.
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
