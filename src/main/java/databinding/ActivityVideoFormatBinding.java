/*
 * Keeps one final reference to each view with an id in the video format layout. The subclass finds
 * them once and passes them to the constructor, and they do not change afterwards.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Video format screen: the player with its controls, the format buttons, the choice rows and the start button.
 */
public abstract class ActivityVideoFormatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final LinearLayout llFbl;

  @NonNull
  public final LinearLayout llFileName;

  @NonNull
  public final LinearLayout llMl;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout llZl;

  @NonNull
  public final SeekBar sbVideo;

  @NonNull
  public final TextView tvFbl;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFormat3gp;

  @NonNull
  public final TextView tvFormatAvi;

  @NonNull
  public final TextView tvFormatMkv;

  @NonNull
  public final TextView tvFormatMov;

  @NonNull
  public final TextView tvFormatMp4;

  @NonNull
  public final TextView tvMl;

  @NonNull
  public final TextView tvOriginalFormat;

  @NonNull
  public final TextView tvVideoFormatStart;

  @NonNull
  public final TextView tvVideoPlayTime;

  @NonNull
  public final TextView tvVideoTotalTime;

  @NonNull
  public final TextView tvZl;

  /**
   * A plain VideoView here, unlike the MyVideoView used by the rotate and splice bindings.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * _localFieldCount goes straight to ViewDataBinding and counts observable fields; the subclass
   * passes 0. The parameters must keep this order, since the subclass passes views by position,
   * and swapping two same-typed views, such as two TextViews, would compile but wire the wrong
   * view.
   */
  public ActivityVideoFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivVideoPlay, LinearLayout llFbl, LinearLayout llFileName,
      LinearLayout llMl, LinearLayout llVideo, LinearLayout llZl, SeekBar sbVideo, TextView tvFbl,
      TextView tvFileName, TextView tvFormat3gp, TextView tvFormatAvi, TextView tvFormatMkv,
      TextView tvFormatMov, TextView tvFormatMp4, TextView tvMl, TextView tvOriginalFormat,
      TextView tvVideoFormatStart, TextView tvVideoPlayTime, TextView tvVideoTotalTime,
      TextView tvZl, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument lands in the field of the same name. None is checked for null, so the @NonNull
    // marks rely on the caller.
    this.ivBack = ivBack;
    this.ivVideoPlay = ivVideoPlay;
    this.llFbl = llFbl;
    this.llFileName = llFileName;
    this.llMl = llMl;
    this.llVideo = llVideo;
    this.llZl = llZl;
    this.sbVideo = sbVideo;
    this.tvFbl = tvFbl;
    this.tvFileName = tvFileName;
    this.tvFormat3gp = tvFormat3gp;
    this.tvFormatAvi = tvFormatAvi;
    this.tvFormatMkv = tvFormatMkv;
    this.tvFormatMov = tvFormatMov;
    this.tvFormatMp4 = tvFormatMp4;
    this.tvMl = tvMl;
    this.tvOriginalFormat = tvOriginalFormat;
    this.tvVideoFormatStart = tvVideoFormatStart;
    this.tvVideoPlayTime = tvVideoPlayTime;
    this.tvVideoTotalTime = tvVideoTotalTime;
    this.tvZl = tvZl;
    this.videoView = videoView;
  }
}
