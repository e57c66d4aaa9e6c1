package com.valtaza.audio.edit;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import stark.common.basic.base.BaseTitleBarFragmentActivity;
import stark.common.basic.utils.ActivityUtil;

/**
 * An audio edit screen: the audio file comes as the "path" extra and its page is made from it.
 */
public abstract class BaseAudioCommonActivity extends BaseTitleBarFragmentActivity {

    /** Opens the screen for the file; the caller gets a result only when reqCode is non-null. */
    public static void startForRet(Object o, Class<? extends BaseAudioCommonActivity> cls, String audioPath, @Nullable Integer reqCode) {
        // The key "path" must match what getFragment reads back below.
        Bundle bundle = new Bundle();
        bundle.putString("path", audioPath);
        ActivityUtil.startActivityForRet(o, cls, bundle, reqCode);
    }

    @Override
    public @NonNull Fragment getFragment() {
        // Null when the screen was opened without the "path" extra; subclasses get it as is.
        return getFragmentBy(getIntent().getStringExtra("path"));
    }

    /**
     * Called on each getFragment call with the path extra.
     */
    public abstract @NonNull Fragment getFragmentBy(String audioPath);
}
