/*
 * Builds the bottom navigation binding by looking up five views by id under a LinearLayout root
 * and passing them to BottomNavBinding. No variables are bound. Construction marks the binding
 * dirty and requests a rebind, and executeBindings only clears that flag, so mDirtyFlags is the
 * only state these methods share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class BottomNavBindingImpl extends BottomNavBinding {
  // view id -> index in the bindings array
  public static final @Nullable SparseIntArray sViewsWithIds;
  static {
    // Ids fill slots 1 to 5, and slot 0, which no id here uses, is read as the root layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.flHome, 1);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivHome, 2);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivEdit, 3);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivTurn, 4);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivMy, 5);
  }

  public BottomNavBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 6 is the five mapped ids plus the root slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private BottomNavBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parameters come in name order, so slots are read out of map order: ivEdit is slot 3 and
    // ivHome is slot 2.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // The field initializer has already set mDirtyFlags to all ones; this call replaces that with
    // 0x1, so hasPendingBindings is true until executeBindings runs.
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
