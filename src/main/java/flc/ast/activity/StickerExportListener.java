package flc.ast.activity;

import VideoHandle.OnEditorListener;

import adad.qhuiwi.qdaj.R;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Receives the editor's reports for the video with the text drawn over it. Progress shows in the
 * dialog; on success the new file becomes ViewTextActivity.videoPath (what export copies) and plays.
 */
public class StickerExportListener implements OnEditorListener {

    public final StickerRenderCallback callback;
    public final String path;

    public StickerExportListener(StickerRenderCallback callback, String path) {
        this.callback = callback;
        this.path = path;
    }

    @Override
    public void onSuccess() {
        ViewTextActivity activity = callback.activity;
        // The views are changed on the main thread through runOnUiThread.
        activity.runOnUiThread(() -> {
            activity.dismissDialog();
            // The rendered file replaces the source, so a later export copies the clip with its
            // text drawn in.
            ViewTextActivity.videoPath = path;
            activity.mDataBinding.videoView.setVideoPath(path);
            // Seeking to 1 ms gives the view a first frame before play starts.
            activity.mDataBinding.videoView.seekTo(1);
            activity.mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
            activity.mDataBinding.videoView.start();
            activity.startTime();
        });
    }

    @Override
    public void onFailure() {
        callback.activity.runOnUiThread(() -> {
            callback.activity.dismissDialog();
            ToastUtils.showShort(R.string.handle_failure);
        });
    }

    @Override
    public void onProgress(float progress) {
        // Progress runs from 0 to 1. For example, 0.427 shows as the handling text, then 42, then
        // the percent unit, because the cast drops the fraction.
        callback.activity.showDialog(callback.activity.getString(R.string.handling) + (int) (progress * 100) + callback.activity.getString(R.string.unit_percent));
    }
}
