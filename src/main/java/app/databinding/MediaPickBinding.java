/*
 * Holds eight views of the media page as final public fields: two event containers and six
 * ImageViews, each set once by the constructor. A subclass maps the inflated views and passes them
 * in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Media page binding: two event containers and the six entry buttons.
 */
public abstract class MediaPickBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final StkEvent5Container event5Container;

  @NonNull
  public final ImageView ivFormatPlay;

  @NonNull
  public final ImageView ivLinkPlay;

  @NonNull
  public final ImageView ivLocalPlay;

  @NonNull
  public final ImageView ivPriAlbum;

  @NonNull
  public final ImageView ivPubAlbum;

  @NonNull
  public final ImageView ivTakeVideo;

  /**
   * The six ImageView parameters share one type, so a caller that swaps two of them still compiles
   * but binds each field to the other's view; the argument order must match the field each view
   * belongs to.
   */
  public MediaPickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, StkEvent5Container event5Container,
      ImageView ivFormatPlay, ImageView ivLinkPlay, ImageView ivLocalPlay, ImageView ivPriAlbum,
      ImageView ivPubAlbum, ImageView ivTakeVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.event5Container = event5Container;
    this.ivFormatPlay = ivFormatPlay;
    this.ivLinkPlay = ivLinkPlay;
    this.ivLocalPlay = ivLocalPlay;
    this.ivPriAlbum = ivPriAlbum;
    this.ivPubAlbum = ivPubAlbum;
    this.ivTakeVideo = ivTakeVideo;
  }
}
