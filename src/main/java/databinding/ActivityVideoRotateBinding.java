/*
 * Keeps fixed references to the rotate screen's views. The subclass sets them once through the
 * constructor after it has found them in the layout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyVideoView;

/**
 * Rotate screen: back, the player with its play button, seek bar and times, the left, right and
 * mirror choices (each in a frame that marks it chosen), generate and export.
 */
public abstract class ActivityVideoRotateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGenerate;

  /**
   * The three choice icons ivTurnJx, ivTurnLeft and ivTurnRight pair with the frames viewTurnJx,
   * viewTurnLeft and viewTurnRight below.
   */
  @NonNull
  public final ImageView ivTurnJx;

  @NonNull
  public final ImageView ivTurnLeft;

  @NonNull
  public final ImageView ivTurnRight;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDeriveVideo;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Of type MyVideoView, so the layout must use that class for this id.
   */
  @NonNull
  public final MyVideoView videoView;

  @NonNull
  public final LinearLayout viewTurnJx;

  @NonNull
  public final LinearLayout viewTurnLeft;

  @NonNull
  public final LinearLayout viewTurnRight;

  /**
   * Arguments are positional, so the subclass must pass them in this order, and same-typed ones,
   * like the six ImageViews, can be swapped without a compile error. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public ActivityVideoRotateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivGenerate, ImageView ivTurnJx, ImageView ivTurnLeft,
      ImageView ivTurnRight, ImageView ivVideoPlay, SeekBar seekBar, TextView tvCurrentTime,
      TextView tvDeriveVideo, TextView tvTotalTime, MyVideoView videoView, LinearLayout viewTurnJx,
      LinearLayout viewTurnLeft, LinearLayout viewTurnRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivGenerate = ivGenerate;
    this.ivTurnJx = ivTurnJx;
    this.ivTurnLeft = ivTurnLeft;
    this.ivTurnRight = ivTurnRight;
    this.ivVideoPlay = ivVideoPlay;
    this.seekBar = seekBar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDeriveVideo = tvDeriveVideo;
    this.tvTotalTime = tvTotalTime;
    this.videoView = videoView;
    this.viewTurnJx = viewTurnJx;
    this.viewTurnLeft = viewTurnLeft;
    this.viewTurnRight = viewTurnRight;
  }
}
