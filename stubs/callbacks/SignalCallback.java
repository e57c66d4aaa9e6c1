/*
 * Stand-in for the ad signal classes app.ads uses (the ad service needs Google Play services): told
 * when the signals asked for are in.
 */
package callbacks;

import results.SignalResult;

public interface SignalCallback {
    void onSignalsCollected(SignalResult result);
}
