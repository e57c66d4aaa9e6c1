/*
 * Holds the views of a video capture screen, namely a CameraView, three ImageViews and a TextView,
 * as final fields that the constructor fills once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

public abstract class TakeVideoBaseBinding extends ViewDataBinding {
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView ivTakeVideoBack;

  @NonNull
  public final ImageView ivTakeVideoReversal;

  @NonNull
  public final ImageView ivTakeVideoStart;

  @NonNull
  public final TextView tvTakeVideoTime;

  /**
   * Calls ViewDataBinding first with the component, root and local field count, then stores each
   * view in the field of the same name; the fields are never reassigned.
   */
  public TakeVideoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView cameraView, ImageView ivTakeVideoBack, ImageView ivTakeVideoReversal,
      ImageView ivTakeVideoStart, TextView tvTakeVideoTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.ivTakeVideoBack = ivTakeVideoBack;
    this.ivTakeVideoReversal = ivTakeVideoReversal;
    this.ivTakeVideoStart = ivTakeVideoStart;
    this.tvTakeVideoTime = tvTakeVideoTime;
  }
}
