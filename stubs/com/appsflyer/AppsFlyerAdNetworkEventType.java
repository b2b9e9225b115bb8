// Stand-in for AppsFlyer's ad format names (the AppsFlyer SDK is not served).
package com.appsflyer;

public enum AppsFlyerAdNetworkEventType {
    BANNER,
    INTERSTITIAL,
    NATIVE
}
