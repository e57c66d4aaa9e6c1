/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which needs Google Play
 * services: what QueryInfo.generate reports to.
 */
package com.google.android.gms.ads.query;

/**
 * Lacks the SDK's onFailure(String), since this stub never fails.
 */
public abstract class QueryInfoGenerationCallback {
    public abstract void onSuccess(QueryInfo queryInfo);
}
