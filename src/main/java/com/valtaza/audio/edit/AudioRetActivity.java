/*
 * Hosts the result-preview screen for a file path carried in the launching intent under the "path"
 * extra, and returns its result to whoever started it. startForRet packs the path into a Bundle
 * under that key and starts the activity through ActivityUtil; getFragment reads the same key back
 * and builds an AudioRetFragment for it.
 */
package com.valtaza.audio.edit;

import adad.qhuiwi.qdaj.R;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hjq.bar.TitleBar;

import stark.common.basic.base.BaseTitleBarFragmentActivity;
import stark.common.basic.utils.ActivityUtil;
import stark.common.basic.utils.StatusBarUtils;

public class AudioRetActivity extends BaseTitleBarFragmentActivity {

    private AudioRetFragment mFragment;

    /**
     * o is the caller that receives the result; the callers in this package pass a fragment. A
     * null reqCode is forwarded unchanged.
     */
    public static void startForRet(Object o, String path, @Nullable final Integer reqCode) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        ActivityUtil.startActivityForRet(o, AudioRetActivity.class, bundle, reqCode);
    }

    @Override
    public @NonNull Fragment getFragment() {
        // With no intent the path stays null and the fragment is still created with it.
        String path = null;
        Intent intent = getIntent();
        if (intent != null) {
            path = intent.getStringExtra("path");
        }
        mFragment = (AudioRetFragment) BaseAudioPlayFragment.newInstance(AudioRetFragment.class, path);
        return mFragment;
    }

    @Override
    public void onConfigTitleBar(TitleBar titleBar) {
        super.onConfigTitleBar(titleBar);
        titleBar.setTitle(R.string.ret_preview);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The status bar is made transparent with dark text before the base activity's onCreate
        // runs.
        StatusBarUtils.setStatusTransparent(this);
        StatusBarUtils.setSystemStatusTextColor(true, this);
        super.onCreate(savedInstanceState);
    }

}
