/*
 * Holds typed, final references to the reverse screen's views: back, generate, the MyVideoView
 * player with its play icon, the seek bar, the two time labels and the export text. The generated
 * subclass fills them once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyVideoView;

/**
 * Reverse screen: back, the player with its play button, seek bar and times, generate and export.
 */
public abstract class ActivityVideoUpendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGenerate;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final SeekBar sbVideo;

  @NonNull
  public final TextView tvDeriveVideo;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final MyVideoView videoView;

  /**
   * Parameters are alphabetical by field name, and the subclass passes bindings[1] to bindings[8]
   * in that same order.
   */
  public ActivityVideoUpendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivGenerate, ImageView ivVideoPlay, SeekBar sbVideo,
      TextView tvDeriveVideo, TextView tvPlayTime, TextView tvTotalTime, MyVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivGenerate = ivGenerate;
    this.ivVideoPlay = ivVideoPlay;
    this.sbVideo = sbVideo;
    this.tvDeriveVideo = tvDeriveVideo;
    this.tvPlayTime = tvPlayTime;
    this.tvTotalTime = tvTotalTime;
    this.videoView = videoView;
  }
}
