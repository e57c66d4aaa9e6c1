/*
 * Stand-in for the maker's converter wrapper (convertapi), which is not served: what a conversion
 * reports. Every call comes on the main thread.
 */
package convertapi;

public interface ConvertCallback {
    /** The result was written to outPath. */
    void onSuccess(String outPath);

    void onFailure(String msg);

    /** Percent done, 0 to 100 (100 just before onSuccess). */
    void onProgress(int percent);
}
