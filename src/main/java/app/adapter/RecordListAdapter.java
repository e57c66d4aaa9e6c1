/*
 * Renders RecordItem rows showing a title, a completion label, a percentage with a matching
 * progress bar, and the format. The thumbnail comes from item.path through Glide when flag is 0,
 * and is the fixed yinpin1 drawable otherwise. A play icon appears only on selected rows.
 */
package app.adapter;

import adad.qhuiwi.qdaj.R;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.RecordItem;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class RecordListAdapter extends StkProviderMultiAdapter<RecordItem> {
    public RecordListAdapter() {
        this.addItemProvider(new StkSingleSpanProvider<>(122));
        this.addItemProvider(new RecordItemProvider());
    }

    public class RecordItemProvider extends BaseItemProvider<Object> {
        @Override
        public int getLayoutId() {
            return R.layout.item_record;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object o) {
            RecordItem item = (RecordItem) o;
            holder.setText(R.id.tvRecordItemName, item.title);
            // A status of true gives "已完成" (completed) and false gives "未完成" (not completed).
            holder.setText(R.id.tvRecordItemComp, item.status ? "已完成" : "未完成");
            // The same progress value feeds both the label and the bar, so a progress of 45 shows
            // "45%" with the bar at 45 on its scale.
            holder.setText(R.id.tvRecordItemPro, item.progress + "%");
            holder.setText(R.id.tvRecordItemFormat, item.format);
            ((ProgressBar) holder.getView(R.id.pbFormat)).setProgress(item.progress);

            if (item.flag == 0) {
                Glide.with(getContext()).load(item.path).into((ImageView) holder.getView(R.id.ivRecordItemImg));
            } else {
                holder.setImageResource(R.id.ivRecordItemImg, R.drawable.yinpin1);
            }

            // Visibility is set in both branches so a recycled row does not keep a previous item's
            // play icon.
            if (item.isSelected) {
                holder.setVisible(R.id.ivRecordItemPlay, true);
            } else {
                holder.setVisible(R.id.ivRecordItemPlay, false);
            }
        }
    }
}
