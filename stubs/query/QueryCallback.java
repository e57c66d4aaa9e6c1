/*
 * Stand-in for the ad signal classes app.ads uses (the ad service needs Google Play services): takes
 * the query answers for one signal name and reports the listener done after the expected number.
 */
package query;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import signals.SignalListener;

public class QueryCallback extends QueryInfoGenerationCallback {
    private final String name;
    private final SignalListener<?> listener;
    private int pending;

    public QueryCallback(String name, SignalListener<?> listener, int pending) {
        this.name = name;
        this.listener = listener;
        this.pending = pending;
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        listener.onSignal(name, queryInfo.getQuery());
        if (--pending == 0) {
            listener.onDone();
        }
    }
}
