/*
 * Plays the static videoPath and lets the user pick a crop ratio from a horizontal list, which
 * changes the margins of the crop overlay cutView. On request, it converts the overlay rectangle
 * into video pixels and crops through the shared EpVideoConverter. onPrepared supplies the video's
 * pixel size used in that conversion. A layout listener keeps the overlay aligned with videoView.
 * savePath starts equal to videoPath and is replaced by each crop result, so a save before any
 * crop copies the uncropped file. The same 500 ms Handler loop as the splice screen refreshes the
 * time label and seek bar.
 */
package flc.ast.activity;

import adad.qhuiwi.qdaj.R;

import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;

import app.adapter.TailorListAdapter;
import bean.TailorItem;
import databinding.ActivityVideoTailorBinding;

import convertapi.ConvertCallback;

import converter.VideoConverterProvider;

import convertimpl.EpVideoConverter;


import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoTailorActivity extends BaseAc<ActivityVideoTailorBinding> implements MediaPlayer.OnPreparedListener {

    public static String videoPath;
    /**
     * Set to videoPath in initData and replaced by each successful crop; saveVideo copies whatever
     * this holds.
     */
    public static String savePath;
    /**
     * Stays -1 until onPrepared runs, and getCropValueInfo scales by these values.
     */
    public int mVideoOriWidth = -1;
    public int mVideoOriHeight = -1;
    private long videoLength;
    private Handler mHandler = new Handler();
    /**
     * Index of the selected ratio item; it starts at 0, matching the first item, which is created
     * already selected.
     */
    private int oldPosition = 0;
    private TailorListAdapter tailorAdapter;

    // The returned Rect carries x, y, crop width and crop height in video pixels
    private Rect getCropValueInfo() {
        // Overlay edges left, top, right, bottom, in overlay coordinates. Each edge is divided by
        // the overlay size and scaled to the video. For example, with a 1000x500 overlay, edges
        // 250, 100, 750, 400 and a 1920x1080 video, the result is x 480, y 216, width 960, height
        // 648.
        float[] cutArr = mDataBinding.cutView.getCutArr();
        float l = cutArr[0];
        float t = cutArr[1];
        float r = cutArr[2];
        float b = cutArr[3];
        int rectW = mDataBinding.cutView.getRectWidth();
        int rectH = mDataBinding.cutView.getRectHeight();
        float left = l / rectW;
        float top = t / rectH;
        return new Rect((int) (left * mVideoOriWidth), (int) (top * mVideoOriHeight),
                (int) ((r / rectW - left) * mVideoOriWidth), (int) ((b / rectH - top) * mVideoOriHeight));
    }

    /**
     * Shows the saving dialog and waits 1000 ms, then copies savePath on RxUtil's background step.
     * accept dismisses the dialog, shows a toast and posts VideoTailorSaveRunnable 500 ms later,
     * where this is the callback instance.
     */
    private void saveVideo() {
        showDialog(getString(R.string.save_video_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, savePath);
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String path) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_suc);
                        new Handler().postDelayed(new VideoTailorSaveRunnable(this), 500);
                    }
                });
            }
        }, 1000);
    }

    private void setPlayer() {
        mHandler = new Handler();
        // Milliseconds become whole seconds for the bar: 95000 ms gives a maximum of 95.
        mDataBinding.sbVideo.setMax((int) (videoLength / 1000));
        mDataBinding.tvCurrentTime.setText("00:00");
        mDataBinding.tvTotalTime.setText(TimeUtil.getMmss(videoLength));
        mDataBinding.sbVideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is in seconds but seekTo takes milliseconds.
                mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
            }
        });
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mDataBinding.tvCurrentTime.setText("00:00");
                mDataBinding.sbVideo.setProgress(0);
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang1);
                // Rewinds to 1 ms and removes the refresh loop once the video ends.
                mediaPlayer.seekTo(1);
                stopTime();
            }
        });
    }

    /**
     * The default margins come from videoView's own bounds, the same values the layout listener
     * uses, so position 0 keeps the overlay over the whole view. Positions 1 to 5 set fixed pixel
     * margins; the 1:2 item at position 2, for example, gets 200 left and right and 100 top and
     * bottom. The items' ratio values are not read.
     */
    private void setView(int position) {
        int leftGap = mDataBinding.videoView.getLeft();
        int rightGap = mDataBinding.videoView.getRight() - mDataBinding.videoView.getWidth();
        int topGap = mDataBinding.videoView.getTop();
        int bottomGap = mDataBinding.videoView.getBottom() - mDataBinding.videoView.getHeight();
        switch (position) {
            case 1:
                leftGap = 100;
                rightGap = 100;
                topGap = 100;
                bottomGap = 100;
                break;
            case 2:
                leftGap = 200;
                rightGap = 200;
                topGap = 100;
                bottomGap = 100;
                break;
            case 3:
                leftGap = 300;
                rightGap = 300;
                topGap = 100;
                bottomGap = 100;
                break;
            case 4:
                leftGap = 150;
                rightGap = 150;
                topGap = 100;
                bottomGap = 100;
                break;
            case 5:
                leftGap = 120;
                rightGap = 120;
                topGap = 100;
                bottomGap = 100;
                break;
        }
        mDataBinding.cutView.setMargin(leftGap, topGap, rightGap, bottomGap);
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    private void tailorVideo() {
        // The Rect's right and bottom fields hold width and height, passed here as width, height,
        // x, y.
        Rect rect = getCropValueInfo();
        ((EpVideoConverter) VideoConverterProvider.instance).tailor(
                videoPath, rect.right, rect.bottom, rect.left, rect.top,
                new ConvertCallback() {
                    @Override
                    public void onFailure(String msg) {
                        dismissDialog();
                        Log.e("TAG", "onFailure: " + msg);
                        ToastUtils.showShort(R.string.tailor_def);
                    }

                    @Override
                    public void onProgress(int progress) {
                        // The dialog text is refreshed on every progress callback.
                        showDialog(getString(R.string.tailor_ing) + progress + "%");
                    }

                    @Override
                    public void onSuccess(String croppedPath) {
                        dismissDialog();
                        // The crop result is what a later save copies.
                        savePath = croppedPath;
                        mDataBinding.videoView.setVideoPath(savePath);
                        mDataBinding.videoView.seekTo(1);
                        mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
                        mDataBinding.videoView.start();
                        startTime();
                    }
                });
    }

    /**
     * Writes the position as mm:ss and as whole seconds on the bar (61500 ms gives 61), then
     * reposts itself every 500 ms until stopTime removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mDataBinding.sbVideo.setProgress(mDataBinding.videoView.getCurrentPosition() / 1000);
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_video_tailor;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.ivGenerate.setOnClickListener(this);
        mDataBinding.tvDeriveVideo.setOnClickListener(this);
        // onPrepared records the video's pixel size that getCropValueInfo needs.
        mDataBinding.videoView.setOnPreparedListener(this);
        mDataBinding.rvTailor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        tailorAdapter = new TailorListAdapter();
        mDataBinding.rvTailor.setAdapter(tailorAdapter);
        tailorAdapter.setOnItemClickListener(this);
        // On every layout pass the overlay margins are reset to match videoView, which replaces
        // any margins a ratio choice set earlier.
        mDataBinding.videoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                mDataBinding.cutView.setMargin(mDataBinding.videoView.getLeft(), mDataBinding.videoView.getTop(), mDataBinding.videoView.getRight() - mDataBinding.videoView.getWidth(),
                        mDataBinding.videoView.getBottom() - mDataBinding.videoView.getHeight());
            }
        });
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) return;
        videoLength = MediaUtil.getDuration(videoPath);
        // Until a crop succeeds, saving copies the uncropped video.
        savePath = videoPath;
        setPlayer();
        List<TailorItem> allTailor = new ArrayList<>();
        // The first item is preselected to match oldPosition 0; setView chooses margins by list
        // position, not by these ratio values.
        allTailor.add(new TailorItem("原图", R.drawable.yuantu1, -1, true));
        allTailor.add(new TailorItem("1:1", R.drawable.t11, 1F, false));
        allTailor.add(new TailorItem("1:2", R.drawable.t12, 1F / 2F, false));
        allTailor.add(new TailorItem("1:3", R.drawable.t13, 1F / 3F, false));
        allTailor.add(new TailorItem("2:3", R.drawable.t23, 2F / 3F, false));
        allTailor.add(new TailorItem("3:4", R.drawable.t34, 3F / 4F, false));
        tailorAdapter.setList(allTailor);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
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
                // Pauses playback and the refresh loop before the crop starts; a successful crop
                // restarts both.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang1);
                    mDataBinding.videoView.pause();
                    stopTime();
                }
                tailorVideo();
                break;
            case R.id.tvDeriveVideo:
                saveVideo();
                break;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mVideoOriWidth = mediaPlayer.getVideoWidth();
        mVideoOriHeight = mediaPlayer.getVideoHeight();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clears the old selection and marks the new one, redrawing only those two rows, then
        // applies that position's overlay margins.
        tailorAdapter.getItem(oldPosition).selected = false;
        tailorAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        tailorAdapter.getItem(position).selected = true;
        tailorAdapter.notifyItemChanged(position);
        setView(position);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback restarts from the first frame each time the screen shows.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
        mDataBinding.videoView.start();
        startTime();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses playback and removes the refresh loop while the screen is hidden; onResume
        // restarts both from 1 ms.
        mDataBinding.videoView.pause();
        stopTime();
    }

}
