/*
 * Finds twelve views by id under a StkRelativeLayout root and passes them to the PicFormatBinding
 * constructor. The constructor then marks the binding dirty and requests a rebind. executeBindings
 * clears that flag without touching any view, and no variable or observable field is bound, so
 * mDirtyFlags is the only state these methods share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FormatConvertBindingImpl extends PicFormatBinding {
  // view id -> index in the bindings array
  public static final @Nullable SparseIntArray sViewsWithIds;
  static {
    // Ids take slots 1 to 12, and slot 0 is left for the root, which is why mapBindings is asked
    // for 13 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivPicFormatBack, 1);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.event1Container, 2);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivPicFormatImg, 3);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvStartFormat, 4);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvFormatPng, 5);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvFormatJpg, 6);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvFormatWebp, 7);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.llFileName, 8);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvFileName, 9);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.event5Container, 10);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.llPicFormatBottom, 11);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvPicFormatStart, 12);
  }

  public FormatConvertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private FormatConvertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order is set by the PicFormatBinding constructor, not by the map. The two
    // containers come first (slots 2 and 10), then the back and image views (slots 1 and 3), and
    // tvStartFormat, mapped to slot 4, comes last.
    super(bindingComponent, root, 0
        , (stark.common.basic.view.container.StkEvent1Container) bindings[2]
        , (stark.common.basic.view.container.StkEvent5Container) bindings[10]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (stark.common.basic.view.container.StkLinearLayout) bindings[8]
        , (stark.common.basic.view.container.StkLinearLayout) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[4]
        );
    ((stark.common.basic.view.container.StkRelativeLayout) bindings[0]).setTag(null);
    // Tags the root view with this binding before the first rebind is requested.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit used here, and any nonzero value makes hasPendingBindings
        // report true.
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
    // Returns false because no observable field is registered; the super call passed a local field
    // count of 0.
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
