/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which needs Google Play
 * services: the ad formats a query is made for.
 */
package com.google.android.gms.ads;

/**
 * The SDK enum also has more formats, such as NATIVE.
 */
public enum AdFormat {
    BANNER,
    INTERSTITIAL,
    REWARDED,
    UNKNOWN
}
