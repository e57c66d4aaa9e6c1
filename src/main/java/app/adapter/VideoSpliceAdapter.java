/*
 * Lists path strings as item_video_splice rows. Each path is loaded as a bitmap thumbnail through
 * Glide, and a swap icon shows on every row except the last. Each bind stores its row number in
 * the shared convertCount field, which the last-row check then reads.
 */
package app.adapter;

import adad.qhuiwi.qdaj.R;

import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class VideoSpliceAdapter extends StkProviderMultiAdapter<String> {

    public VideoSpliceAdapter() {
        this.addItemProvider(new StkSingleSpanProvider<>(87));
        this.addItemProvider(new VideoSpliceItemProvider());
    }

    public class VideoSpliceItemProvider extends BaseItemProvider<Object> {

        @Override
        public int getLayoutId() {
            return R.layout.item_video_splice;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object o) {
            String path = (String) o;
            Glide.with(getContext()).asBitmap().load(path).into((ImageView) holder.getView(R.id.ivVideoSpliceItemImg));
            // The row's number, counted from 1, so the last row's swap icon hides however often the
            // rows are bound.
            convertCount = holder.getLayoutPosition() + 1;

            Log.e("TAG", "convert: " + VideoSpliceAdapter.this.getItemPosition(path));

            // With 4 items, binding position 3 gives convertCount 4, which equals getItemCount(),
            // so that row's icon hides; positions 0 to 2 show it. The check runs only at bind
            // time, so a row needs rebinding after the list length changes for its icon to follow.
            if (convertCount == VideoSpliceAdapter.this.getItemCount()) {
                holder.setVisible(R.id.ivVideoSpliceItemSwap, false);
            } else {
                holder.setVisible(R.id.ivVideoSpliceItemSwap, true);
            }


        }
    }

    /**
     * The number of the row bound last, counted from 1.
     */
    public int convertCount = 0;
}
