package flc.ast.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/** The platform VideoView, as the layouts of the edit screens name it. */
public class MyVideoView extends VideoView {
    public MyVideoView(Context c, AttributeSet a) { super(c, a); }
}
