/*
 * Binds the play bar from the root of its include. Eight ids map to slots 1 to 8, the library
 * collects the views into a nine slot array with the root first, and the private constructor casts
 * each slot into its field. Pages that include the bar pass its root in, so this table needs only
 * the bar's own ids. Only the dirty flag changes afterwards.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds include_ae_play.
 */
public class IncludeAePlayBindingImpl extends IncludeAePlayBinding {
  // view id -> index in the bindings array
  public static final @Nullable SparseIntArray sViewsWithIds;
  static {
    // Index order matches the parameter order: slot 4, the time row, becomes playTimeContainer,
    // and slot 5 becomes sbPlayTime.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.adContainer, 1);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivPlayAnim, 2);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivPlayPause, 3);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.playTimeContainer, 4);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.sbPlayTime, 5);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvAudioName, 6);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvDuration, 7);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvPlayTime, 8);
  }

  public IncludeAePlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: eight ids and the root at 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private IncludeAePlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.SeekBar) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Leaves the flag at 1, so hasPendingBindings is true until the first executeBindings.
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
      // Only clears the flag; the views keep whatever the code that owns them has set.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
