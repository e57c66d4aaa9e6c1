/*
 * Holds the five views of a bottom navigation bar, one FrameLayout and four ImageViews, as final
 * fields that the constructor sets once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BottomNavBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flHome;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMy;

  @NonNull
  public final ImageView ivTurn;

  /**
   * The super call hands the component, root and local field count to ViewDataBinding, and then
   * each view argument goes into the field of the same name.
   */
  public BottomNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flHome, ImageView ivEdit, ImageView ivHome, ImageView ivMy, ImageView ivTurn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flHome = flHome;
    this.ivEdit = ivEdit;
    this.ivHome = ivHome;
    this.ivMy = ivMy;
    this.ivTurn = ivTurn;
  }
}
