/*
 * Holds typed, final references to the text screen's views. These are the MyVideoView player with
 * play icon, seek bar and time labels; the TextStickerView drawn over it; the EditText for the
 * text; the colour list; and the back, generate, compose and export controls. The generated
 * subclass fills them once from the views it found by id.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.view.TextStickerView;
import flc.ast.utils.MyVideoView;

/**
 * Text screen: the player with the text sticker over it, the text entry, the colours and the buttons.
 */
public abstract class ActivityViewTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGenerate;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final ImageView ivVideoTextComp;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final SeekBar sbVideo;

  @NonNull
  public final TextView tvDeriveVideo;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextStickerView tvSticker;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final MyVideoView videoView;

  /**
   * Twelve views arrive in field-name order, EditText first and the player last. The subclass must
   * cast and pass them in exactly this sequence.
   */
  public ActivityViewTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etText, ImageView ivBack, ImageView ivGenerate, ImageView ivVideoPlay,
      ImageView ivVideoTextComp, RecyclerView rvColor, SeekBar sbVideo, TextView tvDeriveVideo,
      TextView tvPlayTime, TextStickerView tvSticker, TextView tvTotalTime, MyVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etText = etText;
    this.ivBack = ivBack;
    this.ivGenerate = ivGenerate;
    this.ivVideoPlay = ivVideoPlay;
    this.ivVideoTextComp = ivVideoTextComp;
    this.rvColor = rvColor;
    this.sbVideo = sbVideo;
    this.tvDeriveVideo = tvDeriveVideo;
    this.tvPlayTime = tvPlayTime;
    this.tvSticker = tvSticker;
    this.tvTotalTime = tvTotalTime;
    this.videoView = videoView;
  }
}
