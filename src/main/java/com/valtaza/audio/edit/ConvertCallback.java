/*
 * Receives the result of the WAV conversion started by AudioVoiceChangeFragment and updates that
 * fragment. On success it posts a PlayConvertedRunnable to the fragment's root view, so the switch
 * to the WAV file runs on the UI thread. On failure it deletes the partial file and clears
 * mConvertWavPath, so the fragment keeps its original source and does not delete the file again at
 * destruction.
 */
package com.valtaza.audio.edit;

import VideoHandle.OnEditorListener;

import adad.qhuiwi.qdaj.R;

import com.blankj.utilcode.util.ToastUtils;

import com.blankj.utilcode.util.FileUtils;

class ConvertCallback implements OnEditorListener {
    final AudioVoiceChangeFragment fragment;
    final String path;

    ConvertCallback(AudioVoiceChangeFragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public void onSuccess() {
        fragment.dismissDialog();
        fragment.mDataBinding.getRoot().post(new PlayConvertedRunnable(this));
        ToastUtils.showShort(R.string.convert_success);
    }

    @Override
    public void onFailure() {
        fragment.dismissDialog();
        FileUtils.delete(path);
        fragment.mConvertWavPath = null;
        ToastUtils.showShort(R.string.convert_fail);
    }

    @Override
    public void onProgress(float progress) {
    }
}
