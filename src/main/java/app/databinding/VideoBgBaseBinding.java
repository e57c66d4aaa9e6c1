/*
 * Gives typed access to a layout's views: a subclass finds them and passes them in, and they stay
 * fixed for the binding's life. Besides plain image and text views, they include a MyVideoView, a
 * SeekBar, a TextStickerView and a StkRecycleView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.TextStickerView;

import flc.ast.utils.MyVideoView;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Video background binding: the ten views the constructor takes are stored.
 */
public abstract class VideoBgBaseBinding extends ViewDataBinding {
  /**
   * All ten fields are public and final, so callers read the views directly and none can be
   * swapped after construction.
   */
  @NonNull
  public final ImageView ivGenerate;

  @NonNull
  public final ImageView ivVideoBgBack;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final StkRecycleView rvBgColorList;

  @NonNull
  public final SeekBar sbVideo;

  @NonNull
  public final TextView tvDeriveVideo;

  @NonNull
  public final TextStickerView tvStickerViewText;

  @NonNull
  public final TextView tvVideoSbLeft;

  @NonNull
  public final TextView tvVideoSbRight;

  @NonNull
  public final MyVideoView videoView;

  /**
   * Parameters run in name order, from ivGenerate to videoView, not in layout order, so a subclass
   * must match each view to its parameter by name.
   */
  public VideoBgBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGenerate, ImageView ivVideoBgBack, ImageView ivVideoPlay,
      StkRecycleView rvBgColorList, SeekBar sbVideo, TextView tvDeriveVideo,
      TextStickerView tvStickerViewText, TextView tvVideoSbLeft, TextView tvVideoSbRight,
      MyVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGenerate = ivGenerate;
    this.ivVideoBgBack = ivVideoBgBack;
    this.ivVideoPlay = ivVideoPlay;
    this.rvBgColorList = rvBgColorList;
    this.sbVideo = sbVideo;
    this.tvDeriveVideo = tvDeriveVideo;
    this.tvStickerViewText = tvStickerViewText;
    this.tvVideoSbLeft = tvVideoSbLeft;
    this.tvVideoSbRight = tvVideoSbRight;
    this.videoView = videoView;
  }
}
