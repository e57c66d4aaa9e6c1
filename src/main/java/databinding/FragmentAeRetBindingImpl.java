/*
 * Binds the preview page. Three ids map to slots 1 to 3 and the library gathers the views. The
 * private constructor casts the two labels and wraps the includePlay view in a new play bar
 * binding, so each page owns its own play bar binding. Nothing is bound from data, so only the
 * dirty flag changes afterwards.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds fragment_ae_ret; the play bar is bound by its own binding.
 */
public class FragmentAeRetBindingImpl extends FragmentAeRetBinding {
  // view id -> index in the bindings array
  public static final @Nullable SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 holds the root of the included play bar, which must be a LinearLayout for the nested
    // binding's own cast to succeed.
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.includePlay, 1);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvName, 2);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvSave, 3);
  }

  public FragmentAeRetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private FragmentAeRetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The nested binding maps the views inside that root through its own table, so the play bar's
    // ids need no entry here.
    super(bindingComponent, root, 0
        , new IncludeAePlayBindingImpl(bindingComponent, (android.view.View) bindings[1])
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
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
