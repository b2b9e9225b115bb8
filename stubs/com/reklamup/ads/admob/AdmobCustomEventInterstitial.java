// Stand-in for the Reklamup AdMob custom-event adapter (not served): only its class names the extras of a request.
package com.reklamup.ads.admob;

public final class AdmobCustomEventInterstitial {
}
