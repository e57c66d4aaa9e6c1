/*
 * Keeps the video preview screen's nine views as final fields: the back button, the player and its
 * controls, the two time labels and the three save buttons. They are set once in the constructor.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyVideoView;

/**
 * Preview screen binding: the player with play button, times and seek bar, and the three save
 * buttons.
 */
public abstract class TakeCompBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTakeCompBack;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDownloadBtn;

  @NonNull
  public final TextView tvSavePriBtn;

  @NonNull
  public final TextView tvSavePubBtn;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final MyVideoView videoView;

  /**
   * Parameters follow the field order, not the layout order. TakeCompBindingImpl reorders its
   * slots to fit, so tvSavePriBtn takes the tvSavePri view and tvSavePubBtn the tvSavePub view.
   */
  public TakeCompBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTakeCompBack, ImageView ivVideoPlay, SeekBar sbProgress, TextView tvCurrentTime,
      TextView tvDownloadBtn, TextView tvSavePriBtn, TextView tvSavePubBtn, TextView tvTotalTime,
      MyVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTakeCompBack = ivTakeCompBack;
    this.ivVideoPlay = ivVideoPlay;
    this.sbProgress = sbProgress;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDownloadBtn = tvDownloadBtn;
    this.tvSavePriBtn = tvSavePriBtn;
    this.tvSavePubBtn = tvSavePubBtn;
    this.tvTotalTime = tvTotalTime;
    this.videoView = videoView;
  }
}
