/*
 * Holds the two views of the video picker, the back ImageView and the RecyclerView grid, as final
 * fields set once by the constructor from slots 1 and 2 of SelVideoBindingImpl's array.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Video picker: back button and the video grid.
 */
public abstract class SelVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelVideoBack;

  @NonNull
  public final RecyclerView rvSelVideoList;

  public SelVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelVideoBack, RecyclerView rvSelVideoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelVideoBack = ivSelVideoBack;
    this.rvSelVideoList = rvSelVideoList;
  }
}
