/*
 * Relays a background-colour render to VideoBgActivity: each progress callback rewrites the dialog
 * text, while success and failure are posted to the UI thread as SuccessTask or FailureTask.
 */
package flc.ast.activity;

import VideoHandle.OnEditorListener;

import adad.qhuiwi.qdaj.R;

import java.text.DecimalFormat;

public class BgEditorListener implements OnEditorListener {

    public final VideoBgActivity activity;
    /**
     * Output file of this render; SuccessTask makes it the activity's outPath.
     */
    public final String path;

    public BgEditorListener(VideoBgActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new SuccessTask(this));
    }

    @Override
    public void onFailure() {
        activity.runOnUiThread(new FailureTask(this));
    }

    @Override
    public void onProgress(float progress) {
        // Progress is a fraction, so 0.45 becomes 45 before the unit_num1 pattern formats it and
        // the percent suffix is appended.
        String unitPercent = new DecimalFormat(activity.getString(R.string.unit_num1)).format(progress * 100) + activity.getString(R.string.unit_percent);
        activity.showDialog(activity.getString(R.string.add_bg_ing) + unitPercent);
    }
}
