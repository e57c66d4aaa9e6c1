/*
 * Holds typed, final references to the public-album layout's views, filled once by the generated
 * subclass from the views it mapped by id. Screens reach the top bar with back, import and more,
 * the grid, the no-data image and the delete bar through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Public album binding: the top bar with back, import and more, the grid, the no-data image and the
 * delete bar of multi-select mode.
 */
public abstract class ActivityPubAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPubAlbumAdd;

  @NonNull
  public final ImageView ivPubAlbumBack;

  @NonNull
  public final ImageView ivPubAlbumDelete;

  @NonNull
  public final ImageView ivPubAlbumMore;

  @NonNull
  public final ImageView ivPubAlbumNoData;

  @NonNull
  public final LinearLayout llPubAlbumDelete;

  @NonNull
  public final LinearLayout llPubAlbumTop;

  @NonNull
  public final RecyclerView rvPubAlbumList;

  /**
   * Parameters are alphabetical by field name. The subclass's casts must match this order one for
   * one, or a view lands in the wrong field.
   */
  public ActivityPubAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPubAlbumAdd, ImageView ivPubAlbumBack, ImageView ivPubAlbumDelete,
      ImageView ivPubAlbumMore, ImageView ivPubAlbumNoData, LinearLayout llPubAlbumDelete,
      LinearLayout llPubAlbumTop, RecyclerView rvPubAlbumList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPubAlbumAdd = ivPubAlbumAdd;
    this.ivPubAlbumBack = ivPubAlbumBack;
    this.ivPubAlbumDelete = ivPubAlbumDelete;
    this.ivPubAlbumMore = ivPubAlbumMore;
    this.ivPubAlbumNoData = ivPubAlbumNoData;
    this.llPubAlbumDelete = llPubAlbumDelete;
    this.llPubAlbumTop = llPubAlbumTop;
    this.rvPubAlbumList = rvPubAlbumList;
  }
}
