/*
 * Stand-in for the maker's converter wrapper (convertimpl), which is not served: cut, merge, crop,
 * rotate and convert through EpEditor, each writing a new file in the work folder and reporting
 * through a ConvertCallback on the main thread.
 */
package convertimpl;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.os.Handler;
import android.os.Looper;

import convertapi.ConvertCallback;
import convertapi.VideoConverter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.WorkPathUtil;

public class EpVideoConverter implements VideoConverter {

    /** Keeps the part from startMs to endMs (milliseconds). */
    public void cut(String path, long startMs, long endMs, ConvertCallback callback) {
        exec(new EpVideo(path).clip(startMs / 1000f, (endMs - startMs) / 1000f), new EpEditor.OutputOption(out(path)), callback);
    }

    /** Joins the videos in list order, at the first one's frame size. */
    public void merge(List<String> paths, ConvertCallback callback) {
        List<EpVideo> videos = new ArrayList<>();
        for (String path : paths) {
            videos.add(new EpVideo(path));
        }
        String outPath = out(paths.isEmpty() ? null : paths.get(0));
        EpEditor.merge(videos, new EpEditor.OutputOption(outPath), new EpConvertListener(this, callback, outPath, null));
    }

    /** Keeps the width x height rectangle whose top left corner is at x, y (video pixels). */
    public void tailor(String path, int width, int height, int x, int y, ConvertCallback callback) {
        exec(new EpVideo(path).crop(width, height, x, y), new EpEditor.OutputOption(out(path)), callback);
    }

    /** Turns the video by degree counter-clockwise (90 left, 270 right), mirrored left to right if mirror. */
    public void rotate(String path, int degree, boolean mirror, ConvertCallback callback) {
        exec(new EpVideo(path).rotation(degree, mirror), new EpEditor.OutputOption(out(path)), callback);
    }

    @Override
    public void convert(String path, int width, int height, int bitRate, ConvertCallback callback) {
        EpEditor.OutputOption option = new EpEditor.OutputOption(out(path));
        option.width = width;
        option.height = height;
        option.bitRate = bitRate;
        exec(new EpVideo(path), option, callback);
    }

    private void exec(EpVideo video, EpEditor.OutputOption option, ConvertCallback callback) {
        EpEditor.exec(video, option, new EpConvertListener(this, callback, option.outPath, null));
    }

    /** A new work file with the extension of path. */
    private static String out(String path) {
        return WorkPathUtil.generateVideoFilePath(path);
    }

    /** Runs the callback work on the main thread. */
    void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
