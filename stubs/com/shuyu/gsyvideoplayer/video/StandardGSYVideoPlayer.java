/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer, which is not served here: a plain player view
 * around the platform VideoView, with a back button in its corner.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final VideoView mVideoView;
    private final ImageView mBackButton;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(mBackButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    /** Sets the video to play: a file path or a link. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // Ignores cacheWithPlay and title, which GSYVideoPlayer uses to cache while playing and to
        // show the title.
        mVideoView.setVideoURI(Uri.parse(url));
        return true;
    }

    public void startPlayLogic() {
        mVideoView.start();
    }

    public ImageView getBackButton() {
        return mBackButton;
    }
}
