package sound;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.demon.fmodsound.FmodSound;

import stark.common.basic.media.audio.IAudioPlayer;

/**
 * Plays a file through FMOD in the voice mode voiceMode. FMOD plays on a worker thread until the
 * sound ends or is stopped; the listener hears of the start and the end on the main thread. The
 * owner quits handlerThread when done.
 */
public class FmodAudioPlayerImpl implements IAudioPlayer {

    public int voiceMode = FmodSound.MODE_NORMAL;
    public HandlerThread handlerThread;
    public Handler workHandler;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public IListener listener;
    private String mPath;

    /** The context is the one FMOD is used in; the plain engine here needs nothing from it. */
    public FmodAudioPlayerImpl(Context context) {
        // Each player owns one worker thread, and the owner quits it when done.
        handlerThread = new HandlerThread("FmodAudioPlayer");
        handlerThread.start();
        workHandler = new Handler(handlerThread.getLooper());
    }

    @Override
    public void play(String path) {
        mPath = path;
        // The mode is read at call time, so a later change to voiceMode applies only to the next
        // play.
        int mode = voiceMode;
        // The sound playing now holds the worker until it ends: stop it first.
        FmodSound.INSTANCE.stopSound();
        workHandler.post(() -> {
            // Playing is reported before playSound, which holds this thread until the sound ends.
            // The real state is reported afterwards.
            changed(true);
            FmodSound.INSTANCE.playSound(path, mode);
            changed(FmodSound.INSTANCE.isPlaying());
        });
    }

    @Override
    public void pause() {
        FmodSound.INSTANCE.pauseSound();
        changed(false);
    }

    @Override
    public void resume() {
        // If nothing was paused, the last path plays again from its start. With no path yet,
        // nothing happens.
        if (FmodSound.INSTANCE.resumeSound()) {
            changed(true);
        } else if (mPath != null) {
            play(mPath);
        }
    }

    @Override
    public void stop() {
        FmodSound.INSTANCE.stopSound();
        changed(false);
    }

    @Override
    public boolean isPlaying() {
        return FmodSound.INSTANCE.isPlaying();
    }

    /** FMOD plays each preview from its start; its page shows no progress bar. */
    @Override
    public void seekTo(int ms) {
    }

    @Override
    public void setListener(IListener listener) {
        this.listener = listener;
    }

    private void changed(boolean playing) {
        // The listener is called on the main thread, in posting order. Calls made while no
        // listener is set are dropped.
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onPlayChange(playing);
            }
        });
    }
}
