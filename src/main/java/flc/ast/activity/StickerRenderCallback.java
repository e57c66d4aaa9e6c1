/*
 * Renders the sticker text view to a PNG in the background and, if the save worked, lays that
 * image over the full frame of ViewTextActivity's video and exports a new MP4 through EpEditor.
 * doBackground must run before accept, because it fills outputPath and accept reads it.
 */
package flc.ast.activity;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import adad.qhuiwi.qdaj.R;

import android.graphics.Bitmap;

import io.reactivex.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

public class StickerRenderCallback implements RxUtil.Callback<Boolean> {
    public final ViewTextActivity activity;

    public StickerRenderCallback(ViewTextActivity activity) {
        this.activity = activity;
    }

    public String outputPath;

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        Bitmap bitmap = ImageUtils.view2Bitmap(activity.mDataBinding.tvSticker);
        outputPath = FileUtil.generateFilePath("/myTemp", activity.getString(R.string.unit_png));
        emitter.onNext(ImageUtils.save(bitmap, FileUtils.getFileByPath(outputPath), Bitmap.CompressFormat.PNG, 100, false));
    }

    @Override
    public void accept(Boolean result) {
        if (result) {
            // The image is stretched from the top-left corner to the video size recorded when the
            // player was prepared; before that, both sizes are still 0. A false result skips the
            // export entirely.
            EpDraw overlay = new EpDraw(outputPath, 0, 0, activity.videoWidth, activity.videoHeight, false);
            overlay.setRotate(0);
            String videoOut = FileUtil.generateFilePath("/myTemp", activity.getString(R.string.unit_mp4));
            EpVideo epVideo = new EpVideo(ViewTextActivity.videoPath);
            epVideo.addDraw(overlay);
            EpEditor.exec(epVideo, new EpEditor.OutputOption(videoOut), new StickerExportListener(this, videoOut));
        }
    }
}
