/*
 * Holds nine views as final fields that the constructor sets once: three ImageViews, a SeekBar,
 * three TextViews, a ScrollClipVideoTrackView and a MyVideoView. A subclass must look the views up
 * and pass them in the constructor's order. ViewDataBinding is set up first and the fields are
 * filled right after.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import flc.ast.utils.MyVideoView;

public abstract class VideoClipBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClipBack;

  @NonNull
  public final ImageView ivGenerate;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final SeekBar sbClipProgress;

  @NonNull
  public final TextView tvDeriveVideo;

  @NonNull
  public final TextView tvClipEnd;

  @NonNull
  public final TextView tvClipTime;

  @NonNull
  public final ScrollClipVideoTrackView clipTrackView;

  @NonNull
  public final MyVideoView videoView;

  /**
   * The parameter order is neither alphabetical nor grouped by type. clipTrackView comes eighth,
   * just before videoView, so match views to parameters by name.
   */
  public VideoClipBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClipBack, ImageView ivGenerate, ImageView ivVideoPlay, SeekBar sbClipProgress,
      TextView tvDeriveVideo, TextView tvClipEnd, TextView tvClipTime,
      ScrollClipVideoTrackView clipTrackView, MyVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClipBack = ivClipBack;
    this.ivGenerate = ivGenerate;
    this.ivVideoPlay = ivVideoPlay;
    this.sbClipProgress = sbClipProgress;
    this.tvDeriveVideo = tvDeriveVideo;
    this.tvClipEnd = tvClipEnd;
    this.tvClipTime = tvClipTime;
    this.clipTrackView = clipTrackView;
    this.videoView = videoView;
  }
}
