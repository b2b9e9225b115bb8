/*
 * Loads one interstitial through the com.facebook.ads SDK, walking placement ids in order on
 * no-fill, and shows it on request while tracking whether the screen is in the foreground.
 * loadFacebookOnly starts the load at index 0. showFacebookAd later stores the caller's
 * OnAdsPopupListenner in mListener, and the load's listener forwards display and dismissal to it,
 * so that caller hears about them only after show was called. Methods tagged with lifecycle events
 * set isAppInBackground, which blocks showing, and the ON_DESTROY one destroys the ad.
 */
package com.core.adslib.sdk;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.j;
import androidx.lifecycle.t;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.adslib.sdk.openbeta.AppOpenManager;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class OneFacebookInterstitialUtils implements j, InterstitialAdListener {
    private static OneFacebookInterstitialUtils instances;
    /**
     * True after pause or destroy, false after create or resume; while it is true, showFacebookAd
     * does nothing beyond storing the listener.
     */
    private boolean isAppInBackground = false;
    private String TAG = "OneFBInter ";
    public static long lastTimeShownAd = 0L;

    private Activity mActivity;

    private InterstitialAd interstitialAd;
    private OnAdsPopupListenner mListener;

    public OneFacebookInterstitialUtils(Activity activity, Lifecycle lifecycle) {
        mActivity = activity;
        TAG = TAG + activity.getClass().getSimpleName();
        lifecycle.a(this);
    }

    @t(Lifecycle.Event.ON_CREATE)
    private void onAdCreate() {
        AdsTestUtils.logs(TAG, "onAdCreate");
        isAppInBackground = false;
        // A newly created screen starts with AppOpenManager's interstitial-showing flag cleared.
        AppOpenManager.setIsIntertialAdsShowing(false);
    }

    @t(Lifecycle.Event.ON_DESTROY)
    private void onAdDestroy() {
        AdsTestUtils.logs(TAG, "onAdDestroy");
        isAppInBackground = true;
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @t(Lifecycle.Event.ON_PAUSE)
    private void onAdPause() {
        AdsTestUtils.logs(TAG, "onAdPause");
        isAppInBackground = true;
    }

    @t(Lifecycle.Event.ON_RESUME)
    private void onAdResume() {
        AdsTestUtils.logs(TAG, "onAdResume");
        isAppInBackground = false;
    }

    public void loadFacebookOnly(Context context, String[] inter_ids) {
        loadFacebookAd(context, inter_ids, 0);
    }

    private void loadFacebookAd(final Context context, final String[] inter_ids, final int count) {
        if (context == null
                || inter_ids == null
                || inter_ids.length == 0
                || count >= inter_ids.length
                || !NetworkUtil.isNetworkConnect(mActivity)) {
            return;
        }

        // An ad that is already loaded is kept, so repeated load calls do not replace a ready ad.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            return;
        }

        // Any previous ad, including the one that just had no fill on the last id tried, is
        // destroyed before a new one is built for inter_ids[count].
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(context, inter_ids[count]);
        AdSettings.addTestDevice("76305b70-480d-40bb-b04b-cbc88a6e9be2");

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                if (mListener != null) {
                    mListener.onAdOpened();
                }
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (mListener != null) {
                    mListener.onAdsClose();
                }
            }

            // Only no-fill advances to the next id; other errors end the attempt without notifying
            // anyone, and the next loadFacebookOnly call starts again from index 0.
            @Override
            public void onError(Ad ad, AdError adError) {
                // on no fill, try the next id
                if (adError.getErrorCode() == AdError.NO_FILL_ERROR_CODE) {
                    loadFacebookAd(context, inter_ids, count + 1);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        // Load an ad
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build();

        interstitialAd.loadAd(loadAdConfig);
    }

    /**
     * These class-level callbacks forward display and dismissal to mListener in the same way as
     * the anonymous listener built in loadFacebookAd.
     */
    @Override
    public void onInterstitialDisplayed(Ad ad) {
        if (mListener != null) {
            mListener.onAdOpened();
        }
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if (mListener != null) {
            mListener.onAdsClose();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    /**
     * mListener is set before any check so that later display and dismissal callbacks reach this
     * caller. When the ad is missing, not loaded or invalidated, onAdsClose fires at once so the
     * caller can carry on; no new load is started.
     */
    public synchronized void showFacebookAd(OnAdsPopupListenner listenner) {
        mListener = listenner;

        // In the background it returns without calling the listener, so the caller gets no
        // callback from this call.
        if (isAppInBackground) {
            return;
        }

        if (interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
            interstitialAd.show();
        } else {
            if (listenner != null) {
                listenner.onAdsClose();
            }
        }
    }
}
