/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which needs Google Play
 * services: plain, no ad service is asked; the query string is made from the format and the request.
 */
package com.google.android.gms.ads.query;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

public class QueryInfo {
    private final String query;

    private QueryInfo(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    /** Hands the query info for this format and request to the callback. */
    public static void generate(Context context, AdFormat format, AdRequest request,
                                QueryInfoGenerationCallback callback) {
        // Calls back at once here; the SDK asks the ad service asynchronously.
        callback.onSuccess(new QueryInfo(format.name() + ":" + request.getRequestAgent()));
    }
}
