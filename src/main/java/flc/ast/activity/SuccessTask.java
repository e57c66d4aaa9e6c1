/*
 * Runs on the UI thread after a successful render: it closes the dialog, makes the rendered file
 * the activity's outPath so export copies it, and plays that file from its first frame.
 */
package flc.ast.activity;

import adad.qhuiwi.qdaj.R;

import com.blankj.utilcode.util.ToastUtils;

public class SuccessTask implements Runnable{

    private BgEditorListener listener;

    public SuccessTask(BgEditorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.dismissDialog();
        listener.activity.outPath = listener.path;
        listener.activity.mDataBinding.videoView.setVideoPath(listener.activity.outPath);
        listener.activity.mDataBinding.videoView.seekTo(1);
        listener.activity.mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
        listener.activity.mDataBinding.videoView.start();
        // Restarts the position ticker that a pause or completion had stopped.
        listener.activity.startTime();
        ToastUtils.showShort(R.string.save_to_album);
    }
}
