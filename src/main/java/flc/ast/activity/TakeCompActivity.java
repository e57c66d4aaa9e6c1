/*
 * Plays back the clip at the static videoPath with a seek bar and labels for elapsed and total
 * time. moveToAlbum shows a dialog and posts a MoveToAlbumTask 500 ms later, with type 0, 1 or 2
 * chosen in onClickCallback by the clicked view's id. initData reads the duration and calls
 * setPlayer only when a path is set. mTaskUpdateTime reposts itself every 500 ms on mHandler to
 * refresh the label and bar. startTime and stopTime add and remove it, and completion, the pause
 * click and onStop stop it. onResume restarts playback from 1 ms whenever the screen returns.
 */
package flc.ast.activity;

import adad.qhuiwi.qdaj.R;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;


import flc.ast.BaseAc;

import databinding.TakeCompBinding;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

public class TakeCompActivity extends BaseAc<TakeCompBinding> {

    /**
     * Set by TakeVideoActivity after recording, and read by SaveVideoCallback as the source of the
     * copy.
     */
    public static String videoPath;

    /**
     * startTime and stopTime must use the same instance, since removeCallbacks only clears posts
     * made on that handler.
     */
    private Handler mHandler = new Handler();
    /**
     * Duration in milliseconds; the seek bar and total label are both derived from it.
     */
    private long videoLength;

    private void moveToAlbum(String hint, int type) {
        showDialog(hint);
        // MoveToAlbumTask gets this activity and the type; SaveVideoCallback, built from such a
        // task, dismisses the dialog after copying.
        new Handler().postDelayed(new MoveToAlbumTask(this, type), 500);
    }

    private void setPlayer() {
        mHandler = new Handler();
        // The seek bar counts in seconds taken from the duration in milliseconds, so a 95000 ms
        // clip gives 95.
        mDataBinding.sbProgress.setMax((int) (videoLength / 1000));
        mDataBinding.tvCurrentTime.setText("00:00");
        mDataBinding.tvTotalTime.setText(TimeUtil.getMmss(videoLength));
        mDataBinding.sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // progress is kept in seconds, the player seeks in milliseconds
                mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
            }
        });
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvCurrentTime.setText("00:00");
                mDataBinding.sbProgress.setProgress(0);
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang1);
                // On completion the player goes back to 1 ms and the bar to 0, and the repeating
                // update is removed so it does not keep running while stopped.
                mp.seekTo(1);
                stopTime();
            }
        });
    }

    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            // Integer division matches the bar's unit of seconds, so 95400 ms becomes 95.
            mDataBinding.sbProgress.setProgress(mDataBinding.videoView.getCurrentPosition() / 1000);
            // The runnable reposts itself every 500 ms until stopTime removes it.
            mHandler.postDelayed(this, 500);
        }
    };

    private void startTime() {
        // post runs the first update at once rather than after a delay.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void initData() {
        // Without a path, setPlayer never runs.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        videoLength = MediaUtil.getDuration(videoPath);
        setPlayer();
    }

    @Override
    public void initView() {
        mDataBinding.ivTakeCompBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.tvDownloadBtn.setOnClickListener(this);
        mDataBinding.tvSavePriBtn.setOnClickListener(this);
        mDataBinding.tvSavePubBtn.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_take_comp;
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivVideoPlay:
                // One view toggles playback: the icon, the player state and the time updates
                // change together.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang1);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.tvDownloadVideo:
                moveToAlbum(getString(R.string.save_video_ing), 0);
                break;
            case R.id.tvSavePub:
                moveToAlbum(getString(R.string.save_video_ing), 1);
                break;
            case R.id.tvSavePri:
                moveToAlbum(getString(R.string.save_video_ing), 2);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen rewinds to 1 ms and starts playing, whatever the position was
        // before.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
        mDataBinding.videoView.start();
        startTime();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the label updates while the screen is not visible; onResume posts them again.
        stopTime();
    }
}
