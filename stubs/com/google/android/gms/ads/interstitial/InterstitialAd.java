// Stand-in for Google Mobile Ads' InterstitialAd (the SDK is not served): loads only when AdInventory has an ad for the unit.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.FullScreenStandIn;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public class InterstitialAd {
    private final FullScreenStandIn ad;

    InterstitialAd(FullScreenStandIn ad) {
        this.ad = ad;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        FullScreenStandIn.load(adUnitId, ad -> callback.onAdLoaded(new InterstitialAd(ad)), callback::onAdFailedToLoad);
    }

    public String getAdUnitId() {
        return ad.adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return ad.responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        ad.callback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return ad.callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }

    public void show(Activity activity) {
        ad.show(activity);
    }
}
