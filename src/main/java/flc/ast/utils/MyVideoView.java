package flc.ast.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The video view of the preview and edit screens: the platform VideoView, filling the size its
 * layout gives it (the platform's keeps the clip's shape), so that the picture, a frame drawn over
 * it and the edit made from that frame agree.
 */
public class MyVideoView extends VideoView {

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 0 as the default, each side takes the size its spec offers, or 0 when the spec is
        // unspecified. The clip's aspect ratio is never applied.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
