/*
 * Holds typed, final references to the audio format screen's views: back, the play icon, the seek
 * bar with play and total time labels, the file-name row and label, five format labels (Aac, Flac,
 * M4a, Mp3, Wav), two start labels, and two event containers. The generated subclass fills each
 * field once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;

/**
 * Audio format screen.
 */
public abstract class AudioFormatBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final StkEvent5Container event5Container;

  @NonNull
  public final ImageView ivAudioFormatBack;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final StkLinearLayout llFileName;

  @NonNull
  public final SeekBar sbAudioFormat;

  @NonNull
  public final TextView tvAudioFormatStart;

  @NonNull
  public final TextView tvAudioPlayTime;

  @NonNull
  public final TextView tvAudioTotalTime;

  @NonNull
  public final TextView tvFileName;

  /**
   * Each format label is its own field, so any selection logic must handle them one by one. Adding
   * a format means a new field, a new constructor parameter and a new id slot in the subclass.
   */
  @NonNull
  public final TextView tvFormatAac;

  @NonNull
  public final TextView tvFormatFlac;

  @NonNull
  public final TextView tvFormatM4a;

  @NonNull
  public final TextView tvFormatMp3;

  @NonNull
  public final TextView tvFormatWav;

  @NonNull
  public final TextView tvStartFormat;

  /**
   * All sixteen views come in field-name order, and the subclass passes bindings[1] to
   * bindings[16] in that order, so a change to one list must be mirrored in the other.
   */
  public AudioFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, StkEvent5Container event5Container,
      ImageView ivAudioFormatBack, ImageView ivAudioPlay, StkLinearLayout llFileName,
      SeekBar sbAudioFormat, TextView tvAudioFormatStart, TextView tvAudioPlayTime,
      TextView tvAudioTotalTime, TextView tvFileName, TextView tvFormatAac, TextView tvFormatFlac,
      TextView tvFormatM4a, TextView tvFormatMp3, TextView tvFormatWav, TextView tvStartFormat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.event5Container = event5Container;
    this.ivAudioFormatBack = ivAudioFormatBack;
    this.ivAudioPlay = ivAudioPlay;
    this.llFileName = llFileName;
    this.sbAudioFormat = sbAudioFormat;
    this.tvAudioFormatStart = tvAudioFormatStart;
    this.tvAudioPlayTime = tvAudioPlayTime;
    this.tvAudioTotalTime = tvAudioTotalTime;
    this.tvFileName = tvFileName;
    this.tvFormatAac = tvFormatAac;
    this.tvFormatFlac = tvFormatFlac;
    this.tvFormatM4a = tvFormatM4a;
    this.tvFormatMp3 = tvFormatMp3;
    this.tvFormatWav = tvFormatWav;
    this.tvStartFormat = tvStartFormat;
  }
}
