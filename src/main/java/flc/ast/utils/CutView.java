package flc.ast.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The crop frame drawn over the video: a rectangle inset from this view's edges by the margins,
 * the part outside it dimmed.
 */
public class CutView extends View {
    private final Paint frame = new Paint();
    private final Paint shade = new Paint();
    private int marginLeft, marginTop, marginRight, marginBottom;

    public CutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frame.setStyle(Paint.Style.STROKE);
        // The 4 px stroke is centred on the frame's edge, so it reaches 2 px to either side.
        frame.setStrokeWidth(4);
        frame.setColor(Color.WHITE);
        shade.setColor(0x88000000);
    }

    /** Insets of the frame from the left, top, right and bottom edges, in pixels. */
    public void setMargin(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
        invalidate();
    }

    /** The frame's left, top, right and bottom edges in this view's pixels. */
    public float[] getCutArr() {
        // Right and bottom are measured from the far edges. For example, in a 1080 x 1920 view
        // with margins 100, 200, 100, 200, the frame is 100, 200, 980, 1720.
        return new float[]{marginLeft, marginTop, getWidth() - marginRight, getHeight() - marginBottom};
    }

    /**
     * This is the whole view's size, not the frame's.
     */
    public int getRectWidth() {
        return getWidth();
    }

    public int getRectHeight() {
        return getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float[] cut = getCutArr();
        // The four shade strips cover everything outside the frame without overlapping. Top and
        // bottom span the full width, and left and right span only the frame's height.
        canvas.drawRect(0, 0, getWidth(), cut[1], shade);
        canvas.drawRect(0, cut[3], getWidth(), getHeight(), shade);
        canvas.drawRect(0, cut[1], cut[0], cut[3], shade);
        canvas.drawRect(cut[2], cut[1], getWidth(), cut[3], shade);
        canvas.drawRect(cut[0], cut[1], cut[2], cut[3], frame);
    }
}
