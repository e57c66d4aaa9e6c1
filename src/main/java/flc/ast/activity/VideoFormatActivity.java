/*
 * Lets the user preview one video, named by the static videoPath, and pick a target container,
 * resolution, bit rate, frame rate and output name before converting it. Each list picker is built
 * once in initView and keeps its own list, adapter and selected index. onItemClickCallback moves
 * the highlight, and each picker's confirm button copies the chosen label into a sel* string.
 * Starting requires every setting to be non-empty; the labels are then mapped to pixel sizes and a
 * bit rate and passed to VideoConverterProvider. A successful result is copied into a myTemp file,
 * renamed, copied to public storage and appended to the record list kept by SPUtil.
 */
package flc.ast.activity;

import adad.qhuiwi.qdaj.R;

import android.annotation.SuppressLint;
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

import flc.ast.BaseAc;
import flc.ast.HomeActivity;

import app.adapter.FormatListAdapter;
import databinding.ActivityVideoFormatBinding;

import io.reactivex.ObservableEmitter;
import helper.FormatItemFactory;
import bean.FormatItem;
import bean.RecordItem;
import com.google.gson.reflect.TypeToken;
import converter.VideoConverterProvider;
import convertapi.ConvertCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.view.container.StkRecycleView;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.FileUtils;

//转换格式
public class VideoFormatActivity extends BaseAc<ActivityVideoFormatBinding> {
    //获取选择的格式名称
    private String selFormat = "";
    //分辨率 码率 帧率 文件名 字符串
    private String selFbl = "", selMl = "", selZl = "", newName = "";
    //码率 帧率 分辨率 格式转换 重命名 的dialog
    private Dialog myMlDialog, myZlDialog, myFblDialog, myFormatTurnDialog, myRenameDialog;
    //分辨率 码率 帧率的数据集合
    private List<FormatItem> fblList = new ArrayList<>();
    /**
     * Each list holds one picker's options. The matching adapter displays it, and the matching
     * *Position field indexes the highlighted entry.
     */
    private List<FormatItem> mlList = new ArrayList<>();
    private List<FormatItem> zlList = new ArrayList<>();
    //分辨率 码率 帧率的适配器
    private FormatListAdapter fblAdapter, mlAdapter, zlAdapter;
    //声明选择框的位置
    private int fblPosition = 0, mlPosition = 0, zlPosition = 0;
    //格式转换的dialog里面的四个文本框
    private TextView dialogFormatTurnTitle, dialogFormatTurnText, dialogFormatPro, dialogFormatTurnComp;
    /**
     * Filled from 0 to 100 by the converter's onProgress callback; it is null until
     * formatTurnDialog has run.
     */
    private ProgressBar pbFormat;
    //视频路径
    public static String videoPath;
    /**
     * Text field of the current rename dialog; it is replaced each time renameDialog builds a new
     * dialog.
     */
    private EditText dialogRename;
    /**
     * Drives the play-time refresh loop; setPlayer makes a new instance on every onResume.
     */
    private Handler mHandler;
    /**
     * Source duration, treated as milliseconds throughout; it stays 0 when videoPath is empty.
     */
    private long videoLength;

    //布局
    @Override
    public int onCreate() {
        // Layout resource the base class uses for this screen.
        return R.layout.activity_video_format;
    }

    /**
     * Routes every clickable view to onClickCallback and builds the three list pickers up front,
     * so each picker's highlighted index survives between openings. The rename and conversion
     * dialogs are built later, on demand.
     */
    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mDataBinding.ivVideoPlay.setOnClickListener(this);
        // Android marks a view clickable even when its listener is null, so taps on the video area
        // are consumed here without any action.
        mDataBinding.llVideo.setOnClickListener(null);
        mDataBinding.tvFormatMp4.setOnClickListener(this);
        mDataBinding.tvFormat3gp.setOnClickListener(this);
        mDataBinding.tvFormatAvi.setOnClickListener(this);
        mDataBinding.tvFormatMkv.setOnClickListener(this);
        mDataBinding.tvFormatMov.setOnClickListener(this);
        mDataBinding.llFileName.setOnClickListener(this);
        mDataBinding.llFbl.setOnClickListener(this);
        mDataBinding.llMl.setOnClickListener(this);
        mDataBinding.llZl.setOnClickListener(this);
        mDataBinding.tvVideoFormatStart.setOnClickListener(this);

        fblDialog();
        mlDialog();
        zlDialog();
    }

    //分辨率
    @SuppressWarnings("DataFlowIssue")
    private void fblDialog() {
        myFblDialog = new Dialog(mContext, R.style.DialogStyle);
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_fbl, null);
        myFblDialog.setContentView(inflate);
        myFblDialog.setCancelable(true);
        Window window = myFblDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is truncated to int, e.g. 1080 px * 0.9 gives 972 px. The other dialogs use
        // the same sizing.
        params.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(params);

        ImageView ivDialogFblConfirm = inflate.findViewById(R.id.ivDialogFblConfirm);
        ImageView ivDialogFblCancel = inflate.findViewById(R.id.ivDialogFblCancel);
        // Confirm and cancel both come back through onClickCallback by view id; only confirm
        // copies the highlighted label into selFbl.
        ivDialogFblConfirm.setOnClickListener(this);
        ivDialogFblCancel.setOnClickListener(this);

        StkRecycleView rvDialogFormatList = inflate.findViewById(R.id.rvDialogFormatList);
        rvDialogFormatList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        fblAdapter = new FormatListAdapter();
        rvDialogFormatList.setAdapter(fblAdapter);

        // Only the first entry is created selected; this must stay in step with fblPosition
        // starting at 0.
        FormatItemFactory.addItem("2k", true, fblList);
        FormatItemFactory.addItem("1080P", false, fblList);
        FormatItemFactory.addItem("720P", false, fblList);
        FormatItemFactory.addItem("540P", false, fblList);
        FormatItemFactory.addItem("480P", false, fblList);
        fblAdapter.setList(fblList);
        // Item taps go to onItemClickCallback, which tells the three adapters apart by reference.
        fblAdapter.setOnItemClickListener(this);
    }

    //码率
    private void mlDialog() {
        // Built like the resolution picker but with bit-rate labels. These labels must match the
        // strings checked in getMl, or the bit rate becomes 0.
        myMlDialog = new Dialog(mContext, R.style.DialogStyle);
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_ml, null);
        myMlDialog.setContentView(inflate);
        myMlDialog.setCancelable(true);
        Window window = myMlDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(params);

        ImageView ivDialogMlConfirm = inflate.findViewById(R.id.ivDialogMlConfirm);
        ImageView ivDialogMlCancel = inflate.findViewById(R.id.ivDialogMlCancel);
        ivDialogMlConfirm.setOnClickListener(this);
        ivDialogMlCancel.setOnClickListener(this);

        StkRecycleView rvDialogFormatList = inflate.findViewById(R.id.rvDialogFormatList);
        rvDialogFormatList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mlAdapter = new FormatListAdapter();
        rvDialogFormatList.setAdapter(mlAdapter);

        // The first entry starts selected to match mlPosition starting at 0.
        FormatItemFactory.addItem("250kbps", true, mlList);
        FormatItemFactory.addItem("2000kbps", false, mlList);
        FormatItemFactory.addItem("5000kbps", false, mlList);
        FormatItemFactory.addItem("8000kbps", false, mlList);
        mlAdapter.setList(mlList);
        mlAdapter.setOnItemClickListener(this);
    }

    //帧率
    private void zlDialog() {
        // Built like the other two pickers; its label must be set before startConv proceeds, and
        // it is shown on the main screen.
        myZlDialog = new Dialog(mContext, R.style.DialogStyle);
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_zl, null);
        myZlDialog.setContentView(inflate);
        myZlDialog.setCancelable(true);
        Window window = myZlDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(params);

        ImageView ivDialogZlConfirm = inflate.findViewById(R.id.ivDialogZlConfirm);
        ImageView ivDialogZlCancel = inflate.findViewById(R.id.ivDialogZlCancel);
        ivDialogZlConfirm.setOnClickListener(this);
        ivDialogZlCancel.setOnClickListener(this);

        StkRecycleView rvDialogFormatList = inflate.findViewById(R.id.rvDialogFormatList);
        rvDialogFormatList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        zlAdapter = new FormatListAdapter();
        rvDialogFormatList.setAdapter(zlAdapter);

        // The first entry starts selected to match zlPosition starting at 0.
        FormatItemFactory.addItem("80fps", true, zlList);
        FormatItemFactory.addItem("50fps", false, zlList);
        FormatItemFactory.addItem("40fps", false, zlList);
        FormatItemFactory.addItem("30fps", false, zlList);
        FormatItemFactory.addItem("20fps", false, zlList);
        zlAdapter.setList(zlList);
        zlAdapter.setOnItemClickListener(this);
    }


    //格式转换的dialog
    private void formatTurnDialog() {
        // Built afresh on every tap of the start button, even when startConv then stops on a
        // missing setting; it is only shown once comVideo runs.
        myFormatTurnDialog = new Dialog(mContext, R.style.DialogStyle);
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_format_turn, null);
        myFormatTurnDialog.setContentView(inflate);
        // Not cancelable, so back cannot close it mid-conversion; it closes on failure or through
        // the completion button.
        myFormatTurnDialog.setCancelable(false);
        Window window = myFormatTurnDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(params);

        dialogFormatTurnTitle = inflate.findViewById(R.id.tvDialogFormatTurnTitle);
        dialogFormatTurnText = inflate.findViewById(R.id.tvDialogFormatTurnText);
        dialogFormatPro = inflate.findViewById(R.id.tvDialogFormatPro);
        dialogFormatTurnComp = inflate.findViewById(R.id.tvDialogFormatTurnComp);
        pbFormat = inflate.findViewById(R.id.pbFormat);

        // onProgress makes this button visible at 100; tapping it leads to the home screen.
        dialogFormatTurnComp.setOnClickListener(this);
    }

    //修改文件名称的dialog
    private void renameDialog() {
        // Rebuilt on every tap of the file-name row, so the suffix label reflects the format
        // chosen at that moment. The typed name is only stored when confirm is tapped.
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_format_rename, null);
        myRenameDialog.setContentView(inflate);
        myRenameDialog.setCancelable(true);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.9);
        // With bottom gravity, y lifts the dialog 50 px above the bottom edge.
        params.y = 50;
        window.setAttributes(params);

        ImageView ivDialogFormatRenameCancel = inflate.findViewById(R.id.ivDialogFormatRenameCancel);
        ImageView ivDialogFormatRenameConfirm = inflate.findViewById(R.id.ivDialogFormatRenameConfirm);
        TextView tvDialogFormat = inflate.findViewById(R.id.tvDialogFormat);
        dialogRename = inflate.findViewById(R.id.etDialogFormatRename);

        //文件名称
        String fileName = FileUtils.getFileName(videoPath);
        //文件后缀
        String suffix = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
        // Takes the text after the last dot, e.g. "clip.mov" gives "mov". With no dot, lastIndexOf
        // returns -1, so the whole name is used.
        tvDialogFormat.setText("." + suffix);
        // A chosen target format replaces the source suffix, e.g. picking mkv shows ".mkv" beside
        // the name field.
        if (selFormat.isEmpty()) {
            tvDialogFormat.setText("." + suffix);
        } else {
            tvDialogFormat.setText("." + selFormat);
        }
        ivDialogFormatRenameCancel.setOnClickListener(this);
        ivDialogFormatRenameConfirm.setOnClickListener(this);

    }

    /**
     * Reads the duration, resets each setting label to its prompt and shows the source container
     * from the file name's suffix.
     */
    @Override
    public void initData() {

        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        // setPlayer later sizes the seek bar and the total-time label from this value.
        videoLength = MediaUtil.getDuration(videoPath);

        //文件名称
        String fileName = FileUtils.getFileName(videoPath);
        //文件后缀
        String suffix = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
        mDataBinding.tvFileName.setText(getString(R.string.please_input_name));
        mDataBinding.tvZl.setText(getString(R.string.please_sel_zl));
        mDataBinding.tvFbl.setText(getString(R.string.please_sel_fbl));
        mDataBinding.tvMl.setText(getString(R.string.please_sel_ml));
        mDataBinding.tvOriginalFormat.setText(getString(R.string.play_format_text2) + suffix);
    }

    //点击事件
    @Override
    public void onClickCallback(View v) {

        // Dispatches, by view id, every click wired in initView and in the dialogs. Picker
        // confirms copy the highlighted label, and format buttons move the highlight and set
        // selFormat.
        switch (v.getId()) {

            case R.id.ivDialogFblCancel:
                //分辨率对话框 取消
                myFblDialog.dismiss();
                break;
            // Reads the entry at fblPosition, so confirming without tapping any item takes the
            // first entry, "2k".
            case R.id.ivDialogFblConfirm:
                //分辨率对话框 确认
                selFbl = fblAdapter.getItem(fblPosition).name;
                mDataBinding.tvFbl.setText(selFbl);
                myFblDialog.dismiss();
                break;

            case R.id.ivDialogMlCancel:
                myMlDialog.dismiss();
                break;
            // Works like the resolution confirm. The default is the first entry, "250kbps", which
            // getMl maps to 250 * 1024 = 256000.
            case R.id.ivDialogMlConfirm:
                selMl = mlAdapter.getItem(mlPosition).name;
                mDataBinding.tvMl.setText(selMl);
                myMlDialog.dismiss();
                break;

            case R.id.ivDialogZlCancel:
                myZlDialog.dismiss();
                break;
            case R.id.ivDialogZlConfirm:
                selZl = zlAdapter.getItem(zlPosition).name;
                mDataBinding.tvZl.setText(selZl);
                myZlDialog.dismiss();
                break;

            case R.id.llFbl:
                //弹窗让用户选择分辨率
                myFblDialog.show();
                break;

            case R.id.ivDialogFormatRenameCancel:
                //重命名对话框 取消按钮
                myRenameDialog.dismiss();
                break;
            // The name is stored as typed, without a suffix; saveVideo appends the format suffix
            // later. Empty text leaves newName empty, and startConv rejects that.
            case R.id.ivDialogFormatRenameConfirm:
                //重命名对话框 确定按钮
                newName = dialogRename.getText().toString();
                mDataBinding.tvFileName.setText(newName);
                myRenameDialog.dismiss();
                break;

            case R.id.llZl:
                myZlDialog.show();
                break;
            // The dialog must exist before startConv, because comVideo shows it and the converter
            // callbacks write to its views.
            case R.id.tvVideoFormatStart:
                formatTurnDialog();
                startConv();
                break;

            // Every format case first resets all five buttons so only one is highlighted, then
            // records the lower-case key that getFormat and saveRecord read.
            case R.id.tvFormatAvi:
                clearFormat();
                mDataBinding.tvFormatAvi.setBackgroundResource(R.drawable.kk2);
                selFormat = "avi";
                break;
            case R.id.llMl:
                myMlDialog.show();
                break;


            // renameDialog must run first, because it creates the myRenameDialog that is shown
            // next.
            case R.id.llFileName:
                //弹窗重新命名
                renameDialog();
                myRenameDialog.show();
                break;

            case R.id.tvFormatMp4:
                //格式设置
                clearFormat();
                mDataBinding.tvFormatMp4.setBackgroundResource(R.drawable.kk2);
                selFormat = "mp4";
                break;

            // Opens the home screen and closes this one.
            case R.id.tvDialogFormatTurnComp:
                //格式转换完成，点击确认按钮
                myFormatTurnDialog.dismiss();
                startActivity(HomeActivity.class);
                finish();
                break;

            case R.id.tvFormatMkv:
                clearFormat();
                mDataBinding.tvFormatMkv.setBackgroundResource(R.drawable.kk2);
                selFormat = "mkv";
                break;

            case R.id.tvFormatMov:
                clearFormat();
                mDataBinding.tvFormatMov.setBackgroundResource(R.drawable.kk2);
                selFormat = "mov";
                break;

            case R.id.tvFormat3gp:
                clearFormat();
                mDataBinding.tvFormat3gp.setBackgroundResource(R.drawable.kk2);
                selFormat = "3gp";
                break;

            // Toggles playback and the refresh loop together, so the loop only runs while the
            // video plays.
            case R.id.ivVideoPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang1);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Gives all five format buttons the unselected background before one is highlighted.
     */
    private void clearFormat() {
        mDataBinding.tvFormatMov.setBackgroundResource(R.drawable.shape_format);
        mDataBinding.tvFormatMp4.setBackgroundResource(R.drawable.shape_format);
        mDataBinding.tvFormatMkv.setBackgroundResource(R.drawable.shape_format);
        mDataBinding.tvFormatAvi.setBackgroundResource(R.drawable.shape_format);
        mDataBinding.tvFormat3gp.setBackgroundResource(R.drawable.shape_format);

    }


    //当recycleView点击执行的方法
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

        // Clears the old selection, stores the new index and selects that row, notifying both
        // rows. Tapping the already-selected row clears and re-sets it, so it stays selected. The
        // index is kept even when the dialog is cancelled; the sel* string only changes on
        // confirm.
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
            mlAdapter.getItem(position).selected = true;
            mlAdapter.notifyItemChanged(position);
        } else if (adapter == zlAdapter) {
            zlAdapter.getItem(zlPosition).selected = false;
            zlAdapter.notifyItemChanged(zlPosition);
            zlPosition = position;
            zlAdapter.getItem(position).selected = true;
            zlAdapter.notifyItemChanged(position);
        }
    }


    /**
     * Checks the settings in a fixed order and toasts only the first missing one; e.g. with a
     * format chosen but no name, it stops at the name. Only when all five are set does it disable
     * the start button and convert.
     */
    private void startConv() {
        if (TextUtils.isEmpty(selFormat)) {
            ToastUtils.showShort(R.string.please_sel_format);
        } else if (TextUtils.isEmpty(newName)) {
            ToastUtils.showShort(R.string.please_input_name);
        } else if (TextUtils.isEmpty(selFbl)) {
            ToastUtils.showShort(R.string.please_sel_fbl);
        } else if (TextUtils.isEmpty(selMl)) {
            ToastUtils.showShort(R.string.please_sel_ml);
        } else if (TextUtils.isEmpty(selZl)) {
            ToastUtils.showShort(R.string.please_sel_zl);
        } else {
            // Disabled to block a second start. The success and failure callbacks, and saveVideo's
            // result step, enable it again.
            mDataBinding.tvVideoFormatStart.setEnabled(false);
            comVideo(getWidth(), getHeight(), getMl(), getFormat());
        }

    }

    /**
     * Maps the label to a width in pixels, e.g. "720P" gives 1280, and any other label gives 0.
     * getHeight uses the same labels, so the pair is 1280x720.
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
     * Height for the same labels, e.g. "540P" gives 540 and "2k" gives 1440; an unmatched label
     * gives 0.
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
     * Converts the label using 1024 per k, e.g. "5000kbps" gives 5000 * 1024 = 5120000; unknown
     * labels give 0.
     */
    private int getMl() {
        int bitRate = 0;
        if (selMl.equals("250kbps")) {
            bitRate = 250 * 1024;
        } else if (selMl.equals("2000kbps")) {
            bitRate = 2000 * 1024;
        } else if (selMl.equals("5000kbps")) {
            bitRate = 5000 * 1024;
        } else if (selMl.equals("8000kbps")) {
            bitRate = 8000 * 1024;
        }
        return bitRate;
    }

    /**
     * Starts from the MP4 suffix, so an unmatched key still yields one; e.g. "3gp" picks
     * VideoFormat.THREE_GP.
     */
    private String getFormat() {
        String suffix = VideoFormat.MP4.getSuffix();
        if (selFormat.equals("mp4")) {
            suffix = VideoFormat.MP4.getSuffix();
        } else if (selFormat.equals("avi")) {
            suffix = VideoFormat.AVI.getSuffix();
        } else if (selFormat.equals("mkv")) {
            suffix = VideoFormat.MKV.getSuffix();
        } else if (selFormat.equals("3gp")) {
            suffix = VideoFormat.THREE_GP.getSuffix();
        } else if (selFormat.equals("mov")) {
            suffix = VideoFormat.MOV.getSuffix();
        }
        return suffix;
    }

    /**
     * Shows the progress dialog and starts the conversion with the mapped size and bit rate. The
     * suffix is not sent to the converter; it is kept for saving the result.
     */
    private void comVideo(int width, int height, int bitRate, String suffix) {
        myFormatTurnDialog.show();
        VideoConverterProvider.instance.convert(videoPath, width, height, bitRate, new ConvertCallback() {
            @Override
            public void onProgress(int progress) {
                pbFormat.setProgress(progress);
                dialogFormatPro.setText(progress + getString(R.string.unit_percent));
                // At 100 the dialog switches to its completed title and text and reveals the
                // button that returns home.
                if (progress == 100) {
                    dialogFormatTurnComp.setVisibility(View.VISIBLE);
                    dialogFormatTurnTitle.setText(getString(R.string.format_comp_title));
                    dialogFormatTurnText.setText(getString(R.string.format_comp_tip));
                }
            }

            // The converter reports its output path, which is copied and renamed before being
            // recorded.
            @Override
            public void onSuccess(String dst) {
                mDataBinding.tvVideoFormatStart.setEnabled(true);
                saveVideo(dst, suffix);

            }

            // Closes the progress dialog and enables the start button so the user can try again;
            // no record is saved.
            @Override
            public void onFailure(String msg) {
                myFormatTurnDialog.dismiss();
                mDataBinding.tvVideoFormatStart.setEnabled(true);
                ToastUtils.showShort(R.string.conv_def);
            }
        });
    }


    /**
     * Copies the converted file off the main thread. The result callback then renames the copy,
     * copies it to public storage and records it.
     */
    private void saveVideo(String src, String suffix) {
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // A fresh path ending in the target suffix, so the converter's own output file is
                // left where it was.
                String out = FileUtil.generateFilePath("/myTemp", suffix);
                FileUtils.copy(src, out);
                emitter.onNext(out);
            }

            @Override
            public void accept(String s) {
                // Renames to newName followed by suffix. The next line rebuilds the path from the
                // same two parts and the myTemp folder, so it must name where the renamed file
                // ends up.
                FileUtils.rename(s, newName + suffix);
                String path = PathUtils.getFilesPathExternalFirst() + "/myTemp/" + newName + suffix;
                //复制到公共目录
                FileP2pUtil.copyPrivateVideoToPublic(mContext, path);
                // Progress 100 and success true are fixed here, because only the success path
                // reaches this point.
                saveRecord(path, 100, true);
                mDataBinding.tvVideoFormatStart.setEnabled(true);
            }
        });

    }

    /**
     * Appends one record to the list stored by SPUtil under the List<RecordItem> type, using
     * selFormat as the record's format key.
     */
    private void saveRecord(String path, int progress, boolean isSuccess) {
        List<RecordItem> list = new ArrayList<>();
        String fileName = FileUtils.getFileName(path);
        list.add(new RecordItem(path, fileName, selFormat, progress, isSuccess, true, 0));
        List<RecordItem> recordsList = (List<RecordItem>) SPUtil.getObject(mContext, new TypeToken<List<RecordItem>>() {
        }.getType());
        // A missing or empty stored list is replaced by a list that holds only the new record.
        if (recordsList != null && recordsList.size() > 0) {
            recordsList.addAll(list);
            SPUtil.putObject(mContext, recordsList, new TypeToken<List<RecordItem>>() {
            }.getType());
        } else {
            SPUtil.putObject(mContext, list, new TypeToken<List<RecordItem>>() {
            }.getType());
        }
    }

    /**
     * Shows the position through getMmss and sets the seek bar in whole seconds, e.g. 65300 ms
     * sets progress 65. It then reposts itself every 500 ms until stopTime removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoPlayTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mDataBinding.sbVideo.setProgress(mDataBinding.videoView.getCurrentPosition() / 1000);
            mHandler.postDelayed(this, 500);
        }

    };

    /**
     * post runs the first update at once. Call stopTime before posting again, so only one loop
     * runs.
     */
    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    /**
     * Removes pending posts of the refresh task from the current handler.
     */
    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    //页面可见，执行事件，播放器的准备
    @Override
    public void onResume() {
        // Each time the screen becomes visible, playback restarts from the start with the pause
        // icon showing and the refresh loop running.
        super.onResume();
        /**重新播放**/
        setPlayer();
        // Moves back to the start after setPlayer has loaded the path.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
        mDataBinding.videoView.start();
        startTime();
    }

    /**
     * Creates the handler, sizes the seek bar from videoLength and loads videoPath. The refresh
     * task posts through mHandler, so this must run before startTime.
     */
    private void setPlayer() {
        mHandler = new Handler();
        // The seek bar range is the video length in whole seconds, the same
        // conversion used for its progress updates.
        mDataBinding.sbVideo.setMax((int) (videoLength / 1000));
        mDataBinding.tvVideoPlayTime.setText("00:00");
        mDataBinding.tvVideoTotalTime.setText(TimeUtil.getMmss(videoLength));
        mDataBinding.sbVideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress 42 seeks to 42 * 1000 = 42000 ms.
                mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
            }
        });
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        // At the end of playback, resets the time, the seek bar and the icon, returns the player
        // to the start and stops the refresh loop.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvVideoPlayTime.setText("00:00");
                mDataBinding.sbVideo.setProgress(0);
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang1);
                mp.seekTo(1);
                stopTime();
            }
        });
    }

    //页面不可见，停止进度更新
    @Override
    public void onStop() {
        // Stops the refresh loop so it does not keep posting while the screen is hidden; onResume
        // starts it again.
        super.onStop();
        stopTime();
    }
}
