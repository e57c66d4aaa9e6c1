package flc.ast.activity;

import stark.common.basic.utils.RxUtil;

/**
 * Posted 500 ms after the export's success toast, handed the callback it is made in. The export
 * ends with the copy and its toast, so it does nothing more.
 */
public class VideoSpliceSaveRunnable implements Runnable {
    /**
     * The callback that posts this task; run never reads it.
     */
    public final RxUtil.Callback<String> callback;

    public VideoSpliceSaveRunnable(RxUtil.Callback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
