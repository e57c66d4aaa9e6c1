/*
 * Holds the four views of the records screen as final public fields, each set once by the
 * constructor that FormatRecordBindingImpl calls with its mapped views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Records screen.
 */
public abstract class FormatRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFormatRecordBack;

  @NonNull
  public final ImageView ivFormatRecordDelete;

  @NonNull
  public final TextView tvFormatRecordNull;

  @NonNull
  public final RecyclerView rvFormatRecordList;

  public FormatRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFormatRecordBack, ImageView ivFormatRecordDelete, TextView tvFormatRecordNull,
      RecyclerView rvFormatRecordList) {
    // The local field count goes to ViewDataBinding unchanged; FormatRecordBindingImpl passes 0,
    // as it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFormatRecordBack = ivFormatRecordBack;
    this.ivFormatRecordDelete = ivFormatRecordDelete;
    this.tvFormatRecordNull = tvFormatRecordNull;
    this.rvFormatRecordList = rvFormatRecordList;
  }
}
