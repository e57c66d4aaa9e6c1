/*
 * On the UI thread after a successful conversion, it re-enables the start button and saves the
 * output under the chosen name through saveAudio.
 */
package flc.ast.activity;

public class ConvertSuccessTask implements Runnable {
    public final ConvertListener listener;

    public ConvertSuccessTask(ConvertListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.mDataBinding.tvAudioFormatStart.setEnabled(true);
        listener.activity.saveAudio(listener.outputPath, listener.suffix);
    }
}
