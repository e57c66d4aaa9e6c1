/*
 * Checks that FilterListAdapter binds each item's picture, name and selected state into its row.
 * Two items go into a real RecyclerView, which is measured and laid out under Robolectric. The
 * bound child views are then read back.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import adad.qhuiwi.qdaj.R;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import bean.FilterItem;

@RunWith(RobolectricTestRunner.class)
public class FilterListAdapterTest {

    /**
     * Builds an item through its public fields.
     */
    private static FilterItem item(int img, String name, boolean selected) {
        FilterItem item = new FilterItem();
        item.img = img;
        item.name = name;
        item.isSelected = selected;
        return item;
    }

    @Test
    public void bindsPictureNameAndSelection() {
        Context ctx = RuntimeEnvironment.getApplication();
        FilterListAdapter adapter = new FilterListAdapter();
        RecyclerView list = new RecyclerView(ctx);
        list.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        adapter.setList(Arrays.asList(item(R.drawable.yuantu1, "Original", true), item(R.drawable.t11, "Warm", false)));
        // Measuring and laying out make the list create and bind its children; without them
        // getChildCount would be 0.
        int spec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        list.measure(spec, spec);
        list.layout(0, 0, 1000, 1000);

        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        // Robolectric's shadow of the drawable records the resource id it was made from, so the
        // picture is compared by id.
        assertEquals(R.drawable.yuantu1, shadowOf(((ImageView) first.findViewById(R.id.ivFilterItemImg)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.t11, shadowOf(((ImageView) second.findViewById(R.id.ivFilterItemImg)).getDrawable()).getCreatedFromResId());
        assertEquals("Original", ((TextView) first.findViewById(R.id.tvFilterItemName)).getText().toString());
        assertEquals("Warm", ((TextView) second.findViewById(R.id.tvFilterItemName)).getText().toString());
        // Only the first item is selected, so the overlay is VISIBLE in its row and GONE in the
        // second.
        assertEquals(View.VISIBLE, first.findViewById(R.id.rlFilterItemSel).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.rlFilterItemSel).getVisibility());
    }
}
