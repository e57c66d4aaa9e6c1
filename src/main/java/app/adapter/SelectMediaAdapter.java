/*
 * Shows SelectMediaEntity thumbnails in item_sel_video. Each row loads the entity's path through
 * Glide, formats its duration with TimeUtil.getMmss, and shows a checked or unchecked mark. The
 * adapter-wide lengthMode decides whether the duration label is visible on every row.
 */
package app.adapter;

import adad.qhuiwi.qdaj.R;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.picselect.entity.SelectMediaEntity;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.TimeUtil;

public class SelectMediaAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    /**
     * A value of 0 shows the duration label; any other value hides it. A change only affects rows
     * bound afterwards, so the adapter must be refreshed for visible rows to follow.
     */
    public int lengthMode = 0;

    public SelectMediaAdapter() {
        this.addItemProvider(new StkSingleSpanProvider<>(116));
        this.addItemProvider(new SelectMediaItemProvider());
    }


    public class SelectMediaItemProvider extends BaseItemProvider<Object> {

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
            SelectMediaEntity item = (SelectMediaEntity) o;
            Glide.with(getContext()).load(item.getPath()).into((ImageView) holder.getView(R.id.ivSelVideoItemImg));
            holder.setText(R.id.tvSelVideoItemLength, TimeUtil.getMmss(item.getDuration()));

            // The mark comes from the entity's own checked flag, so toggling a selection means
            // updating the entity and rebinding its row.
            if (item.isChecked()) {
                holder.setImageResource(R.id.ivSelVideoItemSel, R.drawable.xuanzhong1);
            } else {
                holder.setImageResource(R.id.ivSelVideoItemSel, R.drawable.weixuanzhong1);
            }

            if (lengthMode == 0) {
                holder.setVisible(R.id.tvSelVideoItemLength, true);
            } else {
                holder.setVisible(R.id.tvSelVideoItemLength, false);
            }
        }
    }
}
