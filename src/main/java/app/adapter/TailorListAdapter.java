/*
 * Renders TailorItem tiles with a drawable and a name in item_tailor. The selected tile gets the
 * xuankuang1 frame on its container and fully white text, while every other tile has a
 * shape_tailor background behind its image and dimmed text.
 */
package app.adapter;

import adad.qhuiwi.qdaj.R;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.TailorItem;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class TailorListAdapter extends StkProviderMultiAdapter<TailorItem> {
    public TailorListAdapter() {
        this.addItemProvider(new StkSingleSpanProvider<>(85));
        this.addItemProvider(new TailorItemProvider());
    }

    public class TailorItemProvider extends BaseItemProvider<Object> {
        @Override
        public int getLayoutId() {
            return R.layout.item_tailor;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object o) {
            TailorItem item = (TailorItem) o;
            holder.setImageResource(R.id.ivTailorItemImg, item.imgSrc);
            holder.setText(R.id.tvTailorItemName, item.name);

            // The two branches move the background between the container and the image, so each
            // branch must clear the one the other sets; otherwise a recycled tile could show both.
            if (item.selected) {
                holder.getView(R.id.llTailorItem).setBackgroundResource(R.drawable.xuankuang1);
                holder.getView(R.id.ivTailorItemImg).setBackground(null);
                holder.setTextColor(R.id.tvTailorItemName, Color.parseColor("#FFFFFF"));
            } else {
                holder.getView(R.id.llTailorItem).setBackground(null);
                holder.getView(R.id.ivTailorItemImg).setBackgroundResource(R.drawable.shape_tailor);
                // #4DFFFFFF is white with alpha 0x4D, which is 77 of 255 or about 30% opaque.
                holder.setTextColor(R.id.tvTailorItemName, Color.parseColor("#4DFFFFFF"));
            }
        }
    }
}
