/*
 * Runs on the UI thread after a successful conversion to show the WAV file's name and, when the
 * player exists, play it and make it the fragment's current source file.
 */
package com.valtaza.audio.edit;

import com.blankj.utilcode.util.FileUtils;

class PlayConvertedRunnable implements Runnable {
    private final ConvertCallback callback;

    PlayConvertedRunnable(ConvertCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.mDataBinding.includePlay.tvAudioName.setText(FileUtils.getFileName(callback.path));
        if (callback.fragment.mFmodAudioPlayer != null) {
            callback.fragment.mFmodAudioPlayer.play(callback.path);
            // From here on, previews and executeVoiceChange read the WAV copy instead of the
            // original file.
            callback.fragment.mOriAudioPath = callback.path;
        }
    }
}
