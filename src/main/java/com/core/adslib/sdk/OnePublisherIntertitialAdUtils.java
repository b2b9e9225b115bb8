/*
 * Wraps one publisher interstitial ad for a single activity: init creates and configures the ad,
 * reloadAds asks for a fill when none is loaded or loading, and showInterstitialAds either shows a
 * loaded ad or reports a close at once so the caller can go on. Showing is gated by a minimum
 * delay measured from the last open or close. The ad listener records those times in
 * AppOpenManager, together with a showing flag shared with other ad code. Lifecycle handlers track
 * background state and drop the ad on destroy, after which the load and show paths find it null
 * until init runs again.
 */
package com.core.adslib.sdk;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.j;
import androidx.lifecycle.t;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.adslib.sdk.openbeta.AppContext;
import com.core.adslib.sdk.openbeta.AppOpenManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class OnePublisherIntertitialAdUtils implements j {
    private PublisherInterstitialAd publisherInterstitialAd;
    private OnAdsPopupListenner onAdsListenner;
    private Activity activity;

    private String TAG = "OnePublisherInterA ";
    /**
     * Set true on pause and destroy and false on create and resume; read only through
     * isAppInBackground().
     */
    private boolean isAppInBackground = false;

    public OnePublisherIntertitialAdUtils(Activity activity, Lifecycle lifecycle) {
        this.activity = activity;
        TAG = TAG + activity.getClass().getSimpleName();
        lifecycle.a(this);
    }

    @t(Lifecycle.Event.ON_DESTROY)
    private void onAdDestroy() {
        AdsTestUtils.logs(TAG, "" + "onAdDestroy");
        isAppInBackground = true;
        // With the reference gone, loadInterstitialAd, reloadAds and canShowIntertitialAd treat
        // the ad as absent, so nothing further is loaded or shown for this activity.
        publisherInterstitialAd = null;
    }

    @t(Lifecycle.Event.ON_RESUME)
    private void onAdResume() {
        AdsTestUtils.logs(TAG, "" + "onAdResume");
        isAppInBackground = false;
    }

    @t(Lifecycle.Event.ON_CREATE)
    private void onAdCreate() {
        AdsTestUtils.logs(TAG, "" + "onAdCreate");
        isAppInBackground = false;
        // Resets the showing flag in AppOpenManager when the screen is created, so an earlier true
        // value does not carry over into it.
        AppOpenManager.setIsIntertialAdsShowing(false);
    }

    @t(Lifecycle.Event.ON_PAUSE)
    private void onAdPause() {
        AdsTestUtils.logs(TAG, "" + "onAdPause");
        isAppInBackground = true;
    }

    /**
     * Requests a fill only when an ad object exists and is neither loading nor loaded, so repeated
     * calls never start overlapping requests. It returns silently when there is no activity, no
     * network or a purchase.
     */
    private void loadInterstitialAd() {
        if (activity == null) {
            return;
        }
        if (!NetworkUtil.isNetworkConnect(activity)) {
            return;
        }
        if (AdsTestUtils.isInAppPurchase(activity)) {
            return;
        }
        if (publisherInterstitialAd != null && !publisherInterstitialAd.isLoading() && !publisherInterstitialAd.isLoaded()) {
            AdsTestUtils.logs(TAG, "loadInterstitialAd");
            PublisherAdRequest adRequest = AdsTestUtils.getDefaultPublisherAdRequest(AppContext.get().getContext());
            publisherInterstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Allows a show only when strictly more than the configured delay has passed since the last
     * recorded open or close; the delay is scaled by 1000 into milliseconds. Example: with a delay
     * of 30 and a last show 20000 ms ago, 20000 > 30000 is false; after 31000 ms it is true.
     */
    private boolean isAllowShowAdsInapp() {
        return System.currentTimeMillis() - AppOpenManager.getLastTimeShowAds() > AdsTestUtils.getAdstime_delay(AppContext.get().getContext()) * 1000;
    }

    public OnAdsPopupListenner getOnAdsListenner() {
        return onAdsListenner;
    }

    public void setOnAdsListenner(OnAdsPopupListenner onAdsListenner) {
        this.onAdsListenner = onAdsListenner;
    }

    public PublisherInterstitialAd getPublisherInterstitialAd() {
        return publisherInterstitialAd;
    }

    public boolean isAppInBackground() {
        return isAppInBackground;
    }

    /**
     * A loading ad does not count; only an existing ad that has finished loading does.
     */
    private boolean canShowIntertitialAd() {
        return publisherInterstitialAd != null && publisherInterstitialAd.isLoaded();
    }

    /**
     * Lets callers check both readiness and the delay gate in advance, since showInterstitialAds
     * would otherwise just report a close.
     */
    public boolean checkAllInAppAvaiable() {
        return canShowIntertitialAd() && isAllowShowAdsInapp();
    }

    /**
     * Creates and configures the ad but does not request a fill; loading starts only through
     * reloadAds or the fallback in showInterstitialAds. Calling it again replaces the previous ad
     * object and its listener.
     */
    public void init(final String popInappId) {
        if (activity == null) {
            return;
        }

        if (AdsTestUtils.isInAppPurchase(activity)) {
            return;
        }
        AppOpenManager.setIsIntertialAdsShowing(false);
        publisherInterstitialAd = new PublisherInterstitialAd(activity);
        publisherInterstitialAd.setAdUnitId(popInappId);

        publisherInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                AdsTestUtils.logs(TAG, "onAdClicked");
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AppOpenManager.setIsIntertialAdsShowing(false);
                // The close time is recorded as well as the open time, so the delay window starts
                // when the user leaves the ad.
                AppOpenManager.setLastTimeShowAds(System.currentTimeMillis());
                // This is the listener stored by the last successful show. onAdsClose is called
                // first, then onPreloadIfNeed lets the caller request the next ad.
                if (onAdsListenner != null) {
                    onAdsListenner.onAdsClose();
                }
                if (onAdsListenner != null) {
                    onAdsListenner.onPreloadIfNeed();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                super.onAdFailedToLoad(i);
                // Failures are only logged; the ad stays unloaded until reloadAds or
                // showInterstitialAds triggers another request.
                AdsTestUtils.logs(TAG, "onAdFailedToLoad: " + i.getCode() + " msg: " + i.getMessage());
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                AdsTestUtils.logs(TAG, "onAdImpression");
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                AdsTestUtils.logs(TAG, "onAdLeftApplication");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AdsTestUtils.logs(TAG, "onAdLoaded " + popInappId);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                AdsTestUtils.logs(TAG, "onAdOpened");
                // Marks the ad as showing in AppOpenManager and starts the delay window at open
                // time.
                AppOpenManager.setIsIntertialAdsShowing(true);
                AppOpenManager.setLastTimeShowAds(System.currentTimeMillis());
                if (onAdsListenner != null) {
                    onAdsListenner.onAdOpened();
                }
            }
        });

    }

    /**
     * Uses the same not-loaded, not-loading guard as loadInterstitialAd, which adds the activity,
     * network and purchase checks.
     */
    public void reloadAds() {
        if (publisherInterstitialAd != null && !publisherInterstitialAd.isLoaded() && !publisherInterstitialAd.isLoading()) {
            loadInterstitialAd();
        }
    }

    /**
     * The callback must be non-null. The purchase, delay and not-ready paths call onAdsClose on it
     * at once; on the show path the ad listener calls it when the ad closes.
     */
    public void showInterstitialAds(OnAdsPopupListenner onAdsListenner) {
        if (AdsTestUtils.isInAppPurchase(activity)) {
            onAdsListenner.onAdsClose();
            return;
        }

        if (!isAllowShowAdsInapp()) {
            onAdsListenner.onAdsClose();
            return;
        }
        if (canShowIntertitialAd()) {
            // Stored only on the show path, so the close is reported to whoever triggered this
            // show; the other paths leave the field unchanged.
            this.onAdsListenner = onAdsListenner;
            publisherInterstitialAd.show();
        } else {
            // Starts a load for a later call, then lets the caller continue without waiting for
            // it.
            reloadAds();
            onAdsListenner.onAdsClose();
        }
    }

}
