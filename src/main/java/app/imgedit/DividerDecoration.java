/*
 * Draws flat dividers between the items of a linear RecyclerView. getItemOffsets reserves a strip
 * spacing pixels thick below each item (vertical) or to its right (horizontal). onDraw paints that
 * same strip for each attached child, first with the theme's listDivider drawable if there is one,
 * then with a solid rect in the given colour. Because the painting happens in onDraw, the dividers
 * go down before the item views. Both steps use the orientation fixed in the constructor.
 */
package app.imgedit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    public int spacing = 1;
    public Paint dividerPaint;
    public Drawable divider;

    /**
     * Index 0 of the TypedArray read in the constructor refers to listDivider, the only entry
     * here.
     */
    public static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    public int orientation;

    public DividerDecoration(Context context, int orientation, int spacing, int color){
        // Only LinearLayoutManager.VERTICAL or HORIZONTAL is accepted; any other value throws with
        // the message "请输入正确的参数！" (please enter correct parameters).
        if (orientation != LinearLayoutManager.VERTICAL && orientation
                != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;

        //获取默认的divider
        TypedArray ta = context.obtainStyledAttributes(ATTRS);
        // The drawable may be null when the theme defines no list divider, which is why both draw
        // loops check for it. The TypedArray has to be recycled once read.
        divider = ta.getDrawable(0);
        ta.recycle();

        this.spacing = spacing;

        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(color);
        dividerPaint.setStyle(Paint.Style.FILL);

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Every item, including the last, gets the gap, so the end of the list also has a
            // trailing strip.
            outRect.set(0, 0, 0, spacing);
        } else {
            outRect.set(0, 0, spacing, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        //绘制分割线
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }

    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts past the right margin, where the getItemOffsets gap sits. For
            // example, a child ending at x=300 with rightMargin 4 and spacing 2 is filled from
            // x=304 to x=306, across the parent's padded height.
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = left + spacing;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (dividerPaint != null) {
                // This rect is drawn after the drawable over the same bounds, so an opaque colour
                // covers the drawable.
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();

        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + spacing;

            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }
}
