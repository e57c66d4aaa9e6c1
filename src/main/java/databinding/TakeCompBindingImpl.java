/*
 * Binds the preview screen. Nine ids map to slots 1 to 9 in layout order, the library fills a ten
 * slot array from the root, and the private constructor picks slots out of order to match the
 * parent's parameters. The root is cast to StkLinearLayout rather than a plain LinearLayout. Only
 * the dirty flag changes after construction.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds activity_take_comp; the save buttons' fields are the views tvDownloadVideo, tvSavePub and
 * tvSavePri, the ids the activity's switch tests.
 */
public class TakeCompBindingImpl extends TakeCompBinding {
  // view id -> index in the bindings array
  public static final @Nullable SparseIntArray sViewsWithIds;
  static {
    // These indexes follow the layout. For example, sbProgress sits in slot 5 although it is the
    // third constructor argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivTakeCompBack, 1);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.videoView, 2);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivVideoPlay, 3);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvCurrentTime, 4);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.sbProgress, 5);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvTotalTime, 6);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvDownloadVideo, 7);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvSavePub, 8);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvSavePri, 9);
  }

  public TakeCompBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the nine mapped views plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private TakeCompBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reordering traced: ivVideoPlay reads slot 3, sbProgress 5, tvCurrentTime 4, tvDownloadBtn 7,
    // tvSavePriBtn 9, tvSavePubBtn 8, tvTotalTime 6 and videoView 2. Changing an index above means
    // changing its read here too.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.SeekBar) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (flc.ast.utils.MyVideoView) bindings[2]
        );
    ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
