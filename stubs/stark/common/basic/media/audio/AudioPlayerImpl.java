/*
 * Stand-in for the maker's base library (stark.common.basic), which is not served: IAudioPlayer
 * through the platform MediaPlayer, on the main thread; the time is told twice a second while playing.
 */
package stark.common.basic.media.audio;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Plays one file at a time through a synchronously prepared MediaPlayer; each start, pause, stop
 * or completion passes through changed, which cancels the pending tick and runs it once, and the
 * tick repeats every 500 ms while playing.
 */
public class AudioPlayerImpl implements IAudioPlayer {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mPlayer;
    private String mPath;
    private IListener mListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mPlayer != null && mListener != null) {
                mListener.onUpdatePlayTime(mPlayer.getCurrentPosition(), mPlayer.getDuration());
            }
            if (isPlaying()) {
                mHandler.postDelayed(this, 500);
            }
        }
    };

    @Override
    public void play(String path) {
        stop();
        mPath = path;
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
        } catch (Exception e) {
            Log.e("AudioPlayerImpl", "cannot play " + path, e);
            player.release();
            return;
        }
        player.setOnCompletionListener(mp -> changed(false));
        mPlayer = player;
        player.start();
        changed(true);
    }

    @Override
    public void pause() {
        if (isPlaying()) {
            mPlayer.pause();
            changed(false);
        }
    }

    @Override
    public void resume() {
        if (mPlayer == null) {
            if (mPath != null) {
                play(mPath);
            }
        } else if (!mPlayer.isPlaying()) {
            mPlayer.start();
            changed(true);
        }
    }

    @Override
    public void stop() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
            changed(false);
        }
    }

    @Override
    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    @Override
    public void seekTo(int ms) {
        if (mPlayer != null) {
            mPlayer.seekTo(ms);
        }
    }

    @Override
    public void setListener(IListener listener) {
        mListener = listener;
    }

    private void changed(boolean playing) {
        mHandler.removeCallbacks(mTick);
        mTick.run();
        if (mListener != null) {
            mListener.onPlayChange(playing);
        }
    }
}
