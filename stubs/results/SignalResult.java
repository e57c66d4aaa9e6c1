/*
 * Stand-in for the ad signal classes app.ads uses (the ad service needs Google Play services): the
 * collected signals, each under its name.
 */
package results;

import java.util.HashMap;
import java.util.Map;

public class SignalResult {
    public final Map<String, String> signals = new HashMap<>();
}
