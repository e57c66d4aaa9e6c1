/*
 * Records video with the camera view once CAMERA and RECORD_AUDIO are granted, and shows a seconds
 * counter while recording runs. When a video is taken, its file path is stored in
 * TakeCompActivity.videoPath and that screen opens 500 ms later. The start button stops recording
 * if it is running, and otherwise starts it to a new file from WorkPathUtil. The other button
 * flips between the front and back cameras. mhandler is created in initView and is used by the
 * timer methods, so it must exist before recording starts.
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
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import flc.ast.BaseAc;

import app.databinding.TakeVideoBaseBinding;

import java.io.File;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.WorkPathUtil;

public class TakeVideoActivity extends BaseAc<TakeVideoBaseBinding> {

    /**
     * Whole seconds since recording began, reset to 0 at each start.
     */
    private int mTakeTime;
    private Handler mhandler;

    private void getPermission() {
        StkPermissionHelper.permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).reqPermissionDesc(getString(R.string.get_camera_permission)).
            callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    // The camera is set up only when permission is granted; on denial a toast
                    // shows and the view stays unconfigured.
                    initCameraView();
                }

                @Override
                public void onDenied(boolean alwaysDenied) {
                    ToastUtils.showShort(R.string.no_permission);
                }
            }).request();
    }

    private void initCameraView() {
        mDataBinding.cameraView.setMode(Mode.VIDEO);
        // Ties opening and closing of the camera to this activity's lifecycle.
        mDataBinding.cameraView.setLifecycleOwner(this);
        int width = DensityUtil.getWith(mContext);
        int height = DensityUtil.getHeight(mContext);
        // Accepts sizes whose pixel count is at most the screen's; for a 1080 by 2340 screen that
        // is 2527200.
        SizeSelector area = SizeSelectors.maxArea(height * width);
        // only sizes whose width matches the screen width
        SizeSelector sameWidth = SizeSelectors.withFilter(size -> size.getWidth() == width);
        // Both selectors must accept a size for it to be chosen.
        mDataBinding.cameraView.setPictureSize(SizeSelectors.and(area, sameWidth));
        mDataBinding.cameraView.addCameraListener(new CameraListener() {

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                // The path is handed over in a static field, so it is set before the next screen
                // starts and reads it.
                TakeCompActivity.videoPath = result.getFile().getPath();
                ToastUtils.showShort(R.string.take_complete);
                // The next screen opens 500 ms after the toast rather than at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(TakeCompActivity.class);
                    }
                }, 500);
            }

            @Override
            public void onCameraError(@NonNull CameraException error) {
            }

            @Override
            public void onVideoRecordingStart() {
                // The label is reset here, and the counter itself is reset in startRecordTime.
                mDataBinding.tvTakeVideoTime.setText("0s");
                startRecordTime();
            }

            @Override
            public void onVideoRecordingEnd() {
                mDataBinding.tvTakeVideoTime.setText("");
                stopRecordTime();
            }
        });
    }

    private final Runnable mUpdateRecordTimeTask = new Runnable() {
        @Override
        public void run() {
            // Increments before showing, so the first tick, one second in, shows "1s".
            mTakeTime++;
            mDataBinding.tvTakeVideoTime.setText(mTakeTime + "s");
            // The runnable reposts itself every second until stopRecordTime removes it.
            mhandler.postDelayed(mUpdateRecordTimeTask, 1000);
        }
    };

    private void startRecordTime() {
        mTakeTime = 0;
        // Removing any pending post first keeps a second start from running two chains that would
        // count twice as fast.
        mhandler.removeCallbacks(mUpdateRecordTimeTask);
        mhandler.postDelayed(mUpdateRecordTimeTask, 1000);
    }

    private void stopRecordTime() {
        mhandler.removeCallbacks(mUpdateRecordTimeTask);
    }


    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void initView() {
        mDataBinding.ivTakeVideoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.ivTakeVideoStart.setOnClickListener(this);
        mDataBinding.ivTakeVideoReversal.setOnClickListener(this);
        mhandler = new Handler();
        mTakeTime = 0;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_take_video;
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivTakeVideoStart:
                if (mDataBinding.cameraView.isTakingVideo()) {
                    mDataBinding.cameraView.stopVideo();
                } else {
                    // If no path can be made, nothing is recorded and the click has no effect.
                    String videoFilePath = WorkPathUtil.generateVideoFilePath(null);
                    if (videoFilePath != null) {
                        mDataBinding.cameraView.takeVideo(new File(videoFilePath));
                    }
                }
                break;
            case R.id.ivTakeVideoReversal:
                // Any facing other than BACK switches to BACK.
                if (mDataBinding.cameraView.getFacing() == Facing.BACK) {
                    mDataBinding.cameraView.setFacing(Facing.FRONT);
                } else {
                    mDataBinding.cameraView.setFacing(Facing.BACK);
                }
                break;
        }
    }
}
