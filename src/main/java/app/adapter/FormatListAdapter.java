/*
 * Lists format names as text items. Each FormatItem fills tvDialogFormatItem in item_format, and
 * the selected one gets the shape_import background. Unlike most sibling adapters, it registers an
 * StkEmptyProvider rather than a span provider.
 */
package app.adapter;

import adad.qhuiwi.qdaj.R;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.FormatItem;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class FormatListAdapter extends StkProviderMultiAdapter<FormatItem> {
    public FormatListAdapter() {
        this.addItemProvider(new StkEmptyProvider<>(112));
        this.addItemProvider(new FormatItemProvider());
    }

    public class FormatItemProvider extends BaseItemProvider<Object> {
        @Override
        public int getLayoutId() {
            return R.layout.item_format;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object o) {
            FormatItem item = (FormatItem) o;
            holder.setText(R.id.tvDialogFormatItem, item.name);
            if (item.selected) {
                holder.setBackgroundResource(R.id.tvDialogFormatItem, R.drawable.shape_import);
            } else {
                // A resource id of 0 removes the background, which undoes shape_import when a
                // recycled row shows an unselected item.
                holder.setBackgroundResource(R.id.tvDialogFormatItem, 0);
            }
        }
    }
}
