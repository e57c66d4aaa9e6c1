/*
 * Previews a video, lets the user pick a background colour from a grid, renders the video onto
 * that colour and exports the result. Given a non-empty static videoPath, initData reads its
 * duration, points outPath at the source and fills the palette. Generate passes videoPath and
 * bgColor to EpEditor, and its BgEditorListener replaces outPath with the new file on success.
 * Export copies whatever outPath holds to public storage. Between startTime and stopTime, a
 * Runnable on mHandler mirrors the playback position into a seek bar and a time label every 500
 * ms.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import adad.qhuiwi.qdaj.R;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.ColorListAdapter;
import bean.ColorItem;
import app.databinding.VideoBgBaseBinding;
import helper.ColorListHelper;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class VideoBgActivity extends BaseAc<VideoBgBaseBinding>
{
    /**
     * Read by initData and videoBg; when it is null or empty, initData returns before setting up
     * the player or the palette.
     */
    public static String videoPath;
    /**
     * The file that export copies; it starts equal to videoPath and is replaced by the rendered
     * file when SuccessTask runs.
     */
    public static String outPath;

    private Handler mHandler = new Handler();
    /**
     * Colour handed to EpEditor; it starts as white, matching the palette entry added as selected.
     */
    private String bgColor = "#FFFFFF";
    private long videoLength;//视频时长
    /**
     * Index of the marked palette entry; 0 matches white, which is added first as selected, so the
     * first tap can clear it.
     */
    private int oldPosition;//之前选中颜色下标
    private ColorListAdapter colorAdapter;
    private List<ColorItem> listColor = new ArrayList<>();

    /**
     * Shows the saving dialog, waits 1000 ms, then copies outPath to public storage in
     * doBackground. The emitted empty string only signals completion, so accept can close the
     * dialog and toast.
     */
    private void saveVideo() {
        showDialog(getString(R.string.save_video_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, outPath);
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_suc);
                        // Here this is the RxUtil callback, not the activity, and that is what
                        // VideoBgSaveTask receives.
                        new Handler().postDelayed(new VideoBgSaveTask(this),500);
                    }
                });
            }
        },1000);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_bg;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback restarts on every resume: a seek to 1 ms shows a frame, the pause icon is set,
        // and the ticker is posted again. onStop removes the ticker.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
        mDataBinding.videoView.start();
        startTime();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopTime();
    }

    @Override
    public void initView() {
        mDataBinding.ivVideoBgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        //播放
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        //生成背景
        mDataBinding.ivGenerate.setOnClickListener(this);
        //导出
        mDataBinding.tvDeriveVideo.setOnClickListener(this);
        //颜色列表
        mDataBinding.rvBgColorList.setLayoutManager(new GridLayoutManager(mContext, 7));
        // Item taps reach onItemClickCallback, which moves the single selection.
        colorAdapter = new ColorListAdapter();
        mDataBinding.rvBgColorList.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // With no source path, duration, outPath, player and palette are all left unset.
        if (TextUtils.isEmpty(videoPath))return;

        // Duration in milliseconds; it feeds the seek bar maximum and the total-time label.
        videoLength = MediaUtil.getDuration(videoPath);
        outPath = videoPath;
        setPlayer();

        // Fourteen colours in grid order; only white is selected, which matches bgColor and
        // oldPosition 0.
        ColorListHelper.addColor("#FFFFFF",true,listColor);
        ColorListHelper.addColor("#D8D8D8",false,listColor);
        ColorListHelper.addColor("#2D2D2D",false,listColor);
        ColorListHelper.addColor("#FF8F8F",false,listColor);
        ColorListHelper.addColor("#FFBE46",false,listColor);
        ColorListHelper.addColor("#FFEB47",false,listColor);
        ColorListHelper.addColor("#9BDC3D",false,listColor);
        ColorListHelper.addColor("#45C965",false,listColor);
        ColorListHelper.addColor("#4FADB6",false,listColor);
        ColorListHelper.addColor("#3C49DD",false,listColor);
        ColorListHelper.addColor("#6140AA",false,listColor);
        ColorListHelper.addColor("#C050DE",false,listColor);
        ColorListHelper.addColor("#E74F8E",false,listColor);
        ColorListHelper.addColor("#C82222",false,listColor);
        colorAdapter.setList(listColor);
    }

    @Override
    public void onClickCallback(View view) {
        // Play toggles between pause and start, keeping the icon and the ticker in step; generate
        // renders, and export copies outPath.
        switch (view.getId()) {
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
            case R.id.ivGenerate:
                videoBg();
                break;
            case R.id.tvDeriveVideo:
                saveVideo();
                break;
        }
    }

    private void setPlayer() {
        mHandler = new Handler();

        // The seek bar range is the video length converted to seconds. For example, a 65000 ms
        // video gives a maximum of 65.
        mDataBinding.sbVideo.setMax((int) (videoLength / 1000));
        mDataBinding.tvVideoSbLeft.setText("00:00");
        mDataBinding.tvVideoSbRight.setText(TimeUtil.getMmss(videoLength));
        mDataBinding.sbVideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Bar units are seconds, so releasing at 12 seeks to 12000 ms.
                mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
            }
        });

        mDataBinding.videoView.setVideoPath(videoPath);
        // A 1 ms seek brings up the first frame without starting playback.
        mDataBinding.videoView.seekTo(1);
        // At the end of the video, the label and bar reset to zero, the play icon returns, the
        // player rewinds to 1 ms and the ticker is removed so it stops reposting.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvVideoSbLeft.setText("00:00");
                mDataBinding.sbVideo.setProgress(0);
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang1);
                mp.seekTo(1);
                stopTime();
            }
        });
    }

    /**
     * Package-visible because SuccessTask calls it after loading the rendered file; post runs the
     * ticker at once, and it reposts itself after that.
     */
    final void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Each run writes the position as mm:ss and as whole seconds to the bar, so 12345 ms gives 12,
     * then reposts itself for 500 ms later until stopTime removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoSbLeft.setText((TimeUtil.getMmss( mDataBinding.videoView.getCurrentPosition())));
            //设置滚动条
            mDataBinding.sbVideo.setProgress(mDataBinding.videoView.getCurrentPosition() / 1000);
            mHandler.postDelayed(this, 500);
        }
    };


    /**
     * Renders videoPath onto bgColor at 800 by 1080 into a new file under /myTemp. The input is
     * the source each time, never an earlier output, and the new path goes to BgEditorListener so
     * SuccessTask can make it outPath.
     */
    private void videoBg() {
        String mp4 = FileUtil.generateFilePath("/myTemp", getString(R.string.unit_mp4));
        EpEditor.insertBgColor(videoPath, 800, 1080,bgColor, mp4, new BgEditorListener(this,mp4));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Records the tapped colour, clears the old item, marks the new one and redraws both rows.
        // Tapping the already selected item clears it and then sets it again, so it stays
        // selected.
        bgColor = colorAdapter.getItem(position).color;
        colorAdapter.getItem(oldPosition).selected = false;
        colorAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        colorAdapter.getItem(position).selected = true;
        colorAdapter.notifyItemChanged(position);
    }


}
