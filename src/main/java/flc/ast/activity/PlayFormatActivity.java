/*
 * Hosts a video conversion screen. It plays the file at the static videoPath with a seek bar and a
 * timer, and lets the user pick a target container, a resolution, a bitrate, a frame rate and a
 * new name. initView builds the three picker dialogs once. In each, a row tap moves the single
 * selected flag and the confirm button copies that row's name into selFbl, selMl or selZl. The
 * start button checks all five choices, maps them to width, height, bits per second and a suffix,
 * and runs the shared converter. On success, saveVideo copies the output into a temp folder,
 * renames it and copies it to public storage.
 */
package flc.ast.activity;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;

import app.adapter.FormatListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import bean.FormatItem;
import app.databinding.PlayFormatBinding;
import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import helper.FormatItemFactory;
import io.reactivex.ObservableEmitter;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.FileUtils;
import convertapi.ConvertCallback;
import converter.VideoConverterProvider;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.view.container.StkRecycleView;

public class PlayFormatActivity extends BaseAc<PlayFormatBinding> {
    /**
     * Static, so every instance reads the same value; initData and setPlayer use it as the source
     * file, and initData skips its setup when it is null or empty.
     */
    public static String videoPath;

    /**
     * Views inside the progress dialog; formatTurnDialog reassigns them on each start tap, and the
     * converter callbacks in comVideo update them.
     */
    private TextView dialogFormatTurnText;
    private TextView dialogFormatTurnTitle;
    private TextView dialogFormatPro;
    private TextView dialogFormatTurnComp;
    private EditText dialogRename;
    private ProgressBar pbFormat;

    /**
     * The three picker dialogs are built once in initView, while the rename and progress dialogs
     * are rebuilt each time they are opened.
     */
    private Dialog myFblDialog;
    private Dialog myMlDialog;
    private Dialog myZlDialog;
    private Dialog myRenameDialog;
    private Dialog myFormatTurnDialog;

    /**
     * Replaced by a new Handler on every setPlayer call, so startTime and stopTime act on the one
     * created by the latest onResume.
     */
    private Handler mHandler;

    /**
     * Treated as milliseconds: setPlayer divides it by 1000 for the seek bar max and formats it
     * directly for the total time label.
     */
    private long videoLength;

    /**
     * Each stays empty until the user confirms a choice or a name, and startConv refuses to run
     * while any of these five is empty.
     */
    private String selFormat = "";
    private String selFbl = "";
    private String selMl = "";
    private String selZl = "";
    private String newName = "";

    private FormatListAdapter fblAdapter, mlAdapter, zlAdapter;
    private List<FormatItem> fblList = new ArrayList<>();
    private List<FormatItem> mlList = new ArrayList<>();
    private List<FormatItem> zlList = new ArrayList<>();
    /**
     * Index of the row whose selected flag is true in each list; 0 matches the first item each
     * dialog builder adds as selected, and each confirm handler reads the name at this index.
     */
    private int fblPosition = 0;
    private int mlPosition = 0;
    private int zlPosition = 0;
    /**
     * Updates the timer text and seek bar, then reposts itself every 500 ms until stopTime removes
     * it from the handler.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.timeCurrent.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            // The seek bar works in whole seconds, to match the
            // max set in setPlayer.
            int currentPosition = mDataBinding.videoView.getCurrentPosition() / 1000;
            mDataBinding.seekBar.setProgress(currentPosition);
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_play_format;
    }

    @Override
    public void initData() {
        // With no path, nothing is set up and the labels keep their layout text.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        videoLength = MediaUtil.getDuration(videoPath);
        String fileName = FileUtils.getFileName(videoPath);
        // The source extension is everything after the first dot, so clip.mp4 gives mp4; with no
        // dot, indexOf returns -1 and the whole name is used.
        String videoFormat = fileName.substring(fileName.indexOf(".") + 1, fileName.length());
        mDataBinding.fileName.setText(getString(R.string.please_input_name));
        mDataBinding.zlText.setText(getString(R.string.please_sel_zl));
        mDataBinding.fblText.setText(getString(R.string.please_sel_fbl));
        mDataBinding.mlText.setText(getString(R.string.please_sel_ml));
        mDataBinding.sourceInfo.setText(getString(R.string.play_format_text2) + videoFormat);
    }

    @Override
    public void initView() {
        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayFormatActivity.this.onBackPressed();
            }
        });
        // These views report their taps to this activity, and onClickCallback routes them by view
        // id.
        mDataBinding.playButton.setOnClickListener(this);
        // Passing null still makes the title view clickable under the Android View contract, so
        // taps on it are consumed with no action.
        mDataBinding.titleView.setOnClickListener(null);
        mDataBinding.formatMp4.setOnClickListener(this);
        mDataBinding.format3gp.setOnClickListener(this);
        mDataBinding.formatAvi.setOnClickListener(this);
        mDataBinding.formatMkv.setOnClickListener(this);
        mDataBinding.formatMov.setOnClickListener(this);
        mDataBinding.llFbl.setOnClickListener(this);
        mDataBinding.llFileName.setOnClickListener(this);
        mDataBinding.llMl.setOnClickListener(this);
        mDataBinding.llZl.setOnClickListener(this);
        mDataBinding.tvStart.setOnClickListener(this);
        // Each picker dialog fills its list here, and the first entry starts out selected.
        fblDialog();
        mlDialog();
        zlDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the handler, the seek bar range and the video source are set up
        // again each time the screen comes back.
        setPlayer();
        // Seeking to 1 ms shows the first frame before playback starts; the play button then shows
        // its pause icon.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.playButton.setImageResource(R.drawable.zanting1);
        mDataBinding.videoView.start();
        startTime();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes the pending tick so the runnable stops reposting while the screen is hidden.
        stopTime();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivDialogFormatRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.ivDialogFormatRenameConfirm:
                // The text is stored as typed and may be empty; startConv later rejects an empty
                // newName with a toast.
                String inputName = dialogRename.getText().toString();
                newName = inputName;
                mDataBinding.fileName.setText(inputName);
                myRenameDialog.dismiss();
                break;
            // This button appears only after progress reaches 100. Tapping it leaves the screen
            // for HomeActivity and finishes this one.
            case R.id.tvDialogFormatTurnComp:
                myFormatTurnDialog.dismiss();
                startActivity(HomeActivity.class);
                finish();
                break;
            case R.id.ivDialogFblConfirm:
                // Reads the row at the tracked index. If the user confirms without tapping a row,
                // the preselected first entry, 2k, is taken.
                String fblS = fblAdapter.getItem(fblPosition).name;
                selFbl = fblS;
                mDataBinding.fblText.setText(fblS);
                myFblDialog.dismiss();
                break;
            case R.id.llFbl:
                myFblDialog.show();
                break;
            case R.id.ivDialogFblCancel:
                myFblDialog.dismiss();
                break;
            case R.id.llMl:
                myMlDialog.show();
                break;
            case R.id.llZl:
                myZlDialog.show();
                break;
            case R.id.ivDialogZlConfirm:
                String zlS = zlAdapter.getItem(zlPosition).name;
                selZl = zlS;
                mDataBinding.zlText.setText(zlS);
                myZlDialog.dismiss();
                break;
            case R.id.llFileName:
                // Rebuilding the dialog on each tap lets its suffix label reflect the container
                // selected at that moment.
                renameDialog();
                myRenameDialog.show();
                break;
            case R.id.ivDialogZlCancel:
                myZlDialog.dismiss();
                break;
            case R.id.ivDialogMlConfirm:
                String mlS = mlAdapter.getItem(mlPosition).name;
                selMl = mlS;
                mDataBinding.mlText.setText(mlS);
                myMlDialog.dismiss();
                break;
            case R.id.ivDialogMlCancel:
                myMlDialog.dismiss();
                break;
            // Toggles playback. Pausing also stops the timer updates and resuming restarts them,
            // so the seek bar stays still while paused.
            case R.id.ivVideoPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.playButton.setImageResource(R.drawable.bofang1);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.playButton.setImageResource(R.drawable.zanting1);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.tvFormatMp4:
                // Resets all five buttons first, so that only the tapped one keeps the highlighted
                // background.
                clearFormat();
                mDataBinding.formatMp4.setBackgroundResource(R.drawable.kk2);
                selFormat = "mp4";
                break;
            case R.id.tvFormat3gp:
                clearFormat();
                mDataBinding.format3gp.setBackgroundResource(R.drawable.kk2);
                selFormat = "3gp";
                break;
            case R.id.tvFormatMkv:
                clearFormat();
                mDataBinding.formatMkv.setBackgroundResource(R.drawable.kk2);
                selFormat = "mkv";
                break;
            case R.id.tvFormatMov:
                clearFormat();
                mDataBinding.formatMov.setBackgroundResource(R.drawable.kk2);
                selFormat = "mov";
                break;
            case R.id.tvFormatAvi:
                clearFormat();
                mDataBinding.formatAvi.setBackgroundResource(R.drawable.kk2);
                selFormat = "avi";
                break;
            // The progress dialog is rebuilt before validation so its view fields are fresh for
            // the callbacks; it is shown only in comVideo, after every check passes.
            case R.id.tvPlayFormatStart:
                formatTurnDialog();
                startConv();
                break;
        }
    }

    /**
     * Puts every container button back to the unselected background.
     */
    private void clearFormat() {
        mDataBinding.formatMov.setBackgroundResource(R.drawable.shape_format);
        mDataBinding.formatMp4.setBackgroundResource(R.drawable.shape_format);
        mDataBinding.formatMkv.setBackgroundResource(R.drawable.shape_format);
        mDataBinding.formatAvi.setBackgroundResource(R.drawable.shape_format);
        mDataBinding.format3gp.setBackgroundResource(R.drawable.shape_format);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == fblAdapter) {
            fblAdapter.getItem(fblPosition).selected = false;
            fblAdapter.notifyItemChanged(fblPosition);
            fblPosition = position;
            fblAdapter.getItem(fblPosition).selected = true;
            fblAdapter.notifyItemChanged(fblPosition);
        } else if (adapter == mlAdapter) {
            mlAdapter.getItem(mlPosition).selected = false;
            mlAdapter.notifyItemChanged(mlPosition);
            mlPosition = position;
            mlAdapter.getItem(mlPosition).selected = true;
            mlAdapter.notifyItemChanged(mlPosition);
        } else if (adapter == zlAdapter) {
            zlAdapter.getItem(zlPosition).selected = false;
            zlAdapter.notifyItemChanged(zlPosition);
            zlPosition = position;
            zlAdapter.getItem(zlPosition).selected = true;
            zlAdapter.notifyItemChanged(zlPosition);
        }
    }

    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_format_rename, null);
        myRenameDialog.setContentView(inflate);
        myRenameDialog.setCancelable(true);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is 90 percent of the screen width, so a 1080 px wide display gives 972 px.
        lp.width = (int) (metrics.widthPixels * 0.9);
        // With bottom gravity, y lifts the dialog 50 px above the bottom edge.
        lp.y = 50;
        window.setAttributes(lp);
        ImageView ivDialogCancel = inflate.findViewById(R.id.ivDialogFormatRenameCancel);
        ImageView ivDialogConfirm = inflate.findViewById(R.id.ivDialogFormatRenameConfirm);
        TextView tvDialogFormat = inflate.findViewById(R.id.tvDialogFormat);
        dialogRename = inflate.findViewById(R.id.etDialogFormatRename);
        String fileName = FileUtils.getFileName(videoPath);
        String videoFormat = fileName.substring(fileName.indexOf(".") + 1, fileName.length());
        tvDialogFormat.setText("." + videoFormat);
        // The suffix label shows the chosen target container, or the source extension while no
        // container has been picked.
        if (selFormat.isEmpty()) {
            tvDialogFormat.setText("." + videoFormat);
        } else {
            tvDialogFormat.setText("." + selFormat);
        }
        ivDialogCancel.setOnClickListener(this);
        ivDialogConfirm.setOnClickListener(this);
    }

    private void formatTurnDialog() {
        myFormatTurnDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_format_turn, null);
        myFormatTurnDialog.setContentView(inflate);
        // Not cancelable, so back cannot close it. It closes only on conversion failure or through
        // the completion button.
        myFormatTurnDialog.setCancelable(false);
        Window window = myFormatTurnDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (metrics.widthPixels * 0.9);
        window.setAttributes(lp);
        dialogFormatTurnTitle = inflate.findViewById(R.id.tvDialogFormatTurnTitle);
        dialogFormatTurnText = inflate.findViewById(R.id.tvDialogFormatTurnText);
        dialogFormatPro = inflate.findViewById(R.id.tvDialogFormatPro);
        dialogFormatTurnComp = inflate.findViewById(R.id.tvDialogFormatTurnComp);
        pbFormat = inflate.findViewById(R.id.pbFormat);
        dialogFormatTurnComp.setOnClickListener(this);
    }

    /**
     * The bitrate picker, built once. It adds four rows to mlList, with the first one preselected
     * to match mlPosition 0.
     */
    private void mlDialog() {
        myMlDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_ml, null);
        myMlDialog.setContentView(inflate);
        myMlDialog.setCancelable(true);
        Window window = myMlDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (metrics.widthPixels * 0.9);
        window.setAttributes(lp);
        ImageView ivDialogConfirm = inflate.findViewById(R.id.ivDialogMlConfirm);
        ImageView ivDialogCancel = inflate.findViewById(R.id.ivDialogMlCancel);
        ivDialogConfirm.setOnClickListener(this);
        ivDialogCancel.setOnClickListener(this);
        StkRecycleView rvFormatList = inflate.findViewById(R.id.rvDialogFormatList);
        rvFormatList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mlAdapter = new FormatListAdapter();
        rvFormatList.setAdapter(mlAdapter);
        // These labels must equal the strings getMl compares against, or the bitrate maps to 0.
        FormatItemFactory.addItem("250kbps", true, mlList);
        FormatItemFactory.addItem("2000kbps", false, mlList);
        FormatItemFactory.addItem("5000kbps", false, mlList);
        FormatItemFactory.addItem("8000kbps", false, mlList);
        mlAdapter.setList(mlList);
        mlAdapter.setOnItemClickListener(this);
    }

    /**
     * The frame-rate picker, built once. It adds five rows to zlList, with the first one
     * preselected to match zlPosition 0.
     */
    private void zlDialog() {
        myZlDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_zl, null);
        myZlDialog.setContentView(inflate);
        myZlDialog.setCancelable(true);
        Window window = myZlDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (metrics.widthPixels * 0.9);
        window.setAttributes(lp);
        ImageView ivDialogConfirm = inflate.findViewById(R.id.ivDialogZlConfirm);
        ImageView ivDialogCancel = inflate.findViewById(R.id.ivDialogZlCancel);
        ivDialogConfirm.setOnClickListener(this);
        ivDialogCancel.setOnClickListener(this);
        StkRecycleView rvFormatList = inflate.findViewById(R.id.rvDialogFormatList);
        rvFormatList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        zlAdapter = new FormatListAdapter();
        rvFormatList.setAdapter(zlAdapter);
        FormatItemFactory.addItem("80fps", true, zlList);
        FormatItemFactory.addItem("50fps", false, zlList);
        FormatItemFactory.addItem("40fps", false, zlList);
        FormatItemFactory.addItem("30fps", false, zlList);
        FormatItemFactory.addItem("20fps", false, zlList);
        zlAdapter.setList(zlList);
        zlAdapter.setOnItemClickListener(this);
    }

    /**
     * The resolution picker, built once. It adds five rows to fblList, with the first one
     * preselected to match fblPosition 0.
     */
    private void fblDialog() {
        myFblDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_fbl, null);
        myFblDialog.setContentView(inflate);
        myFblDialog.setCancelable(true);
        Window window = myFblDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (metrics.widthPixels * 0.9);
        window.setAttributes(lp);
        ImageView ivDialogConfirm = inflate.findViewById(R.id.ivDialogFblConfirm);
        ImageView ivDialogCancel = inflate.findViewById(R.id.ivDialogFblCancel);
        ivDialogConfirm.setOnClickListener(this);
        ivDialogCancel.setOnClickListener(this);
        StkRecycleView rvFormatList = inflate.findViewById(R.id.rvDialogFormatList);
        rvFormatList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        fblAdapter = new FormatListAdapter();
        rvFormatList.setAdapter(fblAdapter);
        // These labels must equal the strings getWidth and getHeight compare against, or both
        // dimensions map to 0.
        FormatItemFactory.addItem("2k", true, fblList);
        FormatItemFactory.addItem("1080P", false, fblList);
        FormatItemFactory.addItem("720P", false, fblList);
        FormatItemFactory.addItem("540P", false, fblList);
        FormatItemFactory.addItem("480P", false, fblList);
        fblAdapter.setList(fblList);
        fblAdapter.setOnItemClickListener(this);
    }

    /**
     * Wires playback and the seek bar for the current videoPath. It must run before startTime,
     * because it creates the handler that startTime posts to.
     */
    private void setPlayer() {
        mHandler = new Handler();
        // The seek bar counts whole seconds, so a 125000 ms video gives a max of 125.
        mDataBinding.seekBar.setMax((int) (videoLength / 1000));
        mDataBinding.timeCurrent.setText("00:00");
        mDataBinding.timeTotal.setText(TimeUtil.getMmss(videoLength));
        mDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only when the drag ends. It converts seconds back to
                // milliseconds, so progress 30 seeks to 30000 ms.
                mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
            }
        });
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        // At the end of the video, the timer and bar reset to zero, the play icon returns, the
        // player goes back to the first frame and the ticks stop.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.timeCurrent.setText("00:00");
                mDataBinding.seekBar.setProgress(0);
                mDataBinding.playButton.setImageResource(R.drawable.bofang1);
                mp.seekTo(1);
                stopTime();

            }
        });
    }

    /**
     * post runs the tick at once, and the tick then reposts itself every 500 ms.
     */
    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    /**
     * Removes pending ticks from the current handler only.
     */
    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Validates in a fixed order (container, name, resolution, bitrate, frame rate) and shows a
     * toast for only the first missing choice.
     */
    private void startConv() {
        if (TextUtils.isEmpty(selFormat)) {
            ToastUtils.showShort(R.string.please_sel_format);
            return;
        }
        if (TextUtils.isEmpty(newName)) {
            ToastUtils.showShort(R.string.please_input_name);
            return;
        }
        if (TextUtils.isEmpty(selFbl)) {
            ToastUtils.showShort(R.string.please_sel_fbl);
            return;
        }
        if (TextUtils.isEmpty(selMl)) {
            ToastUtils.showShort(R.string.please_sel_ml);
            return;
        }
        if (TextUtils.isEmpty(selZl)) {
            ToastUtils.showShort(R.string.please_sel_zl);
            return;
        }
        // Disabled so a second tap cannot start another conversion; both converter callbacks
        // enable it again.
        mDataBinding.tvStart.setEnabled(false);
        comVideo(getWidth(), getHeight(), getMl(), getFormat());
    }

    /**
     * Maps the resolution label to a pixel width, for example 720P to 1280. An unmatched or empty
     * label returns 0.
     */
    private int getWidth() {
        int w = 0;
        if (selFbl.equals("2k")) {
            w = 2560;
        } else if (selFbl.equals("1080P")) {
            w = 1920;
        } else if (selFbl.equals("720P")) {
            w = 1280;
        } else if (selFbl.equals("540P")) {
            w = 960;
        } else if (selFbl.equals("480P")) {
            w = 640;
        }
        return w;
    }

    /**
     * Gives the height that pairs with getWidth, for example 720P to 720. An unmatched or empty
     * label returns 0.
     */
    private int getHeight() {
        int h = 0;
        if (selFbl.equals("2k")) {
            h = 1440;
        } else if (selFbl.equals("1080P")) {
            h = 1080;
        } else if (selFbl.equals("720P")) {
            h = 720;
        } else if (selFbl.equals("540P")) {
            h = 540;
        } else if (selFbl.equals("480P")) {
            h = 480;
        }
        return h;
    }

    /**
     * Multiplies the kbps figure by 1024, so 2000kbps gives 2048000. An unmatched label returns 0.
     */
    private int getMl() {
        int ml = 0;
        if (selMl.equals("250kbps")) {
            ml = 250 * 1024;
        } else if (selMl.equals("2000kbps")) {
            ml = 2000 * 1024;
        } else if (selMl.equals("5000kbps")) {
            ml = 5000 * 1024;
        } else if (selMl.equals("8000kbps")) {
            ml = 8000 * 1024;
        }
        return ml;
    }

    /**
     * Starts from the MP4 suffix, so an unmatched selFormat still yields the MP4 suffix.
     */
    private String getFormat() {
        String format = VideoFormat.MP4.getSuffix();
        if (selFormat.equals("mp4")) {
            format = VideoFormat.MP4.getSuffix();
        } else if (selFormat.equals("avi")) {
            format = VideoFormat.AVI.getSuffix();
        } else if (selFormat.equals("mkv")) {
            format = VideoFormat.MKV.getSuffix();
        } else if (selFormat.equals("3gp")) {
            format = VideoFormat.THREE_GP.getSuffix();
        } else if (selFormat.equals("mov")) {
            format = VideoFormat.MOV.getSuffix();
        }
        return format;
    }

    /**
     * Shows the progress dialog and starts the shared converter. Progress updates fill the dialog,
     * failure closes it with a toast, and success passes the output path to saveVideo.
     */
    private void comVideo(int w, int h, int ml, String format) {
        myFormatTurnDialog.show();
        VideoConverterProvider.instance.convert(videoPath, w, h, ml, new ConvertCallback() {
            @Override
            public void onSuccess(String destPath) {
                mDataBinding.tvStart.setEnabled(true);
                saveVideo(destPath, format);
            }

            @Override
            public void onFailure(String msg) {
                myFormatTurnDialog.dismiss();
                mDataBinding.tvStart.setEnabled(true);
                ToastUtils.showShort(R.string.conv_def);

            }

            @Override
            public void onProgress(int percent) {
                // The same percent drives the bar and the text, so 42 shows as 42 followed by the
                // percent unit string.
                pbFormat.setProgress(percent);
                dialogFormatPro.setText(percent + getString(R.string.unit_percent));
                // Only an exact 100 switches the dialog to its completion title and text and
                // reveals the button that returns home.
                if (percent == 100) {
                    dialogFormatTurnComp.setVisibility(View.VISIBLE);
                    dialogFormatTurnTitle.setText(getString(R.string.format_comp_title));
                    dialogFormatTurnText.setText(getString(R.string.format_comp_tip));
                }
            }
        });
    }

    private void saveVideo(String convertedPath, String format) {
        // Copies the converted file into the temp folder, renames it to the chosen name and publishes it
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // The converted file is copied to a newly generated path under myTemp that ends
                // with the chosen suffix, leaving the converter's output where it is.
                String savePath = FileUtil.generateFilePath("/myTemp", format);
                FileUtils.copy(convertedPath, savePath);
                // Emitting hands the copied path to accept, which does the rename and the
                // publishing.
                emitter.onNext(savePath);
            }

            @Override
            public void accept(String savePath) {
                // Renames the copy in place to newName followed by the suffix.
                FileUtils.rename(savePath, newName + format);
                String tempDir = PathUtils.getFilesPathExternalFirst() + "/" + "myTemp";
                // The public copy is taken from this path: the external-first files directory,
                // then myTemp, then newName plus the suffix.
                String newFile = tempDir + "/" + newName + format;
                FileP2pUtil.copyPrivateVideoToPublic(mContext, newFile);
                mDataBinding.tvStart.setEnabled(true);
            }
        });
    }
}
