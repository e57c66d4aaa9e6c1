/*
 * Shows a list of plain strings, one per item_link row, with an StkEmptyProvider registered
 * alongside the text provider.
 */
package app.adapter;

import adad.qhuiwi.qdaj.R;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class LinkListAdapter extends StkProviderMultiAdapter<String> {
    public LinkListAdapter() {
        this.addItemProvider(new StkEmptyProvider<>(50));
        this.addItemProvider(new LinkItemProvider());
    }

    public class LinkItemProvider extends BaseItemProvider<Object> {
        @Override
        public int getLayoutId() {
            return R.layout.item_link;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object o) {
            // The row object is cast straight to String, so any non-String element in the list
            // throws ClassCastException when it is bound.
            holder.setText(R.id.tvLinkItem, (String) o);
        }
    }
}
