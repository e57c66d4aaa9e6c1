/*
 * Stand-in for the ad signal classes app.ads uses (the ad service needs Google Play services): makes
 * the ad request builders, each carrying the given request agent.
 */
package requests;

import com.google.android.gms.ads.AdRequest;

public class RequestFactory {
    private final String requestAgent;

    public RequestFactory(String requestAgent) {
        this.requestAgent = requestAgent;
    }

    public AdRequest.Builder newRequestBuilder() {
        return new AdRequest.Builder().setRequestAgent(requestAgent);
    }
}
