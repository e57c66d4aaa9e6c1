/*
 * Plays back the file in the inherited mOriAudioPath through the player views returned by the
 * getters, lets the user choose a new base name, and on save copies the file off the main thread.
 * The chosen name lives in mNewName, which the rename dialog's listener writes and the save task
 * reads; the save task takes the extension from the source file. The new file's Uri goes back to
 * the launching screen as RESULT_OK, and the screen finishes whether or not the copy worked.
 */
package com.valtaza.audio.edit;

import adad.qhuiwi.qdaj.R;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import databinding.FragmentAeRetBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.ObservableEmitter;

/**
 * Previews an edited temporary file and copies it to public storage under a chosen name. The
 * temporary file is deleted when the screen closes, whether or not it was saved.
 */
public class AudioRetFragment extends BaseAudioPlayFragment<FragmentAeRetBinding> {

    private AudioRenameDialog mRenameDialog;
    /**
     * Holds a base name without extension until saveAudioFile appends one.
     */
    String mNewName;

    @Override
    public int onCreate() {
        return R.layout.fragment_ae_ret;
    }

    @Override
    public void initView() {
        super.initView();
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.includePlay.adContainer);
        mDataBinding.tvName.setText(FileUtils.getFileNameNoExtension(mOriAudioPath));
        mDataBinding.tvName.setOnClickListener(this::onRenameClick);
        mDataBinding.tvSave.setOnClickListener(this::onSaveClick);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the rename dialog so it does not stay open after the view is gone.
        hideRenameDialog();
        // The preview file is a work copy, so it is removed once the screen closes, even if saving
        // failed or was never attempted; a rotation keeps it for the recreated screen.
        if (getActivity().isFinishing()) {
            FileUtils.delete(mOriAudioPath);
        }
    }

    private void hideRenameDialog() {
        if (mRenameDialog != null) {
            mRenameDialog.dismiss();
            mRenameDialog = null;
        }
    }

    private void onRenameClick(View view) {
        showRenameDialog();
    }

    private void onSaveClick(View view) {
        saveAudioFile();
    }

    private void saveAudioFile() {
        // This progress dialog is closed again in accept, on success or failure.
        showDialog(getString(R.string.save));
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                // With no rename, the source name is used, e.g. /work/take.mp3 gives "take".
                if (TextUtils.isEmpty(mNewName)) {
                    mNewName = FileUtils.getFileNameNoExtension(mOriAudioPath);
                }
                // Appends the source file's extension, so "voice" with source take.mp3 becomes
                // "voice.mp3".
                mNewName += new StringBuilder(".").append(FileUtils.getFileExtension(mOriAudioPath)).toString();
                // accept treats a null Uri as a failed copy.
                emitter.onNext(FileP2pUtil.copyPrivateAudioToPublic(getActivity(), mOriAudioPath, mNewName));
            }

            @Override
            public void accept(Uri uri) {
                dismissDialog();
                if (uri != null) {
                    ToastUtils.showShort(R.string.save_sys_folder_tip);
                    Intent it = new Intent();
                    it.setData(uri);
                    // The caller reads the saved file's Uri from the result Intent's data.
                    getActivity().setResult(Activity.RESULT_OK, it);
                } else {
                    ToastUtils.showShort(R.string.save_failure);
                }
                // Finishing makes isFinishing true, so onDestroyView deletes the preview file.
                getActivity().finish();
            }
        });
    }

    private void showRenameDialog() {
        // The dialog is built once and reused; its listener updates both mNewName and the shown
        // name.
        if (mRenameDialog == null) {
            mRenameDialog = new AudioRenameDialog(getContext());
            mRenameDialog.setListener(new AudioRenameDialog.RenameListener() {
                @Override
                public void onRename(String newName) {
                    mNewName = newName;
                    mDataBinding.tvName.setText(newName);
                }
            });
        }
        // Seeds the name from the source file so the dialog shows the current name and its
        // "unchanged" check compares against it.
        if (TextUtils.isEmpty(mNewName)) {
            mNewName = FileUtils.getFileNameNoExtension(mOriAudioPath);
        }
        mRenameDialog.setOriName(mNewName);
        mRenameDialog.show();
    }

    /**
     * These getters hand the views from the included player layout to the base play fragment.
     */
    @Override
    public TextView getAudioNameView() {
        return mDataBinding.includePlay.tvAudioName;
    }

    @Override
    public TextView getDurationView() {
        return mDataBinding.includePlay.tvDuration;
    }

    @Override
    public ImageView getPlayAnimView() {
        return mDataBinding.includePlay.ivPlayAnim;
    }

    @Override
    public ImageView getPlayPauseView() {
        return mDataBinding.includePlay.ivPlayPause;
    }

    @Override
    public SeekBar getPlayTimeSeekBar() {
        return mDataBinding.includePlay.sbPlayTime;
    }

    @Override
    public TextView getPlayTimeView() {
        return mDataBinding.includePlay.tvPlayTime;
    }
}
