package flc.ast.activity;

import stark.common.basic.utils.RxUtil;

/**
 * Runs after the cut screen's export: the copy and its toast end the job, so it does nothing of its
 * own. It is handed the callback that posts it.
 */
class VideoCutSaveTask implements Runnable {

    /**
     * The callback is not kept, because run uses nothing.
     */
    VideoCutSaveTask(RxUtil.Callback<String> callback) {
    }

    @Override
    public void run() {
    }
}
