/*
 * Plays one audio file and keeps its controls in step with the player. newInstance stores the path
 * as the "path" argument; initView reads it, builds the player through createAudioPlayer,
 * registers this page as its listener and wires the play/pause button and the optional seek bar,
 * and initData then starts playback. From there the player calls back onPlayChange and
 * onUpdatePlayTime, which redraw the icons, seek bar and time labels, and onDestroyView stops it.
 * Subclasses supply the views and may override createAudioPlayer to use another IAudioPlayer.
 */
package com.valtaza.audio.edit;

import adad.qhuiwi.qdaj.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.FileUtils;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.TimeUtil;

/**
 * A page that plays the audio file of its "path" argument as soon as it shows, with a play/pause
 * button; the name, time and progress views are optional (null when the page has none).
 */
public abstract class BaseAudioPlayFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> implements IAudioPlayer.IListener {

    /**
     * Stays null when the page has no arguments, and initData then plays nothing.
     */
    protected String mOriAudioPath;
    protected IAudioPlayer mAudioPlayer;

    /** Returns null if the class can't be made, for example without a public no-arg constructor. */
    public static BaseAudioPlayFragment<?> newInstance(Class<? extends BaseAudioPlayFragment<?>> fragmentClass, String audioPath) {
        // Left null if creating or configuring the instance throws, so callers must check the
        // result.
        BaseAudioPlayFragment<?> fragment = null;
        try {
            fragment = fragmentClass.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("path", audioPath);
            fragment.setArguments(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragment;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            mOriAudioPath = getArguments().getString("path");
        }
        // The player exists only after initView. initData, onDestroyView and the click and seek
        // handlers use it unchecked, so initView must run first.
        mAudioPlayer = createAudioPlayer();
        mAudioPlayer.setListener(this);
        if (getAudioNameView() != null) {
            getAudioNameView().setText(FileUtils.getFileName(mOriAudioPath));
        }
        // getPlayPauseView is used without a null check here and in onPlayChange, as is
        // getPlayAnimView there, so subclasses must return real views for both.
        getPlayPauseView().setOnClickListener(v -> {
            if (mAudioPlayer.isPlaying()) {
                mAudioPlayer.pause();
            } else {
                mAudioPlayer.resume();
            }
        });
        SeekBar seekBar = getPlayTimeSeekBar();
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only drags by the user seek. The setProgress calls in onUpdatePlayTime
                    // report fromUser false, so they don't feed back into seekTo. The progress is
                    // in ms, since the max is the duration.
                    if (fromUser) {
                        mAudioPlayer.seekTo(progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(mOriAudioPath)) {
            mAudioPlayer.play(mOriAudioPath);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mAudioPlayer.stop();
    }

    public @NonNull IAudioPlayer createAudioPlayer() {
        return new AudioPlayerImpl();
    }

    @Override
    public void onPlayChange(boolean isPlaying) {
        getPlayPauseView().setImageResource(isPlaying ? R.drawable.zanting1 : R.drawable.bofang1);
        getPlayAnimView().setVisibility(isPlaying ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onUpdatePlayTime(int curMs, int durationMs) {
        if (getPlayTimeSeekBar() != null) {
            // Max is set before progress so a position past the old max isn't clamped, e.g. 62000
            // of a 185000 ms file lands at 62000.
            getPlayTimeSeekBar().setMax(durationMs);
            getPlayTimeSeekBar().setProgress(curMs);
        }
        if (getPlayTimeView() != null) {
            getPlayTimeView().setText(TimeUtil.getMmss(curMs));
        }
        if (getDurationView() != null) {
            getDurationView().setText(TimeUtil.getMmss(durationMs));
        }
    }

    public abstract TextView getAudioNameView();

    public abstract TextView getDurationView();

    public abstract ImageView getPlayAnimView();

    public abstract ImageView getPlayPauseView();

    public abstract SeekBar getPlayTimeSeekBar();

    public abstract TextView getPlayTimeView();
}
