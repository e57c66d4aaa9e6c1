/*
 * Holds the voice changer page's views as final fields: the play bar as a nested binding and the
 * list of voice types. Both are set once in the constructor, in that order.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Voice changer page: the play bar and the grid of voices.
 */
public abstract class FragmentAeVoiceChangeBinding extends ViewDataBinding {
  @NonNull
  public final IncludeAePlayBinding includePlay;

  @NonNull
  public final RecyclerView rvVoiceType;

  public FragmentAeVoiceChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeAePlayBinding includePlay, RecyclerView rvVoiceType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includePlay = includePlay;
    this.rvVoiceType = rvVoiceType;
  }
}
