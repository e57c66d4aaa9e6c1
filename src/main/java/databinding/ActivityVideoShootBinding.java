/*
 * Keeps one fixed reference to each view of the shoot screen, passed in by the subclass once it
 * has found them.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

/**
 * Shoot screen binding: the camera view, the tap area over it with the countdown, the record time
 * and the flash, delay, start and tap-mode buttons.
 */
public abstract class ActivityVideoShootBinding extends ViewDataBinding {
  /**
   * A CameraView from the otaliastudios cameraview library, so the layout must declare that class
   * for this id.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVideoShootChu;

  @NonNull
  public final ImageView ivVideoShootDelay;

  @NonNull
  public final ImageView ivVideoShootLight;

  @NonNull
  public final ImageView ivVideoShootStart;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvRecordTime;

  /**
   * The parameter order is fixed and differs from the index order the subclass uses, so each
   * argument must follow the cast of its own index. The five ImageViews can be swapped without a
   * compile error.
   */
  public ActivityVideoShootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView cameraView, ImageView ivBack, ImageView ivVideoShootChu,
      ImageView ivVideoShootDelay, ImageView ivVideoShootLight, ImageView ivVideoShootStart,
      LinearLayout llContainer, TextView tvCountdown, TextView tvRecordTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.ivBack = ivBack;
    this.ivVideoShootChu = ivVideoShootChu;
    this.ivVideoShootDelay = ivVideoShootDelay;
    this.ivVideoShootLight = ivVideoShootLight;
    this.ivVideoShootStart = ivVideoShootStart;
    this.llContainer = llContainer;
    this.tvCountdown = tvCountdown;
    this.tvRecordTime = tvRecordTime;
  }
}
