/*
 * Records video with CameraView once camera and microphone permission are granted, and offers
 * toggles for torch, a three-second start delay and tap-anywhere recording. initData requests
 * permission, and only the grant callback runs initCameraView, which sets video mode, lifecycle
 * binding, a size filter and the recording listener. The start button, and the container when tap
 * mode is on, each start or stop a recording, optionally after a countdown driven from a worker
 * thread. The listener runs a one-second counter of recorded time. When a file is produced, the
 * listener hands its path to TakeCompActivity and copies the file to public storage.
 */
package flc.ast.activity;

import adad.qhuiwi.qdaj.R;

import android.Manifest;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import flc.ast.BaseAc;

import databinding.ActivityVideoShootBinding;

import java.io.File;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.WorkPathUtil;

public class VideoShootActivity extends BaseAc<ActivityVideoShootBinding> {
    /**
     * Each flag mirrors its button's icon and is flipped only in onClickCallback; isLight switches
     * between Flash.OFF and Flash.TORCH, so the light stays on continuously while filming.
     */
    private boolean isLight = false;
    private boolean isDelay = false;
    private boolean isTapToShoot = false;
    /**
     * Created in initView; posting and cancelling the record timer both go through this one
     * instance, so removeCallbacks finds the posted task.
     */
    private Handler mhandler;
    /**
     * Seconds recorded so far. It is reset to 0 by startRecordTime and incremented before each
     * display, so the label reads 1s after the first tick.
     */
    private int mTakeTime;
    /**
     * 录制视频时间更新任务
     */
    private final Runnable mUpdateRecordTimeTask = new Runnable() {
        @Override
        public void run() {
            mTakeTime++;
            mDataBinding.tvRecordTime.setText(String.valueOf(mTakeTime) + "s");
            mhandler.postDelayed(this, 1000);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_video_shoot;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Registered so that taps anywhere in the container can start or stop recording, but only
        // when tap mode is on.
        mDataBinding.llContainer.setOnClickListener(this);
        mDataBinding.ivVideoShootLight.setOnClickListener(this);
        mDataBinding.ivVideoShootDelay.setOnClickListener(this);
        mDataBinding.ivVideoShootStart.setOnClickListener(this);
        mDataBinding.ivVideoShootChu.setOnClickListener(this);
        mhandler = new Handler();
        mTakeTime = 0;
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivVideoShootLight:
                if (isLight) {
                    isLight = false;
                    mDataBinding.cameraView.setFlash(Flash.OFF);
                    mDataBinding.ivVideoShootLight.setImageResource(R.drawable.shanguangdeng2);

                } else {
                    isLight = true;
                    mDataBinding.cameraView.setFlash(Flash.TORCH);
                    mDataBinding.ivVideoShootLight.setImageResource(R.drawable.shanguangdeng1);
                }
                break;
            case R.id.ivVideoShootDelay:
                if (isDelay) {
                    isDelay = false;
                    mDataBinding.ivVideoShootDelay.setImageResource(R.drawable.yanshiguan1);
                } else {
                    isDelay = true;
                    mDataBinding.ivVideoShootDelay.setImageResource(R.drawable.s3);
                }
                break;
            case R.id.ivVideoShootChu:
                if (isTapToShoot) {
                    isTapToShoot = false;
                    mDataBinding.ivVideoShootChu.setImageResource(R.drawable.chupingpai1);
                } else {
                    isTapToShoot = true;
                    mDataBinding.ivVideoShootChu.setImageResource(R.drawable.chupingpai2);
                }
                break;
            // Taps on the container act only when isTapToShoot is on. In that case they follow the
            // same flow as the start button.
            case R.id.llContainer:
                if (isTapToShoot) {
                    // isTakingVideo lets the same tap either stop a running recording or start a
                    // new one.
                    if (mDataBinding.cameraView.isTakingVideo()) {
                        mDataBinding.cameraView.stopVideo();
                    } else {
                        // The path is generated before any delay so the delayed runnable can
                        // capture it; a null path means no recording starts.
                        String path = WorkPathUtil.generateVideoFilePath(null);
                        if (isDelay) {
                            // The countdown runs on its own thread because it sleeps between
                            // numbers, while the start is a separate 3000 ms post on the main
                            // looper. They are timed independently: 3 shows at 0 s, 2 at 1 s and 1
                            // at 2 s, and the delayed runnable then hides the label and starts
                            // recording at about 3 s.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    countdownThree();
                                }
                            }).start();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mDataBinding.tvCountdown.setVisibility(View.GONE);
                                    if (path != null) {
                                        mDataBinding.cameraView.takeVideo(new File(path));
                                    }
                                }
                            }, 3000);

                        } else {
                            if (path != null) {
                                mDataBinding.cameraView.takeVideo(new File(path));
                            }
                        }
                    }
                }


                break;
            case R.id.ivVideoShootStart:
                if (mDataBinding.cameraView.isTakingVideo()) {
                    mDataBinding.cameraView.stopVideo();
                } else {
                    // Same start and stop flow as the container tap, but always active, and it
                    // uses countdownThreeAgain, which performs the same steps as countdownThree.
                    String path = WorkPathUtil.generateVideoFilePath(null);
                    if (isDelay) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                countdownThreeAgain();
                            }
                        }).start();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mDataBinding.tvCountdown.setVisibility(View.GONE);
                                if (path != null) {
                                    mDataBinding.cameraView.takeVideo(new File(path));
                                }
                            }
                        }, 3000);

                    } else {
                        if (path != null) {
                            mDataBinding.cameraView.takeVideo(new File(path));
                        }
                    }
                }
                break;
        }

    }

    /**
     * 获取权限
     */
    private void getPermission() {
        // Camera and audio permission are requested together. On denial only a toast is shown, and
        // initCameraView is not called from anywhere else.
        StkPermissionHelper.permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).reqPermissionDesc(getString(R.string.get_camera_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                initCameraView();
            }

            @Override
            public void onDenied(boolean b) {
                ToastUtils.showShort(R.string.no_permission);
            }
        }).request();
    }

    /**
     * 初始化相机
     */
    private void initCameraView() {
        mDataBinding.cameraView.setMode(Mode.VIDEO);
        // Binding to this activity's lifecycle lets CameraView open and close the camera along
        // with the activity, so nothing here opens or closes it explicitly.
        mDataBinding.cameraView.setLifecycleOwner(this);
        //按屏幕尺寸匹配拍照尺寸
        int width = DensityUtil.getWith(mContext);
        int height = DensityUtil.getHeight(mContext);
        // Combined with the width filter, this accepts sizes whose width equals the screen width
        // exactly and whose area is at most the screen's. For example, on a 1080 by 2340 screen it
        // accepts 1080-wide sizes up to 2,527,200 pixels.
        SizeSelector area = SizeSelectors.maxArea(width * height);
        SizeSelector ratio = SizeSelectors.withFilter(size -> sizeMatches(width, size));
        SizeSelector pictureSize = SizeSelectors.and(area, ratio);
        mDataBinding.cameraView.setPictureSize(pictureSize);
        mDataBinding.cameraView.addCameraListener(new CameraListener() {

            /**
             * 录制视频开始
             */
            @Override
            public void onVideoRecordingStart() {
                // Each recording start resets the label and the counter, so every recording counts
                // from zero.
                mDataBinding.tvRecordTime.setText("0s");
                startRecordTime();
            }

            /**
             * 视频录制完成
             */
            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                // The finished file's path is published through TakeCompActivity's static field
                // before the file is copied to public storage with the same helper the rotate
                // screen uses.
                TakeCompActivity.videoPath = result.getFile().getPath();
                ToastUtils.showShort(R.string.take_complete);
                FileP2pUtil.copyPrivateVideoToPublic(mContext, result.getFile().getPath());
            }

            /**
             * 视频录制结束
             */
            @Override
            public void onVideoRecordingEnd() {
                // Clearing the label and cancelling the counter here covers every end of a
                // recording, including one stopped by stopVideo.
                mDataBinding.tvRecordTime.setText("");
                stopRecordTime();
            }

            @Override
            public void onCameraError(@NonNull CameraException cameraError) {
            }
        });
    }

    /**
     * 尺寸处理
     */
    private static boolean sizeMatches(int width, Size size) {
        // Only the width is compared; height is limited separately by the maxArea selector this
        // filter is combined with.
        return size.getWidth() == width;
    }

    /**
     * 3s倒计时
     */
    private void countdownThree() {
        // Counts 3, 2, 1: each pass posts the current number to the UI thread, then decrements and
        // sleeps for a second. An interrupted sleep only shortens that wait, because i is already
        // decremented, so the loop still ends after three passes.
        for(int i = 3 ; i!=0;) {
            try {
                // The copy gives the runnable an effectively final value while i keeps changing.
                int current = i;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDataBinding.tvCountdown.setVisibility(View.VISIBLE);
                        mDataBinding.tvCountdown.setText(current+"");
                    }
                });
                i--;
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 3s倒计时
     */
    private void countdownThreeAgain() {
        // Same steps and timing as countdownThree; the start button uses this one, and the
        // container tap uses the other.
        for(int i = 3 ; i!=0;) {
            try {
                int current = i;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDataBinding.tvCountdown.setVisibility(View.VISIBLE);
                        mDataBinding.tvCountdown.setText(current+"");
                    }
                });
                i--;
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 开始录制视频计时
     */
    private void startRecordTime() {
        mTakeTime = 0;
        // Removing first keeps at most one task queued even if recording start fires again. The
        // first tick comes a second later, following the 0s label set just before.
        mhandler.removeCallbacks(mUpdateRecordTimeTask);
        mhandler.postDelayed(mUpdateRecordTimeTask, 1000);
    }

    /**
     * 停止录制视频计时
     */
    private void stopRecordTime() {
        mhandler.removeCallbacks(mUpdateRecordTimeTask);
    }
}
