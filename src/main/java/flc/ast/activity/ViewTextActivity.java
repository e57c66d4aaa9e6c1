/*
 * Lets the user type text, pick its color from a horizontal list and place it as a sticker over a
 * playing video, then either burn it into the video or copy the video to public storage.
 * colorAdapter is created in initView and filled in initData, so that order matters. Playback, the
 * seek bar and the 500 ms polling run on mHandler through setPlayer, startTime and stopTime.
 * Generating hands this activity to StickerRenderCallback, which reads tvSticker, videoWidth,
 * videoHeight and the static videoPath.
 */
package flc.ast.activity;

import adad.qhuiwi.qdaj.R;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ColorListAdapter;
import app.databinding.ActivityViewTextBinding;

import bean.ColorItem;

import com.blankj.utilcode.util.ToastUtils;

import helper.ColorListHelper;

import flc.ast.BaseAc;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;


public class ViewTextActivity extends BaseAc<ActivityViewTextBinding> {

    /**
     * Static and public, so StickerRenderCallback reads it directly as the source for the overlay
     * export.
     */
    public static String videoPath;
    private long videoLength;
    private Handler mHandler = new Handler();
    /**
     * Index of the selected color; it starts at 0 to match the first color, which initData adds as
     * selected.
     */
    private int oldPosition = 0;
    private ColorListAdapter colorAdapter;
    private List<ColorItem> listColor = new ArrayList<>();
    /**
     * Package-private so StickerRenderCallback can size the overlay; both stay 0 until the player
     * reports it is prepared.
     */
    int videoWidth, videoHeight;
    /**
     * Every 500 ms this sets the time label and moves the bar in whole seconds (the position in ms
     * divided by 1000), then reposts itself.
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
     * Waits 1000 ms after showing the dialog, copies the file videoPath names at that moment to
     * public storage in the background, then shows a toast and closes the activity 500 ms later.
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
     * The seek bar's max is the duration in seconds.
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
                // The progress is in seconds; seekTo takes milliseconds.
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
                // Resets to the start and stops polling, so the label and bar stay at zero until
                // play is pressed.
                mp.seekTo(1);
                stopTime();
            }
        });
    }

    private void setSticker() {
        // The real frame size is only known once the player is prepared; StickerRenderCallback
        // uses it as the overlay's size.
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
            }
        });

        // Keep the sticker text the same size as the video view
        mDataBinding.videoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDataBinding.tvSticker.getLayoutParams();
                // Right minus left gives the view's width, for example 0 to 1080 gives 1080, so
                // the captured sticker bitmap has the video view's size.
                layoutParams.width = right - left;
                layoutParams.height = bottom - top;
                mDataBinding.tvSticker.setLayoutParams(layoutParams);
            }
        });
    }

    void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    private void videoText() {
        // Rendering and export run through the callback; nothing here waits for them or shows a
        // dialog.
        RxUtil.create(new StickerRenderCallback(this));
    }

    @Override
    public void initData() {
        // An empty path skips the player, the sticker sizing and the color list, which leaves the
        // adapter empty.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        videoLength = MediaUtil.getDuration(videoPath);
        setPlayer();
        setSticker();

        // Only the first color is marked selected, matching oldPosition 0 and the black text color
        // set at the end.
        ColorListHelper.addColor("#000000", true, listColor);
        ColorListHelper.addColor("#FFFFFF", false, listColor);
        ColorListHelper.addColor("#D8D8D8", false, listColor);
        ColorListHelper.addColor("#FF8F8F", false, listColor);
        ColorListHelper.addColor("#FFBE46", false, listColor);
        ColorListHelper.addColor("#FFEB47", false, listColor);
        ColorListHelper.addColor("#9BDC3D", false, listColor);
        ColorListHelper.addColor("#45C965", false, listColor);
        ColorListHelper.addColor("#4FADB6", false, listColor);
        ColorListHelper.addColor("#3C49DD", false, listColor);
        ColorListHelper.addColor("#6140AA", false, listColor);
        ColorListHelper.addColor("#C050DE", false, listColor);
        ColorListHelper.addColor("#E74F8E", false, listColor);
        // This last color is added directly instead of through the helper.
        listColor.add(new ColorItem("#C82222", false));
        Log.e("TAG", "initData: " + listColor.size());
        colorAdapter.setList(listColor);

        mDataBinding.tvSticker.setTextColor(Color.parseColor("#000000"));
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
        mDataBinding.ivVideoTextComp.setOnClickListener(this);
        mDataBinding.ivGenerate.setOnClickListener(this);
        mDataBinding.tvDeriveVideo.setOnClickListener(this);

        // colorAdapter is only assigned here, and initData's setList needs it to be set first.
        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new ColorListAdapter();
        mDataBinding.rvColor.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);

    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tvDeriveVideo) {
            saveVideo();
        } else if (id == R.id.ivGenerate) {
            videoText();
        } else if (id == R.id.ivVideoPlay) {
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang1);
                mDataBinding.videoView.pause();
                stopTime();
            } else {
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
                mDataBinding.videoView.start();
                startTime();
            }
        } else if (id == R.id.ivVideoTextComp) {
            // Blank input only shows a hint; the sticker keeps its previous text.
            if (mDataBinding.etText.getText().toString().isEmpty()) {
                ToastUtils.showShort(getString(R.string.please_input_text2));
                return;
            }
            mDataBinding.tvSticker.setText(mDataBinding.etText.getText().toString());
            mDataBinding.etText.setText("");
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_view_text;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clears the previous item and marks the new one, refreshing both rows. For example, with
        // oldPosition 0 and a click on 3, item 0 is cleared, item 3 is selected and its color is
        // applied to the sticker. Clicking the same item clears it and then selects it again.
        colorAdapter.getItem(oldPosition).selected = false;
        colorAdapter.notifyItemChanged(oldPosition);

        oldPosition = position;
        colorAdapter.getItem(oldPosition).selected = true;
        colorAdapter.notifyItemChanged(oldPosition);

        mDataBinding.tvSticker.setTextColor(Color.parseColor(colorAdapter.getItem(oldPosition).color));
    }

    @Override
    public void onResume() {
        // Restarts playback from the first frame each time the activity resumes.
        super.onResume();
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
        mDataBinding.videoView.start();
        startTime();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the polling while the activity is hidden; onResume restarts it.
        stopTime();
    }
}
