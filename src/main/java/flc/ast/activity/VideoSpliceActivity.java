/*
 * Builds an ordered list of video clips, starting from the static videoPath, and merges them
 * through the shared EpVideoConverter. The user can add clips, replace clips or reorder them in a
 * horizontal strip, and the merged result can be saved through FileP2pUtil. listSplice is the one
 * list that the adapter displays and that the merge reads. Every edit to it resets the adapter's
 * convertCount and sets the list again. A successful merge replaces videoPath, so the player and a
 * later save both use the merged file. A Handler-posted runnable refreshes the time label and seek
 * bar between startTime and stopTime.
 */
package flc.ast.activity;

import adad.qhuiwi.qdaj.R;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;

import app.adapter.VideoSpliceAdapter;
import databinding.ActivityVideoSpliceBinding;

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

public class VideoSpliceActivity extends BaseAc<ActivityVideoSpliceBinding> {

    /**
     * Read in initData and overwritten by a successful merge; being static, it is shared by every
     * instance of this activity.
     */
    public static String videoPath;
    /**
     * Ordered clip paths, shown in the strip and handed to merge in this order; clips picked with
     * the add button are inserted at index 0.
     */
    private List<String> listSplice = new ArrayList<>();
    private long videoLength;
    /**
     * setPlayer replaces this handler, and startTime and stopTime both act on whichever handler
     * the field holds at the time.
     */
    private Handler mHandler = new Handler();
    private VideoSpliceAdapter spliceAdapter;
    /**
     * Index of the tapped strip item, saved before the picker opens with request 1003 so the
     * result can replace that entry.
     */
    private int selPosition;

    private void mergeVideo() {
        // Merging needs at least two clips; with zero or one clip only a toast is shown.
        if (listSplice.size() < 2) {
            ToastUtils.showShort(R.string.please_select_one);
        } else {
            ArrayList<String> mergePaths = new ArrayList<>();
            for (String splicePath : listSplice) {
                mergePaths.add(splicePath);
            }
            ((EpVideoConverter) VideoConverterProvider.instance).merge(mergePaths, new ConvertCallback() {
                @Override
                public void onFailure(String msg) {
                    dismissDialog();
                    ToastUtils.showShort(getString(R.string.splice_def));
                }

                @Override
                public void onProgress(int progress) {
                    // Each progress callback re-shows the dialog with the percentage appended, so
                    // the dialog text follows the conversion.
                    showDialog(getString(R.string.splice_ing) + progress + getString(R.string.unit_percent));
                }

                @Override
                public void onSuccess(String mergedPath) {
                    dismissDialog();
                    // The merged output becomes the new videoPath, so a later save copies the
                    // merged file instead of the first clip.
                    videoPath = mergedPath;
                    videoLength = MediaUtil.getDuration(videoPath);
                    // The seek bar works in whole seconds: a 95000 ms result gives a maximum of
                    // 95.
                    mDataBinding.sbVideo.setMax((int) (videoLength / 1000));
                    mDataBinding.tvTotalTime.setText(TimeUtil.getMmss(videoLength));
                    mDataBinding.videoView.setVideoPath(VideoSpliceActivity.videoPath);
                    mDataBinding.videoView.seekTo(1);
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
                    mDataBinding.videoView.start();
                    startTime();
                }
            });
        }
    }

    /**
     * Shows the saving dialog and waits 1000 ms. It then copies videoPath on RxUtil's background
     * step, and the emitted value triggers accept, which dismisses the dialog, shows a toast and
     * posts VideoSpliceSaveRunnable 500 ms later.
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
                        // The empty string carries no data; it only signals that the copy has
                        // returned.
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String path) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_suc);
                        // Here this is the RxUtil.Callback instance, not the activity.
                        new Handler().postDelayed(new VideoSpliceSaveRunnable(this), 500);
                    }
                });
            }
        }, 1000);
    }

    private void setPlayer() {
        mHandler = new Handler();
        // The seek bar counts seconds; the stop-tracking listener seeks to that second.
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
                // Progress is in seconds, VideoView.seekTo takes milliseconds: position 30 lands at 30000 ms.
                mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
            }
        });
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        // At the end of the video, the label, bar and icon go back to the stopped state, playback
        // returns to 1 ms, and the refresh loop is removed so it stops reposting.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mDataBinding.tvCurrentTime.setText("00:00");
                mDataBinding.sbVideo.setProgress(0);
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang1);
                mediaPlayer.seekTo(1);
                stopTime();
            }
        });
    }

    /**
     * Starts the 500 ms refresh loop at once.
     */
    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Swaps two entries in place and rebinds the whole strip; both indexes must be within
     * listSplice.
     */
    private void swapVideo(int position, int position2) {
        String path = listSplice.get(position);
        listSplice.set(position, listSplice.get(position2));
        listSplice.set(position2, path);
        // convertCount is reset before every rebind, here and in onActivityResult.
        spliceAdapter.convertCount = 0;
        spliceAdapter.setList(listSplice);
        spliceAdapter.notifyDataSetChanged();
    }

    /**
     * Each run reads the playback position in ms, writes it as mm:ss and as whole seconds on the
     * bar (61500 ms gives progress 61), then reposts itself 500 ms later until stopTime removes
     * it.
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
        return R.layout.activity_video_splice;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // These four views route their clicks to onClickCallback.
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.tvDeriveVideo.setOnClickListener(this);
        mDataBinding.ivGenerate.setOnClickListener(this);
        mDataBinding.ivVideoSpliceAdd.setOnClickListener(this);
        mDataBinding.rvVideoSplice.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        spliceAdapter = new VideoSpliceAdapter();
        mDataBinding.rvVideoSplice.setAdapter(spliceAdapter);
        spliceAdapter.setOnItemClickListener(this);
        // Only the swap icon raises onItemChildClick; a tap anywhere else on an item goes to
        // onItemClickCallback.
        spliceAdapter.addChildClickViewIds(R.id.ivVideoSpliceItemSwap);
        spliceAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        // Without a path there is no list or player.
        if (TextUtils.isEmpty(videoPath)) return;
        // The duration must be known before setPlayer, which sizes the seek bar from it.
        videoLength = MediaUtil.getDuration(videoPath);
        listSplice.add(videoPath);
        spliceAdapter.setList(listSplice);
        setPlayer();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivGenerate:
                mergeVideo();
                break;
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
            case R.id.ivVideoSpliceAdd:
                Intent intent = new Intent(mContext, SelVideoActivity.class);
                intent.putExtra("Again", true);
                // Request 1002 adds a clip and 1003 replaces one; onActivityResult tells them
                // apart by this code.
                startActivityForResult(intent, 1002);
                break;
            case R.id.tvDeriveVideo:
                saveVideo();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1002) {
                String path = (String) data.getSerializableExtra("VideoPath");
                // Index 0 puts the newest pick first in the merge order.
                listSplice.add(0, path);
                spliceAdapter.convertCount = 0;
                spliceAdapter.setList(listSplice);
                spliceAdapter.notifyDataSetChanged();
            } else if (requestCode == 1003) {
                String path = (String) data.getSerializableExtra("VideoPath");
                // Replaces the item tapped in onItemClickCallback, using the index kept in
                // selPosition.
                listSplice.set(selPosition, path);
                spliceAdapter.convertCount = 0;
                spliceAdapter.setList(listSplice);
                spliceAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        selPosition = position;
        Intent intent = new Intent(mContext, SelVideoActivity.class);
        intent.putExtra("Again", true);
        startActivityForResult(intent, 1003);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.ivVideoSpliceItemSwap) {
            // Swaps the tapped item with its right-hand neighbour.
            swapVideo(position, position + 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Whenever the screen shows, playback restarts from 1 ms and the refresh loop starts
        // again; onStop removes only the loop and does not pause the video.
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

}
