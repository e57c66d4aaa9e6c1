/*
 * Holds twelve views as final fields: two event containers, one ImageView and nine StkLinearLayout
 * entries. A subclass looks them up and passes them to the constructor, which calls
 * ViewDataBinding first and then stores each one once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;

public abstract class VideoEditBaseBinding extends ViewDataBinding {
  /**
   * event1Container and event5Container have distinct types, StkEvent1Container and
   * StkEvent5Container, so passing them in swapped positions does not compile.
   */
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final StkEvent5Container event5Container;

  @NonNull
  public final ImageView ivTakeVideo;

  /**
   * The nine StkLinearLayout fields share one type, so the compiler cannot catch two of them
   * passed in swapped positions.
   */
  @NonNull
  public final StkLinearLayout llVideoBg;

  @NonNull
  public final StkLinearLayout llVideoCut;

  @NonNull
  public final StkLinearLayout llVideoFilter;

  @NonNull
  public final StkLinearLayout llVideoRotate;

  @NonNull
  public final StkLinearLayout llVideoSpeed;

  @NonNull
  public final StkLinearLayout llVideoSplice;

  @NonNull
  public final StkLinearLayout llVideoTailor;

  @NonNull
  public final StkLinearLayout llVideoText;

  @NonNull
  public final StkLinearLayout llVideoUpend;

  /**
   * Parameters follow name order: the two containers, then ivTakeVideo, then llVideoBg through
   * llVideoUpend alphabetically. A caller must pass views in this order.
   */
  public VideoEditBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, StkEvent5Container event5Container,
      ImageView ivTakeVideo, StkLinearLayout llVideoBg, StkLinearLayout llVideoCut,
      StkLinearLayout llVideoFilter, StkLinearLayout llVideoRotate,
      StkLinearLayout llVideoSpeed, StkLinearLayout llVideoSplice,
      StkLinearLayout llVideoTailor, StkLinearLayout llVideoText,
      StkLinearLayout llVideoUpend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.event5Container = event5Container;
    this.ivTakeVideo = ivTakeVideo;
    this.llVideoBg = llVideoBg;
    this.llVideoCut = llVideoCut;
    this.llVideoFilter = llVideoFilter;
    this.llVideoRotate = llVideoRotate;
    this.llVideoSpeed = llVideoSpeed;
    this.llVideoSplice = llVideoSplice;
    this.llVideoTailor = llVideoTailor;
    this.llVideoText = llVideoText;
    this.llVideoUpend = llVideoUpend;
  }
}
