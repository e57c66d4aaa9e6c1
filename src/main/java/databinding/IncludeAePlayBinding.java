/*
 * Keeps the play bar's eight views in final fields. FragmentAeRetBindingImpl and
 * FragmentAeVoiceChangeBindingImpl each build their own instance over the included bar, so the
 * pages share the layout but not the objects. The constructor stores the views in parameter order.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The play bar of the audio edit pages: ad container, file name, playing sign, play/pause button and the time row.
 */
public abstract class IncludeAePlayBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView ivPlayAnim;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final LinearLayout playTimeContainer;

  @NonNull
  public final SeekBar sbPlayTime;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPlayTime;

  /**
   * Three TextViews and two ImageViews arrive by position only. Swapping tvDuration and
   * tvPlayTime, or ivPlayAnim and ivPlayPause, still compiles but points each field at the other
   * view.
   */
  public IncludeAePlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ImageView ivPlayAnim, ImageView ivPlayPause, LinearLayout playTimeContainer, SeekBar sbPlayTime, TextView tvAudioName, TextView tvDuration, TextView tvPlayTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.ivPlayAnim = ivPlayAnim;
    this.ivPlayPause = ivPlayPause;
    this.playTimeContainer = playTimeContainer;
    this.sbPlayTime = sbPlayTime;
    this.tvAudioName = tvAudioName;
    this.tvDuration = tvDuration;
    this.tvPlayTime = tvPlayTime;
  }
}
