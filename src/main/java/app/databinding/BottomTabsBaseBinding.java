/*
 * Holds four tab containers as final StkLinearLayout fields that the constructor sets.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;

public abstract class BottomTabsBaseBinding extends ViewDataBinding {
  /**
   * The four tab fields are final and are set only in the constructor, so a binding keeps the same
   * containers for its whole life.
   */
  @NonNull
  public final StkLinearLayout llTab1;

  @NonNull
  public final StkLinearLayout llTab2;

  @NonNull
  public final StkLinearLayout llTab3;

  @NonNull
  public final StkLinearLayout llTab4;

  public BottomTabsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkLinearLayout llTab1, StkLinearLayout llTab2, StkLinearLayout llTab3,
      StkLinearLayout llTab4, TextView tvTab1, TextView tvTab2, TextView tvTab3,
      TextView tvTab4) {
    // ViewDataBinding must be built before any field is assigned, because Java requires the super
    // call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.llTab3 = llTab3;
    this.llTab4 = llTab4;
  }
}
