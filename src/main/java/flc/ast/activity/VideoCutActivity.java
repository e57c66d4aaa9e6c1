/*
 * Trims a video: a clip track reports the chosen start and end times, the converter cuts that
 * range, and the result can be exported to public storage. Given a non-empty static videoPath,
 * initData loads the track, sets the range to the whole video and sets cutPath to the source, so
 * exporting before any cut copies the original. A successful cut replaces cutPath and starts
 * playing if it lasts at least one second. A Runnable on mHandler mirrors the playback position
 * into the progress bar and tvClipEnd every 500 ms between startTime and stopTime.
 */
package flc.ast.activity;

import adad.qhuiwi.qdaj.R;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import app.databinding.VideoClipBaseBinding;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;

import io.reactivex.ObservableEmitter;
import converter.VideoConverterProvider;
import convertapi.ConvertCallback;
import convertimpl.EpVideoConverter;
import cliptrack.ClipVideoListener;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;


/**
 * 视频剪切
 */
public class VideoCutActivity extends BaseAc<VideoClipBaseBinding> {

    /**
     * Source video; when it is empty, initData returns before the track, range and player are set.
     */
    public static String videoPath = "";
    /**
     * The file that export copies; it starts as videoPath and becomes the output of each
     * successful cut.
     */
    public static String cutPath = "";

    /**
     * Cut bounds in milliseconds, handed directly to the converter's cut.
     */
    private long mCutStartTime;
    private long mCutEndTime;
    /**
     * Recreated in setPlayer; startTime and stopTime both use whichever handler it holds then.
     */
    private Handler mHandler = new Handler();
    private long videoLength;

    @Override
    public int onCreate() {
        return R.layout.activity_video_cut;
    }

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
        super.onStop();
        stopTime();
    }

    @Override
    public void initView() {
        mDataBinding.ivClipBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        //播放
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.ivGenerate.setOnClickListener(this);
        mDataBinding.tvDeriveVideo.setOnClickListener(this);

        // The track is set up for interactive clipping; only the two handle-moved callbacks act,
        // while the release, track and reset events are empty.
        mDataBinding.clipTrackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.clipTrackView.setMode(TrackModel.ClipMode.CLIP);
        mDataBinding.clipTrackView.setClipVideoListener(new ClipVideoListener() {
            @Override
            public void onLeftHandleMoved(long position, long startTime, long endTime, long trackDuration, long durations) {
                // Both handles report the full pair, so either handler stores both bounds. The
                // start time goes to tvClipEnd, which the playback ticker also rewrites every 500
                // ms.
                mDataBinding.tvClipEnd.setText(TimeUtil.getMmss(startTime));
                mDataBinding.tvClipTime.setText(TimeUtil.getMmss(endTime));
                mCutStartTime = startTime;
                mCutEndTime = endTime;
            }

            @Override
            public void onRightHandleMoved(long position, long startTime, long endTime, long trackDuration, long durations) {
                mDataBinding.tvClipEnd.setText(TimeUtil.getMmss(startTime));
                mDataBinding.tvClipTime.setText(TimeUtil.getMmss(endTime));
                mCutStartTime = startTime;
                mCutEndTime = endTime;
            }

            @Override
            public void onLeftHandleReleased(long position, long startTime, long endTime, long trackDuration, long durations) {

            }

            @Override
            public void onRightHandleReleased(long position, long startTime, long endTime, long trackDuration, long durations) {

            }

            @Override
            public void onTrackStart(long position, long startTime, long endTime, long trackDuration, long durations) {

            }

            @Override
            public void onTrackEnd(long position, long startTime, long endTime, long trackDuration, long durations) {

            }

            @Override
            public void onTrackClick(long position, long startTime, long endTime, long trackDuration, long durations) {

            }

            @Override
            public void onTrackReset(long position, long startTime, long endTime, long trackDuration, long durations) {

            }
        });
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) return;
        videoLength = MediaUtil.getDuration(videoPath);
        cutPath = videoPath;
        mDataBinding.clipTrackView.a(videoPath, videoLength, true, 0, videoLength, 1);
        // The range starts as the full video, 0 to videoLength, so generating without moving a
        // handle cuts the whole clip.
        mCutStartTime = 0;
        mCutEndTime = videoLength;
        setPlayer();
    }

    @Override
    public void onClickCallback(View view) {
        // Play toggles between pause and start with the icon and the ticker in step; generate
        // cuts, and export copies cutPath.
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
                cutVideo();
                break;
            case R.id.tvDeriveVideo:
                saveVideo();
                break;
        }
    }

    /**
     * Always cuts from the original videoPath, never from an earlier cut. The provider's instance
     * is cast to EpVideoConverter, so it must be that type or the cast throws ClassCastException.
     */
    private void cutVideo() {
        ((EpVideoConverter) VideoConverterProvider.instance).cut(videoPath, mCutStartTime, mCutEndTime, new ConvertCallback() {
            @Override
            public void onProgress(int progress) {
                // Progress arrives as an integer percent, so 37 shows the cutting text, then 37,
                // then the percent unit.
                showDialog(getString(R.string.cut_ing) + progress + getString(R.string.unit_percent));
            }

            @Override
            public void onSuccess(String mp4) {
                dismissDialog();
                // The new file becomes the export source even when it is too short to play.
                cutPath = mp4;
                ToastUtils.showShort(getString(R.string.add_filter_suc));

                // Outputs under 1000 ms are not loaded: a 600 ms cut shows the play-failure toast
                // and leaves the previous video in the player.
                if (MediaUtil.getDuration(cutPath) < 1000*1) {
                    ToastUtils.showShort(getString(R.string.play_def));
                } else {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
                    mDataBinding.videoView.setVideoPath(cutPath);
                    mDataBinding.videoView.seekTo(1);
                    mDataBinding.videoView.start();
                    startTime();
                }
            }

            @Override
            public void onFailure(String message) {
                dismissDialog();
                ToastUtils.showShort(getString(R.string.cut_def));
            }
        });
    }

    private void setPlayer() {
        mHandler = new Handler();

        // The bar counts whole seconds, so a 65000 ms video gives a maximum of 65 and releasing at
        // 12 seeks to 12000 ms.
        mDataBinding.sbClipProgress.setMax((int) (videoLength / 1000));
        mDataBinding.tvClipEnd.setText("00:00");
        mDataBinding.tvClipTime.setText(TimeUtil.getMmss(videoLength));
        mDataBinding.sbClipProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
            }
        });

        // The player starts on the source, and the 1 ms seek shows its first frame.
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        // At the end of the video, the label and bar reset to zero, the play icon returns, the
        // player rewinds to 1 ms and the ticker is removed.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvClipEnd.setText("00:00");
                mDataBinding.sbClipProgress.setProgress(0);
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang1);
                mp.seekTo(1);
                stopTime();
            }
        });
    }

    /**
     * post runs the ticker at once; after that it reposts itself until stopTime removes it.
     */
    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            // Position is written as mm:ss and as whole seconds to the bar, so 12345 ms gives 12.
            mDataBinding.tvClipEnd.setText((TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition())));
            //设置滚动条
            mDataBinding.sbClipProgress.setProgress(mDataBinding.videoView.getCurrentPosition() / 1000);
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * Shows the saving dialog, waits 1000 ms, then copies cutPath to public storage in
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
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, cutPath);
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_suc);
                        // Here this is the RxUtil callback, not the activity, and that is what
                        // VideoCutSaveTask receives.
                        new Handler().postDelayed(new VideoCutSaveTask(this), 500);
                    }
                });
            }
        }, 1000);
    }
}
