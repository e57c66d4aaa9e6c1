/*
 * Builds a FormatRecordBinding from an inflated records screen whose root is a LinearLayout.
 * mapBindings walks the root and fills a five-slot array by view id, and the private constructor
 * casts slots 1 to 4 into the superclass fields. It then tags the root and queues a rebind.
 * Rebinding only clears mDirtyFlags, as the screen has no variables or bound expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the records screen.
 */
public class FormatRecordBindingImpl extends FormatRecordBinding {
  // view id -> index in the bindings array
  public static final @Nullable SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivFormatRecordBack, 1);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivFormatRecordDelete, 2);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvFormatRecordNull, 3);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.rvFormatRecordList, 4);
  }

  public FormatRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five is slot 0 for the root plus ids 1 to 4; the count must stay one above the highest index
    // in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private FormatRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the flag to 1 before requestRebind makes hasPendingBindings report true until
        // executeBindings runs.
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
