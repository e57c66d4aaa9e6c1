/*
 * Stand-in for the video editing library's OnEditorListener (VideoHandle), which is not served: what
 * an EpEditor call reports.
 */
package VideoHandle;

public interface OnEditorListener {
    /** Called on the worker thread once the output file is written. */
    void onSuccess();

    /** Called on the worker thread when ffmpeg fails or writes nothing. */
    void onFailure();

    /** Called on the main thread; progress is a fraction from 0 to 1 (exactly 1 just before onSuccess). */
    void onProgress(float progress);
}
