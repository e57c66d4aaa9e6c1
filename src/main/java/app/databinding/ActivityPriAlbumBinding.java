/*
 * Holds typed, final references to the private-album layout's views, set once when the generated
 * subclass passes in the views it found by id. Screens reach the top bar, grid, no-data image and
 * delete bar through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Private album binding: the top bar with back, import and more, the grid, the no-data image and the
 * delete bar of multi-select mode.
 */
public abstract class ActivityPriAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPriAlbumAdd;

  @NonNull
  public final ImageView ivPriAlbumBack;

  @NonNull
  public final ImageView ivPriAlbumDelete;

  @NonNull
  public final ImageView ivPriAlbumMore;

  @NonNull
  public final ImageView ivPriAlbumNoData;

  @NonNull
  public final LinearLayout llPriAlbumDelete;

  @NonNull
  public final LinearLayout llPriAlbumTop;

  @NonNull
  public final RecyclerView rvPriAlbumList;

  /**
   * Parameters run in field-name order, not in the order the views are numbered. The subclass must
   * pass its mapped views position by position to match, or a view lands in the wrong field or its
   * cast fails.
   */
  public ActivityPriAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPriAlbumAdd, ImageView ivPriAlbumBack, ImageView ivPriAlbumDelete,
      ImageView ivPriAlbumMore, ImageView ivPriAlbumNoData, LinearLayout llPriAlbumDelete,
      LinearLayout llPriAlbumTop, RecyclerView rvPriAlbumList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPriAlbumAdd = ivPriAlbumAdd;
    this.ivPriAlbumBack = ivPriAlbumBack;
    this.ivPriAlbumDelete = ivPriAlbumDelete;
    this.ivPriAlbumMore = ivPriAlbumMore;
    this.ivPriAlbumNoData = ivPriAlbumNoData;
    this.llPriAlbumDelete = llPriAlbumDelete;
    this.llPriAlbumTop = llPriAlbumTop;
    this.rvPriAlbumList = rvPriAlbumList;
  }
}
