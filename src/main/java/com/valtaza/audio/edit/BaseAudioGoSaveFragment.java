package com.valtaza.audio.edit;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A play page that sends its result on to the preview screen (AudioRetActivity); the file saved there
 * is passed up to this page's caller, and this screen closes.
 */
public abstract class BaseAudioGoSaveFragment<DB extends ViewDataBinding> extends BaseAudioPlayFragment<DB> {

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a success result is passed up; after a cancelled preview this screen stays open.
        if (resultCode == Activity.RESULT_OK) {
            // Forwarding data hands the saved file to this page's caller before closing.
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    }
}
