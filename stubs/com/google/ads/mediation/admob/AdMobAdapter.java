// Stand-in for Google Mobile Ads' AdMob adapter (the SDK is not served): only its class names the extras of a request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
