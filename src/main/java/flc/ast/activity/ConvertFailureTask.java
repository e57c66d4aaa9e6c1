/*
 * Posted to the UI thread by ConvertListener.onFailure. It closes the progress dialog, re-enables
 * the start button so the user can retry, and shows a failure toast.
 */
package flc.ast.activity;

import adad.qhuiwi.qdaj.R;

import com.blankj.utilcode.util.ToastUtils;

public class ConvertFailureTask implements Runnable {
    public final ConvertListener listener;

    public ConvertFailureTask(ConvertListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.myFormatTurnDialog.dismiss();
        listener.activity.mDataBinding.tvAudioFormatStart.setEnabled(true);
        ToastUtils.showShort(R.string.conv_def);
    }
}
