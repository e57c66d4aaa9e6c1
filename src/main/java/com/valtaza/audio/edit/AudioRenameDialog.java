/*
 * Shows a dialog whose text field starts with a given name and passes a trimmed, non-empty,
 * changed name to a listener before closing. setOriName can be called before or after the view
 * exists: before, initView copies the stored name into the field; after, the field is updated
 * directly. Confirm rejects empty input and an unchanged name with a toast and leaves the dialog
 * open, while cancel closes it without calling the listener.
 */
package com.valtaza.audio.edit;

import adad.qhuiwi.qdaj.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import databinding.DialogAeAudioRenameBinding;

import stark.common.basic.base.BaseNoModelDialog;

public class AudioRenameDialog extends BaseNoModelDialog<DialogAeAudioRenameBinding> {

    public AudioRenameDialog(@NonNull Context context) {
        super(context);
    }

    public interface RenameListener {
        void onRename(String newName);
    }

    private RenameListener mListener;

    private String mOriName;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ae_audio_rename;
    }

    @Override
    public void initView(View view) {
        mDataBinding.etName.setText(mOriName);
        mDataBinding.ivClear.setOnClickListener(this::onClearClick);
        mDataBinding.tvConfirm.setOnClickListener(this::onConfirmClick);
        mDataBinding.tvCancel.setOnClickListener(this::onCancelClick);
    }

    private void clickConfirm() {
        // Trimming makes a name of only spaces count as empty, so it is caught by the next check.
        String newName = mDataBinding.etName.getText().toString().trim();
        if (TextUtils.isEmpty(newName)) {
            ToastUtils.showShort(R.string.input_name);
            return;
        }
        // The trimmed text is compared, so typing " song " when the name is "song" is rejected as
        // unchanged.
        if (newName.equals(mOriName)) {
            ToastUtils.showShort(R.string.input_new_name);
            return;
        }
        // With no listener set, a valid name still closes the dialog but goes nowhere.
        if (mListener != null) {
            mListener.onRename(newName);
        }
        dismiss();
    }

    private void onClearClick(View view) {
        mDataBinding.etName.setText("");
    }

    private void onConfirmClick(View view) {
        clickConfirm();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public void setListener(RenameListener listener) {
        this.mListener = listener;
    }

    public void setOriName(String oriName) {
        mOriName = oriName;
        // The binding may not exist yet; in that case initView puts mOriName into the field later.
        if (mDataBinding != null) {
            mDataBinding.etName.setText(mOriName);
        }
    }
}
