/*
 * Lets the user preview a file with each voice effect and then render the chosen effect into a new
 * file. Input that is not WAV is first converted to a WAV work copy; ConvertCallback and
 * PlayConvertedRunnable then point mOriAudioPath at that copy and start playback, so later
 * previews and the final render read the WAV. Tapping a voice type selects it and replays the
 * current file through the Fmod player with that mode, and executeVoiceChange renders the selected
 * mode off the main thread and opens the result preview on success. On view destruction the player
 * is stopped, its threads and callbacks are released and the WAV copy is deleted.
 */
package com.valtaza.audio.edit;

import VideoHandle.EpEditor;

import adad.qhuiwi.qdaj.R;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.demon.fmodsound.FmodSound;

import java.util.Arrays;
import java.util.List;

import adapter.VoiceTypeAdapter;

import databinding.FragmentAeVoiceChangeBinding;

import sound.FmodAudioPlayerImpl;
import sound.VoiceType;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

import io.reactivex.ObservableEmitter;

public class AudioVoiceChangeFragment extends BaseAudioGoSaveFragment<FragmentAeVoiceChangeBinding> {

    /**
     * Number of voice types shown per grid row.
     */
    private static final int SPAN_COUNT = 4;

    private VoiceTypeAdapter mVoiceTypeAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_ae_voice_change;
    }

    @Override
    public void initView() {
        super.initView();
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.includePlay.adContainer);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        mDataBinding.rvVoiceType.setLayoutManager(layoutManager);
        mVoiceTypeAdapter = new VoiceTypeAdapter();
        mVoiceTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                VoiceType voiceType = (VoiceType) adapter.getItem(position);
                VoiceType oldSel = mVoiceTypeAdapter.selectedType;
                // Tapping the selected type again does nothing and does not replay.
                if (oldSel == voiceType) {
                    return;
                }
                if (oldSel != voiceType) {
                    mVoiceTypeAdapter.selectedType = voiceType;
                    // The whole list is refreshed so the old and new selection both redraw.
                    mVoiceTypeAdapter.notifyDataSetChanged();
                }
                if (mFmodAudioPlayer != null) {
                    // The mode is set before play so the preview uses the newly chosen effect.
                    mFmodAudioPlayer.voiceMode = voiceType.mode;
                    mFmodAudioPlayer.play(mOriAudioPath);
                }
            }
        });
        mVoiceTypeAdapter.setNewInstance(loadVoiceTypes());
        mDataBinding.rvVoiceType.setAdapter(mVoiceTypeAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Conversion starts after the base class has loaded its data.
        convert2Wav();
    }

    /**
     * Stays null when no conversion was needed or it failed; onDestroyView deletes this path.
     */
    String mConvertWavPath;
    private void convert2Wav() {
        if (TextUtils.isEmpty(mOriAudioPath)) {
            return;
        }
        // The check ignores case, so "a.WAV" is also left as it is.
        if (FileUtils.getFileExtension(mOriAudioPath).equalsIgnoreCase("wav")) {
            return;
        }
        // For "song.mp3" the work copy is named "song" plus the WAV suffix.
        String name = FileUtils.getFileNameNoExtension(mOriAudioPath) + AudioFormat.WAV.getSuffix();
        mConvertWavPath = WorkPathUtil.generateAudioFilePathByName(name);
        showDialog(getString(R.string.ae_convert_wav_fmt_tip));
        // The callback gets the output path so it can play it on success or delete it on failure.
        EpEditor.audioFormatConvert(mOriAudioPath, mConvertWavPath, new ConvertCallback(this, mConvertWavPath));
    }

    @Override
    public TextView getAudioNameView() {
        return mDataBinding.includePlay.tvAudioName;
    }

    @Override
    public TextView getDurationView() {
        // No duration view on this screen, and the play-time row is hidden below.
        return null;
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
        // Hides the whole play-time row, and no seek bar is returned.
        mDataBinding.includePlay.playTimeContainer.setVisibility(View.GONE);
        return null;
    }

    @Override
    public TextView getPlayTimeView() {
        return null;
    }

    @Override
    public @NonNull IAudioPlayer createAudioPlayer() {
        // Kept in a field so this class and its helpers can set voiceMode, play and stop it
        // directly.
        mFmodAudioPlayer = new FmodAudioPlayerImpl(getContext());
        return mFmodAudioPlayer;
    }

    private List<VoiceType> loadVoiceTypes() {
        // Types appear in the order the enum declares them.
        return Arrays.asList(VoiceType.values());
    }

    public void executeVoiceChange() {
        VoiceType voiceType = mVoiceTypeAdapter.selectedType;
        // Nothing has been tapped yet, so there is no effect to render.
        if (voiceType == null) {
            ToastUtils.showShort(R.string.ae_sel_voice_type_tip);
            return;
        }

        String baseName = FileUtils.getFileNameNoExtension(mOriAudioPath);
        String suffix = FileUtils.getFileExtension(mOriAudioPath);

      // Builds the output name from the base name, the formatted effect label and the source
      // extension; with no extension no dot is added.
      final String outputPath = WorkPathUtil.generateAudioFilePathByName(
                new StringBuilder(baseName)
                        .append(getString(R.string.ae_chg_voice_fmt, voiceType.label))
                        .append(TextUtils.isEmpty(suffix) ? "" : "." + suffix).toString());

        if (mFmodAudioPlayer != null) {
            // Stops the preview before rendering starts.
            mFmodAudioPlayer.stop();
        }

        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Integer>() {
            @Override
            public void doBackground(ObservableEmitter<Integer> emitter) {
                // saveSound returns an int code; accept treats 0 as success.
                emitter.onNext(FmodSound.INSTANCE.saveSound(mOriAudioPath, voiceType.mode, outputPath));
            }

            @Override
            public void accept(Integer res) {
                dismissDialog();
                // Success opens the result preview with request code 1, passing the rendered file.
                if (res == 0) {
                    // 保存成功
                    AudioRetActivity.startForRet(AudioVoiceChangeFragment.this, outputPath, 1);
                } else {
                    // A failed render's output file is deleted so no partial file is left behind.
                    FileUtils.delete(outputPath);
                    ToastUtils.showShort(getString(R.string.handle_failure));
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mFmodAudioPlayer != null) {
            mFmodAudioPlayer.stop();
            // release the player's worker thread and pending callbacks
            if (mFmodAudioPlayer.handlerThread != null) {
                mFmodAudioPlayer.workHandler.removeCallbacks(null);
                mFmodAudioPlayer.handlerThread.quit();
                mFmodAudioPlayer.handlerThread = null;
            }
            // Clearing the listener and pending main-thread messages keeps player callbacks from
            // reaching the destroyed view.
            mFmodAudioPlayer.listener = null;
            mFmodAudioPlayer.mainHandler.removeCallbacksAndMessages(null);
        }
        // Removes the WAV work copy; the path is null when none was made or conversion failed.
        FileUtils.delete(mConvertWavPath);
    }

    /**
     * Package-visible so ConvertCallback and PlayConvertedRunnable can reach the player.
     */
    FmodAudioPlayerImpl mFmodAudioPlayer;
}
