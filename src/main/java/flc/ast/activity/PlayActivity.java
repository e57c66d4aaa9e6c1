package flc.ast.activity;

import adad.qhuiwi.qdaj.R;

import android.view.View;

import app.databinding.VideoPlayerBaseBinding;

import flc.ast.BaseAc;

/**
 * Plays the video at videoUri, a file path or a link, in the player; its back button closes it.
 */
public class PlayActivity extends BaseAc<VideoPlayerBaseBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_play;
    }

    @Override
    public void initView() {
        mDataBinding.videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player's own back button leaves the screen the same way the system back key
                // does.
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        // videoUri must already be set here, since initData reads the static field when the screen
        // opens.
        mDataBinding.videoPlayer.setUp(videoUri, true, "");
        // Playback starts as soon as the source is set, without a tap.
        mDataBinding.videoPlayer.startPlayLogic();
    }

    /**
     * This is static, so it must be set before the activity is opened.
     */
    public static String videoUri;
}
