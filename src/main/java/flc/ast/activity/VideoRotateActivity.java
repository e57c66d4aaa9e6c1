/*
 * Plays the video whose path is handed in through the static videoPath field, and lets the user
 * pick a rotation direction and a mirror toggle. It then rotates the file through the shared video
 * converter. initData reads the duration and hands off to setPlayer, which configures the seek bar
 * and the VideoView. onResume starts playback and the half-second position task, and onStop and
 * playback completion cancel that task. A successful rotation replaces videoPath with the output
 * file and restarts playback on it, and saving copies whatever videoPath currently points to into
 * public storage.
 */
package flc.ast.activity;

import adad.qhuiwi.qdaj.R;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;

import databinding.ActivityVideoRotateBinding;

import convertapi.ConvertCallback;
import converter.VideoConverterProvider;
import convertimpl.EpVideoConverter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;


import io.reactivex.ObservableEmitter;

public class VideoRotateActivity extends BaseAc<ActivityVideoRotateBinding> {
    /**
     * Treated as milliseconds, the same unit as VideoView positions: setPlayer divides it by 1000
     * for the seek bar max and formats it directly for the total time label.
     */
    private long videoLength;

    /**
     * startTime and stopTime post and remove the task on whichever instance this field holds at
     * the moment, and setPlayer replaces the instance.
     */
    private Handler mHandler = new Handler();
    /**
     * ivTurnJx 的选中状态，传给旋转任务
     */
    private boolean isMirror;
    /**
     * 定时任务
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        // Each run reschedules itself, so the loop keeps going until stopTime removes it from
        // mHandler.
        @Override
        public void run() {
            mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            // Progress is set in whole seconds, the same unit setPlayer uses for the
            // bar's max, so the thumb tracks playback against the full length.
            mDataBinding.seekBar.setProgress(mDataBinding.videoView.getCurrentPosition() / 1000);
            //每500ms更新一次
            mHandler.postDelayed(this, 500);
        }
    };
    /**
     * 视频旋转方式
     */
    private int direction = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_video_rotate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts from 1 ms and shows zanting1, the icon used while playing; bofang1
        // marks the paused state, matching the toggle in onClickCallback.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
        mDataBinding.videoView.start();
        startTime();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling here keeps the task from updating the views while the activity is hidden;
        // onResume posts it again.
        stopTime();
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.ivGenerate.setOnClickListener(this);
        mDataBinding.ivTurnJx.setOnClickListener(this);
        mDataBinding.ivTurnLeft.setOnClickListener(this);
        mDataBinding.ivTurnRight.setOnClickListener(this);
        mDataBinding.tvDeriveVideo.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // With no path the player is never configured.
        if (TextUtils.isEmpty(videoPath)) return;
        videoLength = MediaUtil.getDuration(videoPath);
        setPlayer();
    }

    /**
     * 清除背景选中
     */
    private void clearSelection() {
        // Only the two direction highlights are cleared; the mirror highlight on viewTurnJx is
        // independent and is left as it is.
        mDataBinding.viewTurnLeft.setBackground(null);
        mDataBinding.viewTurnRight.setBackground(null);
    }

    /**
     * 保存视频
     */
    private void saveVideo() {
        // The dialog stays up for a fixed 1000 ms before the copy begins. The copy happens in
        // doBackground, and the single emitted item triggers accept, which dismisses the dialog
        // and shows the toast.
        showDialog(getString(R.string.save_video_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback() {
                    @Override
                    public void doBackground(ObservableEmitter emitter) {
                        // After a successful rotation this copies the rotated output, not the
                        // original file.
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath);
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(Object s) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_suc);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                            }
                        }, 500);
                    }
                });
            }
        }, 1000);
    }

    /**
     * 设置播放器
     */
    private void setPlayer() {
        mHandler = new Handler();
        // The bar's max is the video length in whole seconds, matching the unit of the progress
        // set in the timer task.
        mDataBinding.seekBar.setMax((int) (videoLength / 1000));
        mDataBinding.tvCurrentTime.setText("00:00");
        mDataBinding.tvTotalTime.setText(TimeUtil.getMmss(videoLength));
        mDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Converts the seconds-based progress back to milliseconds; for example, a thumb
                // released at 12 seeks to 12000 ms. Seeking happens only when the touch ends, not
                // while dragging.
                mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
            }
        });
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mDataBinding.tvCurrentTime.setText("00:00");
                mDataBinding.seekBar.setProgress(0);
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang1);
                // Rewinding and stopping the task leaves the bar at 0 with the play icon until the
                // user presses play again.
                mediaPlayer.seekTo(1);
                stopTime();
            }
        });
    }

    /**
     * 开启视频翻转任务
     */
    private void startRotate(int degree, boolean isMirror) {
        // The same dialog is re-shown with each value passed to onProgress, starting here at 0
        // percent.
        showDialog(getString(R.string.rotate_video_ing) + "0" + getString(R.string.unit_percent));
        ((EpVideoConverter) VideoConverterProvider.instance).rotate(videoPath, degree, isMirror, new ConvertCallback() {
            @Override
            public void onSuccess(String outPath) {
                dismissDialog();
                // From here on, later rotations and saves act on this output rather than on the
                // original file.
                videoPath = outPath;
                mDataBinding.videoView.setVideoPath(videoPath);
                mDataBinding.videoView.seekTo(1);
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
                mDataBinding.videoView.start();
                startTime();
            }

            @Override
            public void onFailure(String msg) {
                dismissDialog();
                ToastUtils.showShort(R.string.rotate_video_def);
            }

            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.rotate_video_ing) + progress + getString(R.string.unit_percent));
            }
        });
    }

    /**
     * 开启定时任务
     */
    private void startTime() {
        // Posting without delay updates the labels at once instead of after the first 500 ms.
        mHandler.post(mTaskUpdateTime);
    }

    /**
     * 停止定时任务
     */
    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivGenerate:
                // direction 0 (left) rotates by 90 and 1 (right) by 270. The isMirror toggle is
                // passed through unchanged in both cases.
                if (direction == 0) {
                    if (isMirror) {
                        startRotate(90, true);
                    } else {
                        startRotate(90, false);
                    }
                } else if (direction == 1) {
                    if (isMirror) {
                        startRotate(270, true);
                    } else {
                        startRotate(270, false);
                    }
                }
                break;
            case R.id.ivTurnJx:
                // This toggles isMirror, and the highlight on viewTurnJx always matches its state.
                if (isMirror) {
                    isMirror = false;
                    mDataBinding.viewTurnJx.setBackground(null);
                } else {
                    isMirror = true;
                    mDataBinding.viewTurnJx.setBackgroundResource(R.drawable.kk001);
                }
                break;
            case R.id.ivTurnLeft:
                direction = 0;
                clearSelection();
                mDataBinding.viewTurnLeft.setBackgroundResource(R.drawable.kk001);
                break;
            case R.id.ivTurnRight:
                direction = 1;
                clearSelection();
                mDataBinding.viewTurnRight.setBackgroundResource(R.drawable.kk001);
                break;
            case R.id.tvDeriveVideo:
                saveVideo();
                break;
            case R.id.ivVideoPlay:
                // isPlaying decides the direction of the toggle, so the icon and the task follow
                // the player's actual state rather than a stored flag.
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
        }
    }

    /**
     * Static, so it is set from outside before this activity runs. initData does nothing when it
     * is empty, and a successful rotation overwrites it, so the value stays in place after the
     * activity is gone.
     */
    public static String videoPath;
}
