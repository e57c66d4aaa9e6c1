/*
 * Checks that, for every ad format, the provider reports back once with the same result object it
 * was given. That result must hold one signal under the format's own name.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import adtype.AdType;
import requests.RequestFactory;
import results.SignalResult;

@RunWith(RobolectricTestRunner.class)
public class AdQuerySignalProviderTest {

    @Test
    public void collectsEachFormatsSignalUnderItsName() {
        AdQuerySignalProvider provider = new AdQuerySignalProvider(new RequestFactory("app"));
        // Rows are indexed by AdType ordinal, so they must follow the enum's order. Each value is
        // the format's name, a colon, and the "app" passed to RequestFactory.
        String[][] expected = {
                {"gmaScarBiddingInterstitialSignal", "INTERSTITIAL:app"},
                {"gmaScarBiddingRewardedSignal", "REWARDED:app"},
                {"gmaScarBiddingBannerSignal", "BANNER:app"}};
        for (AdType type : AdType.values()) {
            SignalResult result = new SignalResult();
            List<SignalResult> told = new ArrayList<>();
            // The listener is told::add, which records each call so their number and argument can
            // be checked.
            provider.collectSignal(RuntimeEnvironment.getApplication(), type, result, told::add);
            assertEquals(1, told.size());
            assertSame(result, told.get(0));
            assertEquals(1, result.signals.size());
            String[] nameAndQuery = expected[type.ordinal()];
            assertEquals(nameAndQuery[1], result.signals.get(nameAndQuery[0]));
        }
    }
}
