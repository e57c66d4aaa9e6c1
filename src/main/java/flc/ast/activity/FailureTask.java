/*
 * Runs on the UI thread after a failed background-colour render; it closes the progress dialog and
 * shows the failure toast.
 */
package flc.ast.activity;

import adad.qhuiwi.qdaj.R;

import com.blankj.utilcode.util.ToastUtils;

public class FailureTask implements Runnable{

    private BgEditorListener listener;

    public FailureTask(BgEditorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.dismissDialog();
        ToastUtils.showShort(R.string.add_bg_def);
    }
}
