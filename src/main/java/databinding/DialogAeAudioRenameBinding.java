/*
 * Keeps the rename dialog's four views in final fields, stored once in the constructor. The two
 * TextViews arrive by position, so a caller must pass cancel before confirm, or each field points
 * at the other label.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Rename dialog: the name, its clear button, cancel and confirm.
 */
public abstract class DialogAeAudioRenameBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  public DialogAeAudioRenameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, ImageView ivClear, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.ivClear = ivClear;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }
}
