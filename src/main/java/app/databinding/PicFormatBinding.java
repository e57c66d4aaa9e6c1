/*
 * Holds twelve views of the picture format screen as final public fields, each set once by the
 * constructor from views a subclass has mapped out of the inflated layout. No variables or
 * listeners live here; callers reach the views only through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;

/**
 * Picture format screen: back button, the picture, the original format, the format buttons, the
 * name row and start (FormatConvertBindingImpl maps the views to these fields).
 */
public abstract class PicFormatBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final StkEvent5Container event5Container;

  @NonNull
  public final ImageView ivPicFormatBack;

  @NonNull
  public final ImageView ivFormat;

  @NonNull
  public final StkLinearLayout llFileName;

  @NonNull
  public final StkLinearLayout llPicFormatBottom;

  @NonNull
  public final TextView tvFormatFileName;

  @NonNull
  public final TextView tvFormatJpg;

  @NonNull
  public final TextView tvFormatPng;

  @NonNull
  public final TextView tvFormatWebp;

  @NonNull
  public final TextView tvPicFormatStart;

  @NonNull
  public final TextView tvFormatChose;

  /**
   * Six parameters are TextViews, two are ImageViews and two are StkLinearLayouts, so swapped
   * arguments of one type still compile and silently bind a field to another view. Subclasses must
   * follow this order: containers, back button, picture, the two rows, then the six labels.
   */
  public PicFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, StkEvent5Container event5Container,
      ImageView ivPicFormatBack, ImageView ivFormat, StkLinearLayout llFileName,
      StkLinearLayout llPicFormatBottom, TextView tvFormatFileName, TextView tvFormatJpg,
      TextView tvFormatPng, TextView tvFormatWebp, TextView tvPicFormatStart,
      TextView tvFormatChose) {
    // _localFieldCount is handed to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.event5Container = event5Container;
    this.ivPicFormatBack = ivPicFormatBack;
    this.ivFormat = ivFormat;
    this.llFileName = llFileName;
    this.llPicFormatBottom = llPicFormatBottom;
    this.tvFormatFileName = tvFormatFileName;
    this.tvFormatJpg = tvFormatJpg;
    this.tvFormatPng = tvFormatPng;
    this.tvFormatWebp = tvFormatWebp;
    this.tvPicFormatStart = tvPicFormatStart;
    this.tvFormatChose = tvFormatChose;
  }
}
