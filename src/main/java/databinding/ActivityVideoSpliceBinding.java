/*
 * Keeps fixed references to the splice screen's ten views, handed in once by the subclass.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.utils.MyVideoView;

/**
 * Splice screen: the player, the clip list and its buttons.
 */
public abstract class ActivityVideoSpliceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGenerate;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final ImageView ivVideoSpliceAdd;

  /**
   * Only the RecyclerView itself is held; no adapter is attached here.
   */
  @NonNull
  public final RecyclerView rvVideoSplice;

  @NonNull
  public final SeekBar sbVideo;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDeriveVideo;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Typed MyVideoView, so the layout must use that class for this id.
   */
  @NonNull
  public final MyVideoView videoView;

  /**
   * The parameters are positional, in the same order as the subclass's indices 1 to 10. Same-typed
   * ones, like the four ImageViews or the three TextViews, can be swapped without a compile error.
   */
  public ActivityVideoSpliceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivGenerate, ImageView ivVideoPlay, ImageView ivVideoSpliceAdd,
      RecyclerView rvVideoSplice, SeekBar sbVideo, TextView tvCurrentTime,
      TextView tvDeriveVideo, TextView tvTotalTime, MyVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivGenerate = ivGenerate;
    this.ivVideoPlay = ivVideoPlay;
    this.ivVideoSpliceAdd = ivVideoSpliceAdd;
    this.rvVideoSplice = rvVideoSplice;
    this.sbVideo = sbVideo;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDeriveVideo = tvDeriveVideo;
    this.tvTotalTime = tvTotalTime;
    this.videoView = videoView;
  }
}
