/*
 * Turns an inflated rename dialog into its binding. Four ids map to slots 1 to 4, the library
 * collects the views into an array with the root in slot 0, and the private constructor casts each
 * slot into its field. The dirty flag is the only state, and no view is ever updated from data.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds dialog_ae_audio_rename.
 */
public class DialogAeAudioRenameBindingImpl extends DialogAeAudioRenameBinding {
  // view id -> index in the bindings array
  public static final @Nullable SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.etName, 1);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivClear, 2);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvCancel, 3);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvConfirm, 4);
  }

  public DialogAeAudioRenameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the four ids plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private DialogAeAudioRenameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // The root was cast to LinearLayout just above, so the layout's root must be that type or the
    // cast fails; setRootTag then ties the root to this binding.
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
      // Clearing the flag is all a rebind does here, and it ends the pending state that
      // invalidateAll set.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
