package flc.ast.activity;

import stark.common.basic.utils.RxUtil;

/**
 * Posted by TakeCompActivity after its progress dialog shows: copies the clip to the album of the
 * type (0 gallery, 1 /AlbumPublic, 2 /AlbumPrivacy) in the background.
 */
public class MoveToAlbumTask implements Runnable {

    public final TakeCompActivity activity;
    public final int type;

    public MoveToAlbumTask(TakeCompActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run() {
        // SaveVideoCallback is handed this task, so the copy in the background gets the activity
        // and the type from it.
        RxUtil.create(new SaveVideoCallback(this));
    }
}
