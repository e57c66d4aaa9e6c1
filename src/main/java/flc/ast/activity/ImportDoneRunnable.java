package flc.ast.activity;

import stark.common.basic.utils.RxUtil;

/**
 * Posted 500 ms after the import's success toast, handed the callback it is made in. The import
 * ends with the copy and its toast, so it does nothing more.
 */
public class ImportDoneRunnable implements Runnable {
    /**
     * The callback that posts this task; run never reads it.
     */
    public final RxUtil.Callback<String> callback;

    public ImportDoneRunnable(RxUtil.Callback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
