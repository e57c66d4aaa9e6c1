/*
 * Copies the recorded video at TakeCompActivity.videoPath to a place chosen by task.type, then
 * closes the activity's dialog and shows a toast for that place. doBackground does the copy and
 * emits an empty string, and accept handles that value. Type 0 goes through FileP2pUtil to public
 * storage, while 1 and 2 copy to a generated .mp4 path under "/AlbumPublic" or "/AlbumPrivacy".
 * Any other type copies nothing and shows no toast, but accept still dismisses the dialog.
 */
package flc.ast.activity;

import adad.qhuiwi.qdaj.R;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class SaveVideoCallback implements RxUtil.Callback<String> {

    /**
     * Supplies both the destination type and the activity whose dialog accept closes.
     */
    public final MoveToAlbumTask task;

    public SaveVideoCallback(MoveToAlbumTask task) {
        this.task = task;
    }

    @Override
    public void doBackground(ObservableEmitter<String> emitter) {
        if (task.type == 0) {
            FileP2pUtil.copyPrivateVideoToPublic(task.activity.mContext, TakeCompActivity.videoPath);
        } else if (task.type == 1) {
            String savePath = FileUtil.generateFilePath("/AlbumPublic", ".mp4");
            FileUtils.copy(TakeCompActivity.videoPath, savePath);
        } else if (task.type == 2) {
            String savePath = FileUtil.generateFilePath("/AlbumPrivacy", ".mp4");
            FileUtils.copy(TakeCompActivity.videoPath, savePath);
        }
        // signal completion to accept()
        emitter.onNext("");
    }

    @Override
    public void accept(String s) {
        task.activity.dismissDialog();
        if (task.type == 0) {
            ToastUtils.showShort(R.string.save_to_album);
        } else if (task.type == 1) {
            ToastUtils.showShort(R.string.save_to_public_album);
        } else if (task.type == 2) {
            ToastUtils.showShort(R.string.save_to_privacy_album);
        }
    }
}
