/*
 * Checks DividerDecoration in both list orientations by drawing it over a laid-out list and
 * capturing only the rectangles painted with its paint. It also checks that the constructor
 * rejects any other orientation.
 */
package app.imgedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DividerDecorationTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * A 100 x 100 list of three 20 x 20 items, laid out, with the decoration; returns the strips it
     * draws (the second strip starts after item 2, so it also shows the offsets were applied).
     */
    private List<RectF> drawn(int orientation) {
        // The expected strips below are 2 pixels thick, matching the 2 passed here.
        DividerDecoration divider = new DividerDecoration(ctx, orientation, 2, Color.RED);
        RecyclerView list = new RecyclerView(ctx);
        list.setLayoutManager(new LinearLayoutManager(ctx, orientation, false));
        list.addItemDecoration(divider);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = new View(ctx);
                item.setLayoutParams(new RecyclerView.LayoutParams(20, 20));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        int exactly100 = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        list.measure(exactly100, exactly100);
        list.layout(0, 0, 100, 100);
        List<RectF> strips = new ArrayList<>();
        // drawRect records rectangles instead of painting them. The paint is compared by identity,
        // so any other drawing stays out of the list.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(float left, float top, float right, float bottom, @NonNull Paint paint) {
                if (paint == divider.dividerPaint) {
                    strips.add(new RectF(left, top, right, bottom));
                }
            }
        };
        // onDraw is called directly with a fresh State, so only the decoration draws, not the
        // list's children.
        divider.onDraw(canvas, list, new RecyclerView.State());
        return strips;
    }

    @Test
    public void drawsDividersBetweenItemsOfAVerticalList() {
        List<RectF> strips = drawn(LinearLayoutManager.VERTICAL);
        // Three items give three strips, one after each item, the last included.
        assertEquals(3, strips.size());
        // Item 0 spans 0 to 20, so its strip covers 20 to 22 across the full width of 100. The
        // offset pushes item 1 to 22 to 42, so the next strip is 42 to 44.
        assertEquals(new RectF(0, 20, 100, 22), strips.get(0));
        assertEquals(new RectF(0, 42, 100, 44), strips.get(1));
    }

    @Test
    public void drawsDividersBetweenItemsOfAHorizontalList() {
        List<RectF> strips = drawn(LinearLayoutManager.HORIZONTAL);
        assertEquals(3, strips.size());
        // These are the same numbers along the x axis: strips at 20 to 22 and 42 to 44, each the
        // full height.
        assertEquals(new RectF(20, 0, 22, 100), strips.get(0));
        assertEquals(new RectF(42, 0, 44, 100), strips.get(1));
    }

    @Test
    public void refusesAnotherOrientation() {
        // LinearLayoutManager uses 0 for horizontal and 1 for vertical, so 2 is neither and the
        // constructor throws.
        assertThrows(IllegalArgumentException.class, () -> new DividerDecoration(ctx, 2, 2, Color.RED));
    }
}
