/*
 * Stand-in for the maker's converter wrapper (convertimpl), which is not served: hands what an
 * EpEditor call reports to a ConvertCallback on the main thread, progress as a percent and success
 * with the output path.
 */
package convertimpl;

import VideoHandle.OnEditorListener;

import com.blankj.utilcode.util.FileUtils;

import convertapi.ConvertCallback;

public class EpConvertListener implements OnEditorListener {
    private final EpVideoConverter converter;
    private final ConvertCallback callback;
    private final String outPath;
    private final String tempPath;

    /** tempPath: a file of the job's own to delete when it ends, or null. */
    public EpConvertListener(EpVideoConverter converter, ConvertCallback callback, String outPath, String tempPath) {
        this.converter = converter;
        this.callback = callback;
        this.outPath = outPath;
        this.tempPath = tempPath;
    }

    @Override
    public void onSuccess() {
        FileUtils.delete(tempPath);
        converter.post(() -> callback.onSuccess(outPath));
    }

    @Override
    public void onFailure() {
        FileUtils.delete(tempPath);
        FileUtils.delete(outPath);
        converter.post(() -> callback.onFailure("ffmpeg could not write " + outPath));
    }

    @Override
    public void onProgress(float progress) {
        // EpEditor reports progress on the main thread already.
        callback.onProgress((int) (progress * 100));
    }
}
