/*
 * Provides the shared screen for building a list of audio clips; subclasses implement executeEdit
 * to process them. The path from the "path" argument and each file picked through the system
 * picker are added to the adapter's paths list. The adapter shares one player with the fragment,
 * which pauses it in onPause and stops it when the view is destroyed. Subclasses turn adapter
 * items into EpAudio objects with createEpAudio and run their edit with createEditorListener,
 * which opens the result preview on success; when that preview returns RESULT_OK, this screen
 * passes the result on and finishes.
 */
package com.valtaza.audio.edit;

import VideoHandle.EpAudio;
import VideoHandle.OnEditorListener;

import adad.qhuiwi.qdaj.R;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;

import adapter.AudioConcatAdapter;

import databinding.FragmentAeConcatBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.IntentUtil;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;

public abstract class BaseAudioConcatMixFragment extends BaseNoModelFragment<FragmentAeConcatBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_ae_concat;
    }

    @Override
    public void initData() {

    }

    /**
     * Request codes that tell a picked file apart from the preview screen's result.
     */
    private static final int REQ_AUDIO = 1;
    private static final int REQ_SAVE = 2;

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        String audioPath = null;
        if (bundle != null) {
            audioPath = bundle.getString("path");
        }
        mAudioPlayer = new AudioPlayerImpl();
        // The adapter gets the same player so its items and this fragment control one playback.
        mAdapter = new AudioConcatAdapter(mAudioPlayer);
        // Without a path the list starts empty.
        if (audioPath != null) {
            mAdapter.paths.add(audioPath);
            mAdapter.notifyDataSetChanged();
        }
        mDataBinding.rvAudio.setAdapter(mAdapter);
        mDataBinding.ivAddAudio.setOnClickListener(this::onPickAudioClick);
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.adContainer);
    }

    private void onPickAudioClick(View view) {
        IntentUtil.pickAudio(this, REQ_AUDIO);
    }

    public AudioConcatAdapter mAdapter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_AUDIO) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            Uri audioUri = data.getData();
            if (audioUri == null) {
                return;
            }
            // Converts the picked content Uri to a file path before adding it.
            String audioPath = UriUtils.uri2File(audioUri).getAbsolutePath();
            if (!TextUtils.isEmpty(audioPath)) {
                mAdapter.paths.add(audioPath);
                mAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQ_SAVE) {
            if (resultCode == Activity.RESULT_OK) {
                // Forwards the preview's Intent, which carries the saved file's Uri, to this
                // activity's caller.
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            }
        }
    }

    private IAudioPlayer mAudioPlayer;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only while playing.
        if (mAudioPlayer != null && mAudioPlayer.isPlaying()) {
            mAudioPlayer.pause();
        }
    }

    public abstract void executeEdit();

    /**
     * Turns clip times in milliseconds into seconds: start 1500 and end 4000 give a 1.5 s start
     * and a 2.5 s duration. An end before the start gives duration 0.
     */
    public EpAudio createEpAudio(@NonNull AudioConcatAdapter.AudioItem item) {
        EpAudio epAudio = new EpAudio(item.path);
        float startS = item.clip.getStartTime() / 1000f;
        float durationS = item.clip.getEndTime() / 1000f - startS;
        epAudio.clip(startS, durationS < 0 ? 0 : durationS);
        return epAudio;
    }

    public OnEditorListener createEditorListener(final String outputPath) {
        return new OnEditorListener() {
            @Override
            public void onSuccess() {
                dismissDialog();
                AudioRetActivity.startForRet(BaseAudioConcatMixFragment.this, outputPath, REQ_SAVE);
            }

            @Override
            public void onFailure() {
                dismissDialog();
                ToastUtils.showShort(getString(R.string.handle_failure));
                // A failed edit's output file is deleted.
                FileUtils.delete(outputPath);
            }

            @Override
            public void onProgress(float progress) {

            }
        };
    }

    /**
     * Uses reflection, so the subclass needs a public no-argument constructor; if creation fails
     * the stack trace is printed and null is returned.
     */
    public static BaseAudioConcatMixFragment newInstance(Class<? extends BaseAudioConcatMixFragment> fragmentClass, @NonNull String audioPath) {
        BaseAudioConcatMixFragment fragment = null;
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
}
