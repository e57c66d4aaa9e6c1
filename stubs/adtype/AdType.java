/*
 * Stand-in for the ad signal classes app.ads uses (the ad service needs Google Play services): the
 * app's ad formats, in the order AdQuerySignalProvider reads them.
 */
package adtype;

public enum AdType {
    INTERSTITIAL,
    REWARDED,
    BANNER
}
