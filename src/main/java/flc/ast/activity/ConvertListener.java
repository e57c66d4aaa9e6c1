/*
 * Receives EpEditor's callbacks for one conversion and relays them to AudioFormatActivity,
 * carrying the output path and suffix that saveAudio needs on success. Failure and success are
 * posted to the UI thread as task objects, while progress updates the bar and the percent text
 * directly.
 */
package flc.ast.activity;

import VideoHandle.OnEditorListener;

import adad.qhuiwi.qdaj.R;

import java.text.DecimalFormat;

public class ConvertListener implements OnEditorListener {
    public final AudioFormatActivity activity;
    public final String outputPath;
    public final String suffix;

    public ConvertListener(AudioFormatActivity activity, String outputPath, String suffix) {
        this.activity = activity;
        this.outputPath = outputPath;
        this.suffix = suffix;
    }

    @Override
    public void onFailure() {
        activity.runOnUiThread(new ConvertFailureTask(this));
    }

    @Override
    public void onProgress(float progress) {
        // progress is a fraction from 0 to 1. For example, 0.5 becomes bar value 50, and 50 is
        // formatted with the unit_num1 pattern for the text.
        activity.pbFormat.setProgress((int) (progress * 100));
        DecimalFormat df1 = new DecimalFormat(activity.getString(R.string.unit_num1));
        String num = df1.format(progress * 100);
        activity.dialogFormatPro.setText(num + activity.getString(R.string.unit_percent));
        // Exact float equality, so only a reported progress of exactly 1.0 shows the finished
        // dialog.
        if (progress * 100 == 100) {
            activity.runOnUiThread(new ConvertCompleteTask(this));
        }
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new ConvertSuccessTask(this));
    }
}
