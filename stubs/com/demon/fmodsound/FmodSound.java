/*
 * Stand-in for FmodSound (com.demon.fmodsound), the FMOD sound engine, which is native and not
 * served: plain, it plays and saves the file as it is, with no voice effect (the mode is taken and
 * left unused).
 */
package com.demon.fmodsound;

import android.media.MediaPlayer;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;

public final class FmodSound {
    public static final FmodSound INSTANCE = new FmodSound();

    public static final int MODE_NORMAL = 0;
    public static final int MODE_CHILD = 1;
    public static final int MODE_UNCLE = 2;
    public static final int MODE_ROBOT = 3;
    public static final int MODE_FUNNY = 4;
    public static final int MODE_ECHO = 5;
    public static final int MODE_CHORUS = 6;
    public static final int MODE_HORROR = 7;

    private MediaPlayer mPlayer;

    private FmodSound() {
    }

    /** Plays the file from its start in the mode; what was playing stops. */
    public synchronized void playSound(String path, int mode) {
        stopSound();
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
            mPlayer = player;
        } catch (Exception e) {
            Log.e("FmodSound", "cannot play " + path, e);
            player.release();
        }
    }

    public synchronized void pauseSound() {
        if (isPlaying()) {
            mPlayer.pause();
        }
    }

    /** Goes on after a pause, or plays the last file again once it ended; false if nothing is loaded. */
    public synchronized boolean resumeSound() {
        if (mPlayer == null) {
            return false;
        }
        mPlayer.start();
        return true;
    }

    public synchronized void stopSound() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    public synchronized boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    /** Writes the file in the mode to savePath: 0 when it is written, -1 otherwise. */
    public int saveSound(String path, int mode, String savePath) {
        return FileUtils.copy(path, savePath) ? 0 : -1;
    }
}
