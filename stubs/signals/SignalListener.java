/*
 * Stand-in for the ad signal classes app.ads uses (the ad service needs Google Play services): puts
 * each signal into the result and tells the callback when all are in.
 */
package signals;

import callbacks.SignalCallback;
import results.SignalResult;

public class SignalListener<R extends SignalResult> {
    private final R result;
    private final SignalCallback callback;

    public SignalListener(R result, SignalCallback callback) {
        this.result = result;
        this.callback = callback;
    }

    public void onSignal(String name, String value) {
        result.signals.put(name, value);
    }

    public void onDone() {
        callback.onSignalsCollected(result);
    }
}
