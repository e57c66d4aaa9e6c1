/*
 * Shows colour swatches. Each ColorItem row in item_color is filled with the colour parsed from
 * the item's string, and the selected swatch gets the shape_color background on llColorSelected
 * while other swatches have theirs cleared.
 */
package app.adapter;

import adad.qhuiwi.qdaj.R;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.ColorItem;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.view.container.StkRelativeLayout;

public class ColorListAdapter extends StkProviderMultiAdapter<ColorItem> {

    public ColorListAdapter() {
        this.addItemProvider(new StkSingleSpanProvider<>(32));
        this.addItemProvider(new ColorItemProvider());
    }

    public class ColorItemProvider extends BaseItemProvider<Object> {
        @Override
        public int getLayoutId() {
            return R.layout.item_color;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object o) {
            ColorItem item = (ColorItem) o;
            StkRelativeLayout rlColorItem = holder.getView(R.id.rlColorItem);
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for an unparsable string, so a malformed item.color makes
            // the bind fail.
            rlColorItem.setBackgroundColor(Color.parseColor(item.color));
            if (item.selected) {
                holder.getView(R.id.llColorSelected).setBackgroundResource(R.drawable.shape_color);
            } else {
                // Clearing the background matters because row views are reused; otherwise a
                // recycled row would still show the outline.
                holder.getView(R.id.llColorSelected).setBackground(null);
            }
        }
    }
}
