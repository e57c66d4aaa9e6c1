package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Records screen: a the back button, b the clear button, c the empty view, d the record list.
 */
public abstract class FormatRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView a;

  @NonNull
  public final ImageView b;

  @NonNull
  public final TextView c;

  @NonNull
  public final RecyclerView d;

  public FormatRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView a, ImageView b, TextView c, RecyclerView d) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
  }
}
