/*
 * Holds the audio picker's four views in final fields, assigned once in the constructor. Two of
 * them are TextViews, so a caller must keep their order, selAudioNoData before tvSelAudioImport,
 * or each field points at the other label.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Audio picker: back button, the audio list, the view shown when there is no audio, and import.
 */
public abstract class SelAudioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelAudioBack;

  @NonNull
  public final RecyclerView rvSelAudioList;

  @NonNull
  public final TextView selAudioNoData;

  @NonNull
  public final TextView tvSelAudioImport;

  public SelAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelAudioBack, RecyclerView rvSelAudioList, TextView selAudioNoData, TextView tvSelAudioImport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelAudioBack = ivSelAudioBack;
    this.rvSelAudioList = rvSelAudioList;
    this.selAudioNoData = selAudioNoData;
    this.tvSelAudioImport = tvSelAudioImport;
  }
}
