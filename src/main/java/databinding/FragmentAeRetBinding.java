/*
 * Gives the preview page's views as final fields: the play bar as a nested binding rather than a
 * plain view, plus the name and save labels. All three are set once in the constructor.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Preview page: the play bar, the name (tap to rename) and the save button.
 */
public abstract class FragmentAeRetBinding extends ViewDataBinding {
  @NonNull
  public final IncludeAePlayBinding includePlay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSave;

  public FragmentAeRetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeAePlayBinding includePlay, TextView tvName, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includePlay = includePlay;
    this.tvName = tvName;
    this.tvSave = tvSave;
  }
}
