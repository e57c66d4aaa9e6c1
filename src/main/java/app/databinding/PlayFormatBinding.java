/*
 * Holds twenty-two views of the convert-and-play screen as final public fields: the VideoView with
 * its SeekBar, time labels and play button, five format labels, the rows llFbl, llFileName, llMl
 * and llZl with their texts, and the start button. PlayFormatBindingImpl fills them by passing
 * slots 1 to 22 of its mapped array in the constructor's parameter order, so field order and slot
 * order match one to one.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Convert-and-play screen: the player with its controls, the format buttons, the choice rows and the start button.
 */
public abstract class PlayFormatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView fblText;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView format3gp;

  @NonNull
  public final TextView formatAvi;

  @NonNull
  public final TextView formatMkv;

  @NonNull
  public final TextView formatMov;

  @NonNull
  public final TextView formatMp4;

  @NonNull
  public final LinearLayout llFbl;

  @NonNull
  public final LinearLayout llFileName;

  @NonNull
  public final LinearLayout llMl;

  @NonNull
  public final LinearLayout llZl;

  @NonNull
  public final TextView mlText;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView sourceInfo;

  @NonNull
  public final TextView timeCurrent;

  @NonNull
  public final TextView timeTotal;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final TextView zlText;

  /**
   * Thirteen parameters are TextViews and five are LinearLayouts, so two swapped arguments of the
   * same type compile and bind each field to the other's view. Any new parameter needs its slot
   * added in PlayFormatBindingImpl at the same position.
   */
  public PlayFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView fblText, TextView fileName, TextView format3gp,
      TextView formatAvi, TextView formatMkv, TextView formatMov, TextView formatMp4,
      LinearLayout llFbl, LinearLayout llFileName, LinearLayout llMl, LinearLayout llZl,
      TextView mlText, ImageView playButton, SeekBar seekBar, TextView sourceInfo,
      TextView timeCurrent, TextView timeTotal, LinearLayout titleView, TextView tvStart,
      VideoView videoView, TextView zlText) {
    // PlayFormatBindingImpl passes 0 here because the screen observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.fblText = fblText;
    this.fileName = fileName;
    this.format3gp = format3gp;
    this.formatAvi = formatAvi;
    this.formatMkv = formatMkv;
    this.formatMov = formatMov;
    this.formatMp4 = formatMp4;
    this.llFbl = llFbl;
    this.llFileName = llFileName;
    this.llMl = llMl;
    this.llZl = llZl;
    this.mlText = mlText;
    this.playButton = playButton;
    this.seekBar = seekBar;
    this.sourceInfo = sourceInfo;
    this.timeCurrent = timeCurrent;
    this.timeTotal = timeTotal;
    this.titleView = titleView;
    this.tvStart = tvStart;
    this.videoView = videoView;
    this.zlText = zlText;
  }
}
