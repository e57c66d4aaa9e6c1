/*
 * Holds eight views of the link playback screen as final public fields, each set once by the
 * constructor. PlayLinkBindingImpl supplies them from slots 1 to 8 of its mapped array, in the
 * same order as the parameters.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Link playback screen: link entry, history list, its empty view and two event containers.
 */
public abstract class PlayLinkBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final StkEvent5Container event5Container;

  @NonNull
  public final EditText etPlayLink;

  @NonNull
  public final ImageView ivPlayLinkBack;

  @NonNull
  public final ImageView ivSearchLink;

  @NonNull
  public final TextView noRecordView;

  @NonNull
  public final RecyclerView rvLinkList;

  @NonNull
  public final TextView tvClearRecord;

  /**
   * Parameters follow slot order: the containers first, then the EditText, two ImageViews,
   * noRecordView, the RecyclerView and tvClearRecord. The two ImageViews or the two TextViews can
   * be swapped without a compile error, so their order matters.
   */
  public PlayLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, StkEvent5Container event5Container, EditText etPlayLink,
      ImageView ivPlayLinkBack, ImageView ivSearchLink, TextView noRecordView,
      RecyclerView rvLinkList, TextView tvClearRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.event5Container = event5Container;
    this.etPlayLink = etPlayLink;
    this.ivPlayLinkBack = ivPlayLinkBack;
    this.ivSearchLink = ivSearchLink;
    this.noRecordView = noRecordView;
    this.rvLinkList = rvLinkList;
    this.tvClearRecord = tvClearRecord;
  }
}
