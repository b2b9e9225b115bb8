// Stand-in for AppsFlyer's mediation network names (the AppsFlyer SDK is not served).
package com.appsflyer;

public enum MediationNetwork {
    GOOGLE_ADMOB
}
