/*
 * Stand-in for FmodSound (com.demon.fmodsound), the FMOD sound engine, which is native and not
 * served: each voice is made by Debian's ffmpeg (found on PATH) with one audio filter chain a mode.
 * Normal: as it is; child: pitch up by half (asetrate x1.5, same length); uncle: pitch down
 * (x0.75); robot: every phase set alike (afftfilt), a metallic voice; funny: faster (atempo 1.6);
 * echo: aecho 400 ms; chorus: three delayed voices (chorus); horror: pitch down (x0.7) with an
 * echo. A preview is made into a cache file first, then played with the platform MediaPlayer.
 */
package com.demon.fmodsound;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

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

    /** The ffmpeg audio filter chain of each mode, by its number; MODE_NORMAL has none. */
    private static final String[] FILTERS = {
            null,
            "aresample=44100,asetrate=66150,aresample=44100,atempo=0.6666667",
            "aresample=44100,asetrate=33075,aresample=44100,atempo=1.3333333",
            "afftfilt=real='hypot(re,im)*sin(0)':imag='hypot(re,im)*cos(0)':win_size=512:overlap=0.75",
            "atempo=1.6",
            "aecho=0.8:0.88:400:0.5",
            "chorus=0.6:0.9:50|60|40:0.4|0.32|0.3:0.25|0.4|0.3:2|2.3|1.3",
            "aresample=44100,asetrate=30870,aresample=44100,atempo=1.4285714,aecho=0.8:0.88:250:0.5"
    };

    private MediaPlayer mPlayer;
    /** Counted down when the sound being played ends or is stopped. */
    private CountDownLatch mEnded;

    private FmodSound() {
    }

    /**
     * Plays the file from its start in the mode (made into a cache file first); what was playing
     * stops. Returns when it has played to its end or been stopped, so it is called off the main
     * thread, where the player's events come.
     */
    public void playSound(String path, int mode) {
        CountDownLatch ended = new CountDownLatch(1);
        synchronized (this) {
            stopSound();
            mEnded = ended;
        }
        String cache = new File(Utils.getApp().getCacheDir(), "fmod_play.wav").getPath();
        if (saveSound(path, mode, cache) == 0) {
            new Handler(Looper.getMainLooper()).post(() -> start(cache, ended));
        } else {
            ended.countDown();
        }
        try {
            ended.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private synchronized void start(String path, CountDownLatch ended) {
        // Counted down already if it was stopped, or replaced by a newer sound (which stops it).
        if (ended.getCount() == 0) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            player.setOnCompletionListener(mp -> {
                synchronized (this) {
                    if (mPlayer == mp) {
                        stopSound();
                    }
                }
            });
            player.start();
            mPlayer = player;
        } catch (Exception e) {
            Log.e("FmodSound", "cannot play " + path, e);
            player.release();
            ended.countDown();
        }
    }

    public synchronized void pauseSound() {
        if (isPlaying()) {
            mPlayer.pause();
        }
    }

    /** Goes on after a pause; false if nothing is loaded (never played, stopped or ended). */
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
        if (mEnded != null) {
            mEnded.countDown();
        }
    }

    public synchronized boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    /** Writes the file in the mode to savePath (its format follows the extension): 0 when it is written, -1 otherwise. */
    public int saveSound(String path, int mode, String savePath) {
        File out = new File(savePath);
        out.delete();
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-nostdin", "-v", "error", "-i", path, "-vn"));
        if (mode != MODE_NORMAL) {
            command.addAll(Arrays.asList("-af", FILTERS[mode]));
        }
        command.add(savePath);
        try {
            Process process = new ProcessBuilder(command).redirectOutput(ProcessBuilder.Redirect.DISCARD)
                    .redirectError(ProcessBuilder.Redirect.INHERIT).start();
            return process.waitFor() == 0 && out.length() > 0 ? 0 : -1;
        } catch (Exception e) {
            Log.e("FmodSound", "cannot write " + savePath, e);
            return -1;
        }
    }
}
