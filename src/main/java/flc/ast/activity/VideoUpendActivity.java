/*
 * Plays the video named by the static videoPath, reverses it through EpEditor on request, and
 * copies the current file to public storage. initData reads the duration and wires up the player
 * and seek bar. onResume starts playback and mTaskUpdateTime, which reposts itself on mHandler
 * until stopTime removes it on pause, on completion or in onStop. A successful reversal points
 * videoPath at the new file and restarts playback, so a later save, or a second reversal, works on
 * the reversed copy.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import adad.qhuiwi.qdaj.R;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;

import convertapi.ConvertCallback;
import convertapi.VideoConverter;
import convertimpl.EpConvertListener;
import convertimpl.EpVideoConverter;

import app.databinding.ActivityVideoUpendBinding;

import flc.ast.BaseAc;

import java.util.Objects;

import io.reactivex.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;


import converter.VideoConverterProvider;

public class VideoUpendActivity extends BaseAc<ActivityVideoUpendBinding> {

    /**
     * Static, so its value outlives any one instance; startUpend overwrites it with each reversed
     * output.
     */
    public static String videoPath;
    /**
     * Duration in milliseconds, read with MediaUtil in initData; it stays 0 when videoPath is
     * empty.
     */
    private long videoLength;
    /**
     * Polls playback every 500 ms and moves the time label and seek bar. The bar is in whole
     * seconds, so the position in ms is divided by 1000.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvPlayTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mDataBinding.sbVideo.setProgress(mDataBinding.videoView.getCurrentPosition() / 1000);
            mHandler.postDelayed(this, 500);
        }
    };
    /**
     * Replaced in setPlayer; stopTime removes the polling task only from the handler held at that
     * moment.
     */
    private Handler mHandler = new Handler();

    /**
     * Shows the saving dialog, waits 1000 ms, then copies videoPath to public storage off the main
     * thread; once the copy call returns it hides the dialog, shows a success toast and closes the
     * activity 500 ms later.
     */
    private void saveVideo() {
        showDialog(getString(R.string.save_video_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath);
                        // The emitted value is unused; it only triggers accept.
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_suc);
                        new Handler().postDelayed(() -> finish(), 500);
                    }
                });
            }
        }, 1000);
    }

    /**
     * The bar's max is the length in whole seconds, for example 75000 ms gives 75.
     */
    private void setPlayer() {
        mHandler = new Handler();
        mDataBinding.sbVideo.setMax((int) (videoLength / 1000));

        mDataBinding.tvPlayTime.setText("00:00");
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
                // Progress is in seconds and seekTo takes milliseconds: progress 30 seeks to 30000 ms.
                mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
            }
        });

        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvPlayTime.setText("00:00");
                mDataBinding.sbVideo.setProgress(0);

                mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang1);
                // Rewinds to the start and stops polling, so the label and bar stay at 00:00 until
                // play is pressed again.
                mp.seekTo(1);
                stopTime();
            }
        });
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void startUpend() {
        // The converter must be an EpVideoConverter: the cast throws ClassCastException otherwise,
        // and a null instance fails at requireNonNull with NullPointerException.
        VideoConverter videoConverter = VideoConverterProvider.instance;
        ConvertCallback callback = new ConvertCallback() {
            @Override
            public void onFailure(String errMsg) {
                dismissDialog();
                ToastUtils.showShort(getString(R.string.upend_def));
            }

            @Override
            public void onSuccess(String outFilePath) {
                dismissDialog();
                // From here on, playback, saving and any further reversal use the reversed file
                // instead of the one the activity opened with.
                videoPath = outFilePath;
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
                mDataBinding.videoView.setVideoPath(videoPath);
                mDataBinding.videoView.seekTo(1);
                mDataBinding.videoView.start();
                startTime();
            }

            @Override
            public void onProgress(int progress) {
                // Called repeatedly during conversion; each call refreshes the dialog text with
                // the percentage, for example progress 40 appends 40 and the percent unit.
                showDialog(getString(R.string.upend_video_ing) + progress + getString(R.string.unit_percent));
            }
        };
        EpVideoConverter epVideoConverter = (EpVideoConverter) videoConverter;
        Objects.requireNonNull(epVideoConverter);
        // The reversed copy is written to a new file in the work directory
        String outPath = WorkPathUtil.generateVideoFilePath(videoPath);
        // No dialog is shown before this call; the first onProgress call is what shows it.
        EpEditor.reverse(videoPath, outPath, true, true, new EpConvertListener(epVideoConverter, callback, outPath, null));
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void initData() {
        // With no path, the player is never set up, so the seek bar keeps its default range and no
        // video is loaded.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        videoLength = MediaUtil.getDuration(videoPath);
        setPlayer();
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.ivGenerate.setOnClickListener(this);
        mDataBinding.tvDeriveVideo.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivGenerate) {
            //开始倒放
            startUpend();
        } else if (id == R.id.ivVideoPlay) {
            // The one button toggles, and its icon, the player state and the polling all switch
            // together.
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang1);
                mDataBinding.videoView.pause();
                stopTime();
            } else {
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
                mDataBinding.videoView.start();
                startTime();
            }
        } else if (id == R.id.tvDeriveVideo) {
            saveVideo();
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_upend;
    }

    /**
     * Always restarts playback from the first frame on resume, even after a pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
        mDataBinding.videoView.start();
        startTime();
    }

    @Override
    public void onStop() {
        // Stops the label and bar updates while the activity is not visible; onResume starts them
        // again.
        super.onStop();
        stopTime();
    }
}
