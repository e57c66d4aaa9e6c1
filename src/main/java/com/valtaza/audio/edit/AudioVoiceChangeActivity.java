/*
 * Opens the voice-change screen for an audio path and wires the title bar's right-hand save action
 * to the fragment's executeVoiceChange. The fragment is created once and cached, so later
 * getFragmentBy calls return the same instance that the save action calls.
 */
package com.valtaza.audio.edit;

import adad.qhuiwi.qdaj.R;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.hjq.bar.TitleBar;

public class AudioVoiceChangeActivity extends BaseAudioCommonActivity {

    private AudioVoiceChangeFragment mFragment;

    public static void start(Context context, String audioPath) {
        // Passes a null request code, so this start asks for no result.
        startForRet(context, AudioVoiceChangeActivity.class, audioPath, null);
    }

    @Override
    public @NonNull Fragment getFragmentBy(String audioPath) {
        if (mFragment == null) {
            mFragment = (AudioVoiceChangeFragment) BaseAudioPlayFragment.newInstance(AudioVoiceChangeFragment.class, audioPath);
        }
        return mFragment;
    }

    @Override
    public void onConfigTitleBar(TitleBar titleBar) {
        super.onConfigTitleBar(titleBar);
        titleBar.setTitle(R.string.ae_audio_voice_change);
        titleBar.setRightTitle(R.string.save);
    }

    @Override
    public void onRightClick(View v) {
        // A tap before the fragment exists does nothing.
        if (mFragment != null) {
            mFragment.executeVoiceChange();
        }
    }

}
