/*
 * Runs on the UI thread once conversion progress reaches 100% and switches the progress dialog to
 * its finished state. It reveals the done button and replaces the title and text with the
 * completion strings.
 */
package flc.ast.activity;

import adad.qhuiwi.qdaj.R;

import android.view.View;

public class ConvertCompleteTask implements Runnable {
    public final ConvertListener listener;

    public ConvertCompleteTask(ConvertListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.dialogFormatTurnComp.setVisibility(View.VISIBLE);
        listener.activity.dialogFormatTurnTitle.setText(listener.activity.getString(R.string.format_comp_title));
        listener.activity.dialogFormatTurnText.setText(listener.activity.getString(R.string.format_comp_tip));
    }
}
