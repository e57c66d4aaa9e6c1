/*
 * Plays a chosen audio file and converts it to a format and name the user picks, then adds the
 * outcome to the stored record list. The static audioPath must be set before the screen opens.
 * initData reads the file's length and prepares the MediaPlayer; onResume starts playback and
 * onStop pauses it. Tapping a format tile sets selFormat, the rename dialog sets newName, and the
 * start button opens the progress dialog and passes both to EpEditor. A ConvertListener bound to
 * this activity reports back through the Convert*Task runnables, which update the dialog views and
 * call saveAudio here.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import adad.qhuiwi.qdaj.R;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;

import app.databinding.AudioFormatBinding;
import bean.RecordItem;

import io.reactivex.ObservableEmitter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

public class AudioFormatActivity extends BaseAc<AudioFormatBinding> {
    /**
     * Lower-case format key set by the format tiles. It stays empty until a tile is tapped, and
     * startConv treats empty as no selection.
     */
    private String selFormat = "";
    /**
     * Base name for the converted file, without a suffix. Only the rename dialog's confirm button
     * sets it.
     */
    private String newName = "";
    /**
     * Progress dialog and its views are package-visible because the Convert*Task classes update
     * them after each conversion event.
     */
    Dialog myFormatTurnDialog;
    TextView dialogFormatTurnTitle, dialogFormatTurnText, dialogFormatPro, dialogFormatTurnComp;
    ProgressBar pbFormat;
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Source file path, set from outside before this activity is launched. initData, renameDialog
     * and comAudio read it.
     */
    public static String audioPath;
    private long audioLength;
    private EditText dialogRename;
    private Dialog myRenameDialog;
    /**
     * Created in setMedia. startTime and stopTime both use it, so they must not run before
     * setMedia.
     */
    private Handler mHandler;

    /**
     * Resets every format tile to the unselected background, so the click handler can then
     * highlight only the tapped one.
     */
    private void clearFormat() {
        mDataBinding.tvFormatWav.setBackgroundResource(R.drawable.shape_format);
        mDataBinding.tvFormatMp3.setBackgroundResource(R.drawable.shape_format);
        mDataBinding.tvFormatFlac.setBackgroundResource(R.drawable.shape_format);
        mDataBinding.tvFormatAac.setBackgroundResource(R.drawable.shape_format);
        mDataBinding.tvFormatM4a.setBackgroundResource(R.drawable.shape_format);
    }

    /**
     * formatTurnDialog builds the dialog just before startConv runs, so it exists here. The output
     * name joins newName with the suffix, so "song" plus the MP3 suffix names the file EpEditor
     * writes. Progress and the result arrive on the ConvertListener.
     */
    private void comAudio(String suffix) {
        myFormatTurnDialog.show();
        // 注意点记得更换后缀格式
        String targetPath = WorkPathUtil.generateAudioFilePathByName(newName + suffix);
        EpEditor.audioFormatConvert(audioPath, targetPath, new ConvertListener(this, targetPath, suffix));
    }

    /**
     * Builds a fresh non-cancelable bottom dialog at 90% of the screen width on every tap of the
     * start button. The dialog closes only through its done button or through the failure task.
     */
    private void formatTurnDialog() {
        myFormatTurnDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_format_turn, null);
        myFormatTurnDialog.setContentView(inflate);
        myFormatTurnDialog.setCancelable(false);
        Window window = myFormatTurnDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (displayMetrics.widthPixels * 0.9);
        window.setAttributes(attributes);
        dialogFormatTurnTitle = inflate.findViewById(R.id.tvDialogFormatTurnTitle);
        dialogFormatTurnText = inflate.findViewById(R.id.tvDialogFormatTurnText);
        dialogFormatPro = inflate.findViewById(R.id.tvDialogFormatPro);
        dialogFormatTurnComp = inflate.findViewById(R.id.tvDialogFormatTurnComp);
        pbFormat = inflate.findViewById(R.id.pbFormat);
        dialogFormatTurnComp.setOnClickListener(this);
    }

    /**
     * Maps selFormat to an AudioFormat suffix. Any unmatched value, including empty, falls back to
     * MP3, but startConv rejects an empty selection before this runs.
     */
    private String getFormat() {
        String suffix = AudioFormat.MP3.getSuffix();
        if (selFormat.equals("mp3")) {
            suffix = AudioFormat.MP3.getSuffix();
        } else if (selFormat.equals("wav")) {
            suffix = AudioFormat.WAV.getSuffix();
        } else if (selFormat.equals("aac")) {
            suffix = AudioFormat.AAC.getSuffix();
        } else if (selFormat.equals("flac")) {
            suffix = AudioFormat.FLAC.getSuffix();
        } else if (selFormat.equals("m4a")) {
            suffix = AudioFormat.M4A.getSuffix();
        }
        return suffix;
    }

    /**
     * Rebuilt on each tap of the file-name row. The suffix label shows the chosen target format,
     * or the source file's extension when no format has been picked yet.
     */
    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_format_rename, null);
        myRenameDialog.setContentView(inflate);
        myRenameDialog.setCancelable(true);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (displayMetrics.widthPixels * 0.9);
        attributes.y = 50;
        window.setAttributes(attributes);
        ImageView ivDialogFormatRenameCancel = inflate.findViewById(R.id.ivDialogFormatRenameCancel);
        ImageView ivDialogFormatRenameConfirm = inflate.findViewById(R.id.ivDialogFormatRenameConfirm);
        TextView tvDialogFormat = inflate.findViewById(R.id.tvDialogFormat);
        dialogRename = inflate.findViewById(R.id.etDialogFormatRename);
        String fileName = FileUtils.getFileName(audioPath);
        // Takes everything after the last dot, so "a.b.mp3" gives "mp3". A name with no dot
        // gives the whole name, because lastIndexOf returns -1.
        String extension = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());

        if (selFormat.isEmpty()) {
            tvDialogFormat.setText("." + extension);
        } else {
            tvDialogFormat.setText("." + selFormat);
        }
        ivDialogFormatRenameCancel.setOnClickListener(this);
        ivDialogFormatRenameConfirm.setOnClickListener(this);
    }

    /**
     * Appends one record for the given path to the list SPUtil stores under the List<RecordItem>
     * type. When nothing is stored, or the stored list is empty, a new one-item list is written
     * instead.
     */
    private void saveRecord(String path, int progress, boolean isSuccess) {
        List<RecordItem> addRecord = new ArrayList<>();
        addRecord.add(new RecordItem(path, FileUtils.getFileName(path), selFormat, progress, isSuccess, false, R.drawable.yinpin1));
        List<RecordItem> recordsList = (List<RecordItem>) SPUtil.getObject(mContext, new TypeToken<List<RecordItem>>() {
        }.getType());
        if (recordsList != null && !recordsList.isEmpty()) {
            recordsList.addAll(addRecord);
            SPUtil.putObject(mContext, recordsList, new TypeToken<List<RecordItem>>() {
            }.getType());
        } else {
            SPUtil.putObject(mContext, addRecord, new TypeToken<List<RecordItem>>() {
            }.getType());
        }
    }

    /**
     * Runs on the success path after EpEditor has written convertedPath. The copy happens in
     * doBackground; the rename, the record and the public copy happen in accept.
     */
    final void saveAudio(String convertedPath, String suffix) {
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                String tempPath = FileUtil.generateFilePath("/myTemp", suffix);
                FileUtils.copy(convertedPath, tempPath);
                emitter.onNext(tempPath);
            }

            @Override
            public void accept(String tempPath) {
                // The record path is rebuilt from the external files directory, "/myTemp/" and
                // newName plus suffix. It therefore assumes the temp copy was placed in that
                // directory.
                FileUtils.rename(tempPath, newName + suffix);
                String renamePath = PathUtils.getFilesPathExternalFirst() + "/myTemp/" + newName + suffix;
                saveRecord(renamePath, 100, true);
                FileP2pUtil.copyPrivateAudioToPublic(mContext, renamePath);
                // Re-enables the start button so another conversion can follow.
                mDataBinding.tvAudioFormatStart.setEnabled(true);
            }
        });
    }

    /**
     * The seek bar and the player share one unit. Bar progress goes straight to seekTo and
     * getCurrentPosition is written back as progress, so the bar's max comes from audioLength in
     * that same unit.
     */
    private void setMedia() throws IOException {
        //实例化Handler，用于实现滚动条与音频播放的功能
        mHandler = new Handler();
        mDataBinding.sbAudioFormat.setMax((int) audioLength);
        mDataBinding.tvAudioPlayTime.setText("00:00");
        mDataBinding.tvAudioTotalTime.setText(TimeUtil.getMmss(audioLength));

        //音频播放滚动条监听
        mDataBinding.sbAudioFormat.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mediaPlayer.seekTo(seekBar.getProgress());
            }
        });
        // 播放音频
        mediaPlayer.setDataSource(audioPath);
        mediaPlayer.prepare();
        //直接放一个1MS的效果
        mediaPlayer.seekTo(1);
        // When playback ends, the UI resets to the start and the player is parked at position 1,
        // so the next tap of play begins from the top.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvAudioPlayTime.setText("00:00");
                mDataBinding.sbAudioFormat.setProgress(0);
                mDataBinding.ivAudioPlay.setImageResource(R.drawable.bofang1);
                mp.seekTo(1);
                stopTime();
            }
        });
    }

    /**
     * Checks the format first, then the name, and shows one toast for the first missing value.
     * Only when both are present does it disable the start button, which stays disabled until the
     * conversion reports back.
     */
    private void startConv() {

        if (TextUtils.isEmpty(selFormat)) {
            ToastUtils.showShort(R.string.please_sel_format);
        } else if (TextUtils.isEmpty(newName)) {
            ToastUtils.showShort(R.string.please_input_name);
        } else {
            mDataBinding.tvAudioFormatStart.setEnabled(false);
            comAudio(getFormat());
        }
    }

    /**
     * Starts the self-reposting update task. A pending run is removed first, so a resume while it
     * still runs keeps one update loop.
     */
    private void startTime() {
        stopTime();
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_audio_format;
    }

    @Override
    public void initData() {
        //获取音频的长度
        audioLength = MediaUtil.getDuration(audioPath);
        // A failed prepare is rethrown unchecked, so an unreadable source stops the screen rather
        // than leaving an unprepared player.
        try {
            setMedia();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        String fileName = FileUtils.getFileName(audioPath);
        // Uses the same last-dot extension rule as renameDialog, here to label the source format
        // shown to the user.
        String extension = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
        mDataBinding.tvFileName.setText(getString(R.string.please_input_name));
        mDataBinding.tvStartFormat.setText(getString(R.string.play_format_text2) + extension);
    }

    @Override
    public void initView() {
//behaviour统计
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);

        mDataBinding.ivAudioFormatBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mDataBinding.ivAudioPlay.setOnClickListener(this);
        mDataBinding.tvFormatAac.setOnClickListener(this);
        mDataBinding.tvFormatFlac.setOnClickListener(this);
        mDataBinding.tvFormatM4a.setOnClickListener(this);
        mDataBinding.tvFormatMp3.setOnClickListener(this);
        mDataBinding.tvFormatWav.setOnClickListener(this);
        mDataBinding.llFileName.setOnClickListener(this);
        mDataBinding.tvAudioFormatStart.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        // One handler serves the play button, the format tiles, the name row, the start button and
        // both dialogs' buttons, since all of them register this activity as their listener.
        switch (v.getId()) {
            case R.id.ivAudioPlay:
                // Play toggles the icon, the player state and the update loop together, so the
                // seek bar advances only while audio plays.
                if (mediaPlayer.isPlaying()) {
                    mDataBinding.ivAudioPlay.setImageResource(R.drawable.bofang1);
                    mediaPlayer.pause();
                    stopTime();
                } else {
                    mDataBinding.ivAudioPlay.setImageResource(R.drawable.zanting1);
                    mediaPlayer.start();
                    startTime();
                }
                break;
            case R.id.llFileName:
                renameDialog();
                myRenameDialog.show();
                break;
            // Done button of the progress dialog, made visible by ConvertCompleteTask. It returns
            // to HomeActivity and closes this screen.
            case R.id.tvDialogFormatTurnComp:
                myFormatTurnDialog.dismiss();
                startActivity(HomeActivity.class);
                finish();
                break;
            case R.id.ivDialogFormatRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.ivDialogFormatRenameConfirm:
                //获取输入框内容
                String content = dialogRename.getText().toString();
                // Any text is accepted here, including empty; startConv catches an empty name
                // later.
                newName = content;
                mDataBinding.tvFileName.setText(content);
                myRenameDialog.dismiss();
                break;
            case R.id.tvFormatWav:
                clearFormat();
                mDataBinding.tvFormatWav.setBackgroundResource(R.drawable.kk2);
                selFormat = "wav";
                break;
            case R.id.tvFormatMp3:
                clearFormat();
                mDataBinding.tvFormatMp3.setBackgroundResource(R.drawable.kk2);
                selFormat = "mp3";
                break;
            case R.id.tvFormatFlac:
                clearFormat();
                mDataBinding.tvFormatFlac.setBackgroundResource(R.drawable.kk2);
                selFormat = "flac";
                break;
            case R.id.tvFormatAac:
                clearFormat();
                mDataBinding.tvFormatAac.setBackgroundResource(R.drawable.kk2);
                selFormat = "aac";
                break;
            case R.id.tvFormatM4a:
                clearFormat();
                mDataBinding.tvFormatM4a.setBackgroundResource(R.drawable.kk2);
                selFormat = "m4a";
                break;
            case R.id.tvAudioFormatStart:
                // The dialog is built before validation because comAudio shows it as its first
                // step.
                formatTurnDialog();
                startConv();
                break;
        }
    }

    //进行滚动条位移的任务
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            // Each run copies the player position to the time label and the seek bar, then reposts
            // itself after 500 ms, so the loop continues until stopTime removes it.
            mDataBinding.tvAudioPlayTime.setText(TimeUtil.getMmss(mediaPlayer.getCurrentPosition()));
            mDataBinding.sbAudioFormat.setProgress(mediaPlayer.getCurrentPosition());
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping and then releasing frees the player, which must not be used after this.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //当页面再出现时继续开始播放
        mediaPlayer.seekTo(1);
        mDataBinding.ivAudioPlay.setImageResource(R.drawable.zanting1);
        mediaPlayer.start();
        startTime();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onResume, which restarts playback and the update loop.
        mediaPlayer.pause();
        stopTime();
    }
}
