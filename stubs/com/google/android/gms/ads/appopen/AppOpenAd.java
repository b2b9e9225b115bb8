// Stand-in for Google Mobile Ads' AppOpenAd (the SDK is not served): loads only when AdInventory has an ad for the unit.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.FullScreenStandIn;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public class AppOpenAd {
    private final FullScreenStandIn ad;

    AppOpenAd(FullScreenStandIn ad) {
        this.ad = ad;
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        FullScreenStandIn.load(adUnitId, ad -> callback.onAdLoaded(new AppOpenAd(ad)), callback::onAdFailedToLoad);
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

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
