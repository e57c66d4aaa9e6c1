/*
 * Shows VideoItem thumbnails in the item_sel_video layout but always hides its duration label.
 * Each row loads item.path through Glide and, only while selectMode is on, shows a mark chosen by
 * the item's select flag.
 */
package app.adapter;

import adad.qhuiwi.qdaj.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.VideoItem;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SelectVideoAdapter extends StkProviderMultiAdapter<VideoItem> {
    public SelectVideoAdapter() {
        this.addItemProvider(new StkSingleSpanProvider<>(116));
        this.addItemProvider(new SelectVideoItemProvider());
    }

    /**
     * While false, no selection marks are shown at all, whatever each item's select says.
     */
    public boolean selectMode = false;

    public class SelectVideoItemProvider extends BaseItemProvider<Object> {
        @Override
        public int getLayoutId() {
            return R.layout.item_sel_video;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object o) {
            VideoItem item = (VideoItem) o;
            Glide.with(getContext()).load(item.path).into((ImageView) holder.getView(R.id.ivSelVideoItemImg));
            // The shared layout carries a duration label this adapter has no data for, so the
            // label is hidden on every bind.
            holder.getView(R.id.tvSelVideoItemLength).setVisibility(View.GONE);

            // Flipping selectMode only affects rows bound afterwards; visible rows need a refresh
            // to show or hide their marks.
            if (selectMode) {
                holder.getView(R.id.ivSelVideoItemSel).setVisibility(View.VISIBLE);
                if (item.select) {
                    holder.setImageResource(R.id.ivSelVideoItemSel, R.drawable.xuanzhong1);
                } else {
                    holder.setImageResource(R.id.ivSelVideoItemSel, R.drawable.weixuanzhong1);
                }
            } else {
                holder.getView(R.id.ivSelVideoItemSel).setVisibility(View.GONE);
            }
        }
    }
}
