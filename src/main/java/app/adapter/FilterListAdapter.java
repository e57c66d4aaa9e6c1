/*
 * Lists filters as image-and-name rows. Each FilterItem's drawable resource and name go into
 * item_filter, and the rlFilterItemSel overlay shows only on rows whose isSelected flag is set.
 */
package app.adapter;

import adad.qhuiwi.qdaj.R;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.FilterItem;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class FilterListAdapter extends StkProviderMultiAdapter<FilterItem> {

    public FilterListAdapter() {
        this.addItemProvider(new StkSingleSpanProvider<>(87));
        this.addItemProvider(new FilterItemProvider());
    }

    public class FilterItemProvider extends BaseItemProvider<Object> {
        @Override
        public int getLayoutId() {
            return R.layout.item_filter;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object o) {
            // item.img is passed straight through as a drawable resource id, so it must name an
            // existing drawable.
            FilterItem item = (FilterItem) o;
            holder.setImageResource(R.id.ivFilterItemImg, item.img);
            holder.setText(R.id.tvFilterItemName, item.name);
            if (item.isSelected) {
                holder.getView(R.id.rlFilterItemSel).setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE takes the overlay out of layout. Setting visibility
                // in both branches keeps recycled rows from showing a stale selection.
                holder.getView(R.id.rlFilterItemSel).setVisibility(View.GONE);
            }
        }
    }
}
