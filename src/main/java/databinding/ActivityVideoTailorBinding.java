/*
 * Holds direct references to the views of the video crop screen, so code reaches the crop frame,
 * the player, the preset list, the seek bar, the time labels and the buttons without looking them
 * up by id. Every field is final and set once in the constructor. A subclass finds the views and
 * passes them in.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.utils.CutView;
import flc.ast.utils.MyVideoView;

/**
 * Crop screen: the player with the crop frame over it, the presets and the buttons.
 */
public abstract class ActivityVideoTailorBinding extends ViewDataBinding {
  @NonNull
  public final CutView cutView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGenerate;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final RecyclerView rvTailor;

  @NonNull
  public final SeekBar sbVideo;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDeriveVideo;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final MyVideoView videoView;

  /**
   * Views arrive by position only. Swapping two of the same type, such as the three TextViews,
   * still compiles but wires each field to the wrong label.
   */
  public ActivityVideoTailorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CutView cutView, ImageView ivBack, ImageView ivGenerate, ImageView ivVideoPlay,
      RecyclerView rvTailor, SeekBar sbVideo, TextView tvCurrentTime, TextView tvDeriveVideo,
      TextView tvTotalTime, MyVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cutView = cutView;
    this.ivBack = ivBack;
    this.ivGenerate = ivGenerate;
    this.ivVideoPlay = ivVideoPlay;
    this.rvTailor = rvTailor;
    this.sbVideo = sbVideo;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDeriveVideo = tvDeriveVideo;
    this.tvTotalTime = tvTotalTime;
    this.videoView = videoView;
  }
}
