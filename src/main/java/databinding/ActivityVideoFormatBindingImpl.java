/*
 * Builds the format screen's binding by looking up its views once and handing them to
 * ActivityVideoFormatBinding. The layout binds no expressions or variables, so the rebind cycle
 * only raises and clears a dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the video format screen.
 */
public class ActivityVideoFormatBindingImpl extends ActivityVideoFormatBinding {
  // view id -> index in the bindings array
  public static final @Nullable SparseIntArray sViewsWithIds;
  static {
    // Filled once when the class loads. Index 0 is kept for the root layout, so the view ids take
    // 1 to 22.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivBack, 1);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivVideoPlay, 2);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.llFbl, 3);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.llFileName, 4);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.llMl, 5);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.llVideo, 6);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.llZl, 7);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.sbVideo, 8);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvFbl, 9);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvFileName, 10);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvFormat3gp, 11);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvFormatAvi, 12);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvFormatMkv, 13);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvFormatMov, 14);
    // For example, R.id.tvFormatMp4 maps to 15: mapBindings puts that view in bindings[15], and
    // the constructor casts it to TextView and passes it as tvFormatMp4.
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvFormatMp4, 15);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvMl, 16);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvOriginalFormat, 17);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvVideoFormatStart, 18);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvVideoPlayTime, 19);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvVideoTotalTime, 20);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvZl, 21);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.videoView, 22);
  }

  public ActivityVideoFormatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 23 is the root plus 22 views, and it must be at least one more than the highest
    // index in sViewsWithIds, or the last view has no slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
  }
  private ActivityVideoFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view's type in the layout, or construction fails with
    // ClassCastException; the 0 means no observable fields. The root, bindings[0], is used only to
    // clear its tag.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.SeekBar) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.VideoView) bindings[22]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // Ties this binding to the root view so that it can later be looked up from that view.
    setRootTag(root);
    // Marks everything dirty and schedules a first pass, which here only clears the flag.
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
    // No fields are observed, so no change ever calls for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to apply, so running the bindings just clears the flag, and
      // hasPendingBindings then returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
