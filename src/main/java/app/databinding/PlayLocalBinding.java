/*
 * Holds six views of the local videos screen as final public fields, each set once by the
 * constructor; PlayLocalBindingImpl passes them from slots 1 to 6 of its mapped array in parameter
 * order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Local videos screen: back button, the video grid, its empty view and the bottom bar.
 */
public abstract class PlayLocalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView ivPlayLocalBack;

  @NonNull
  public final ImageView ivPlayLocalDelete;

  @NonNull
  public final TextView noVideoView;

  @NonNull
  public final RecyclerView rvVideoList;

  @NonNull
  public final TextView tvPlayLocalImport;

  /**
   * The two ImageViews and the two TextViews each share a type, so swapping either pair compiles
   * yet binds the wrong view; keep the order in step with PlayLocalBindingImpl.
   */
  public PlayLocalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBar, ImageView ivPlayLocalBack, ImageView ivPlayLocalDelete,
      TextView noVideoView, RecyclerView rvVideoList, TextView tvPlayLocalImport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.ivPlayLocalBack = ivPlayLocalBack;
    this.ivPlayLocalDelete = ivPlayLocalDelete;
    this.noVideoView = noVideoView;
    this.rvVideoList = rvVideoList;
    this.tvPlayLocalImport = tvPlayLocalImport;
  }
}
