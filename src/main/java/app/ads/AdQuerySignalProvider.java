/*
 * Produces ad signals through the Google Mobile Ads query API. collectSignal picks a signal name
 * from the format and hands off to collectSignalByName, which builds a request from the injected
 * RequestFactory and calls QueryInfo.generate. The result arrives asynchronously through a
 * QueryCallback that wraps a SignalListener over the given result holder and callback.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import adtype.AdType;
import callbacks.SignalCallback;
import query.QueryCallback;
import requests.RequestFactory;
import results.SignalResult;
import signals.BaseSignalCollector;
import signals.SignalListener;

public class AdQuerySignalProvider extends BaseSignalCollector {
    public RequestFactory requestFactory;

    public AdQuerySignalProvider(RequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }

    @Override
    public void collectSignal(final Context context, AdType format, SignalResult signalCollectionParams, SignalCallback signalCallbacks) {
        String signalName = "";
        // The switch works on ordinals, so it depends on the declaration order of AdType's
        // constants: ordinal 0 is handled as interstitial, 1 as rewarded and 2 as banner. Any
        // other ordinal matches no case, and the initial name is passed on unchanged.
        switch (format.ordinal()) {
            case 0:
                signalName = "gmaScarBiddingInterstitialSignal";
                break;
            case 1:
                signalName = "gmaScarBiddingRewardedSignal";
                break;
            case 2:
                signalName = "gmaScarBiddingBannerSignal";
                break;
        }
        collectSignalByName(context, signalName, format, signalCollectionParams, signalCallbacks);
    }

    @Override
    public void collectSignalByName(final Context context, final String signalName, AdType format, SignalResult signalCollectionParams, SignalCallback signalCallbacks) {
        AdRequest request = requestFactory.newRequestBuilder().build();
        QueryCallback queryCallback = new QueryCallback(signalName, new SignalListener<>(signalCollectionParams, signalCallbacks), 1);
        AdFormat googleAdFormat;
        // Uses the same ordinal mapping as collectSignal, with AdFormat.UNKNOWN for any ordinal
        // outside 0 to 2.
        switch (format.ordinal()) {
            case 0:
                googleAdFormat = AdFormat.INTERSTITIAL;
                break;
            case 1:
                googleAdFormat = AdFormat.REWARDED;
                break;
            case 2:
                googleAdFormat = AdFormat.BANNER;
                break;
            default:
                googleAdFormat = AdFormat.UNKNOWN;
                break;
        }
        QueryInfo.generate(context, googleAdFormat, request, queryCallback);
    }
}
