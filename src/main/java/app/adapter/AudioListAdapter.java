/*
 * Binds AudioItem rows for a RecyclerView. The adapter registers a span provider and one item
 * provider, and the item provider fills each item_audio row with the item's name, date and size, a
 * fixed icon, and a selected or unselected mark.
 */
package app.adapter;

import adad.qhuiwi.qdaj.R;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.AudioItem;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class AudioListAdapter extends StkProviderMultiAdapter<AudioItem> {
    public AudioListAdapter() {
        this.addItemProvider(new StkSingleSpanProvider<>(122));
        this.addItemProvider(new AudioItemProvider());
    }

    public class AudioItemProvider extends BaseItemProvider<Object> {
        @Override
        public int getLayoutId() {
            return R.layout.item_audio;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        /**
         * The untyped row object is cast to AudioItem, so the list must hold only AudioItem
         * values. Both branches set the mark because row views are recycled; without the else, a
         * reused row would keep the previous item's selected image.
         */
        @Override
        public void convert(@NonNull BaseViewHolder holder, Object o) {
            AudioItem item = (AudioItem) o;
            holder.setText(R.id.tvAudioItemName, item.name);
            holder.setText(R.id.tvAudioItemDate, item.date);
            holder.setText(R.id.tvAudioItemSize, item.size);
            holder.setImageResource(R.id.ivAudioItemImg, R.drawable.yinpin1);

            if (item.selected) {
                holder.setImageResource(R.id.ivAudioSelect, R.drawable.xuanzhong1);
            } else {
                holder.setImageResource(R.id.ivAudioSelect, R.drawable.weixuanzhong1);
            }
        }
    }
}
