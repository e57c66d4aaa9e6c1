/*
 * Exposes the concat and mix page's views as final fields: the frame that hosts ads, the add
 * button and the list of picked files. They are assigned once in the constructor, in the order the
 * subclass passes them.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Concat/mix page: ad container, the picked files and the add button.
 */
public abstract class FragmentAeConcatBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView ivAddAudio;

  @NonNull
  public final RecyclerView rvAudio;

  public FragmentAeConcatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ImageView ivAddAudio, RecyclerView rvAudio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.ivAddAudio = ivAddAudio;
    this.rvAudio = rvAudio;
  }
}
