/*
 * Collects the audio format screen's sixteen views by id with mapBindings, casts each to its type
 * and passes them to the parent. A dirty flag marks a pending rebind; nothing is applied when it
 * runs, so it only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the audio format screen.
 */
public class AudioFormatBindingImpl extends AudioFormatBinding {
  // view id -> index in the bindings array
  public static final @Nullable SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, so the ids use 1 to 16, numbered in the same order as the parent's
    // parameters.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.event1Container, 1);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.event5Container, 2);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivAudioFormatBack, 3);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.ivAudioPlay, 4);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.llFileName, 5);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.sbAudioFormat, 6);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvAudioFormatStart, 7);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvAudioPlayTime, 8);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvAudioTotalTime, 9);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvFileName, 10);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvFormatAac, 11);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvFormatFlac, 12);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvFormatM4a, 13);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvFormatMp3, 14);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvFormatWav, 15);
    sViewsWithIds.put(adad.qhuiwi.qdaj.R.id.tvStartFormat, 16);
  }

  public AudioFormatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 slots are the root plus sixteen ids; null means no included layouts are tracked.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }
  private AudioFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot n becomes argument n: event1Container at 1 is cast to StkEvent1Container, llFileName at
    // 5 to StkLinearLayout, and tvStartFormat at 16 comes last. A cast that does not match the
    // real view type throws ClassCastException when the binding is built, and a renumbered id
    // moves a view into the wrong field.
    super(bindingComponent, root, 0
        , (stark.common.basic.view.container.StkEvent1Container) bindings[1]
        , (stark.common.basic.view.container.StkEvent5Container) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (stark.common.basic.view.container.StkLinearLayout) bindings[5]
        , (android.widget.SeekBar) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // Tags the root view with this binding so a lookup from it returns this object.
    setRootTag(root);
    // Leaves the flag at 0x1, replacing the all-ones value the field starts with, so one rebind is
    // pending.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Every access to the flag is made under this binding's lock.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports true from construction or invalidation until the flag is cleared.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id and stores nothing, as the binding has no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 there are no observed fields, so this never asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clears the flag; there are no bound values to write to the views.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
