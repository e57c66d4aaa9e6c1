/*
 * Maps an inflated layout rooted at a LinearLayout onto BottomTabsBaseBinding, passing it four
 * StkLinearLayout tabs and four TextView labels. mapBindings fills a nine-slot array by view id,
 * and the private constructor casts the slots into the superclass, tags the root and queues a
 * rebind. No variables or expressions exist, so a rebind only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the conversion page: four tabs, each a layout with its label.
 */
public class BottomTabsBindingImpl extends BottomTabsBaseBinding {
  // view id -> index in the bindings array
  public static final @Nullable SparseIntArray sViewsWithIds;
  static {
    // Odd slots hold the tab layouts and even slots their labels, so tab 2 is slot 3 and its label
    // is slot 4; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.llTab1, 1);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvTab1, 2);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.llTab2, 3);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvTab2, 4);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.llTab3, 5);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvTab3, 6);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.llTab4, 7);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvTab4, 8);
  }

  public BottomTabsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine is the root slot plus the eight ids above; it must stay one above the highest index in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private BottomTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass gets the four layouts first (slots 1, 3, 5, 7) and then the labels (slots 2,
    // 4, 6, 8), so argument order is not slot order.
    super(bindingComponent, root, 0
        , (stark.common.basic.view.container.StkLinearLayout) bindings[1]
        , (stark.common.basic.view.container.StkLinearLayout) bindings[3]
        , (stark.common.basic.view.container.StkLinearLayout) bindings[5]
        , (stark.common.basic.view.container.StkLinearLayout) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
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
