/*
 * Stand-in for the ad signal classes app.ads uses (the ad service needs Google Play services): a
 * collector of the ad query signal for a format, or under a given name.
 */
package signals;

import android.content.Context;

import adtype.AdType;
import callbacks.SignalCallback;
import results.SignalResult;

public abstract class BaseSignalCollector {
    public abstract void collectSignal(Context context, AdType format, SignalResult result,
                                       SignalCallback callback);

    public abstract void collectSignalByName(Context context, String name, AdType format,
                                             SignalResult result, SignalCallback callback);
}
