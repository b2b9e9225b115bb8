/*
 * Loads Google Mobile Ads banners through PublisherAdView into a caller-supplied container, and
 * does nothing while AdsTestUtils.isInAppPurchase reports true for the activity. The three init
 * methods record the container, initialize MobileAds and pass to loadBanner either an adaptive
 * anchored size computed from the container width or a fixed medium rectangle. loadBanner creates
 * a new PublisherAdView on each call, and that view enters the container only after a successful
 * load. The Lifecycle.Event handlers pause, resume and destroy the current view.
 */
package com.core.adslib.sdk;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.j;
import androidx.lifecycle.t;

import c.d.a.a.b_2;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class OnePublisherBannerAdUtils implements j {

    private Activity activity;
    private String TAG = "OnePublisherBanner ";
    private PublisherAdView publisherAdView;
    private ViewGroup frameLayoutAds;
    private boolean initialLayoutComplete = false;

    public OnePublisherBannerAdUtils(Activity activity, Lifecycle lifecycle) {
        this.activity = activity;
        this.TAG = TAG + activity.getClass().getSimpleName();
        lifecycle.a(this);
    }

    @t(Lifecycle.Event.ON_RESUME)
    private void onAdResume() {
        AdsTestUtils.logs(TAG, "onAdResume");
        // Checked on every resume, so once isInAppPurchase turns true, a banner already shown is
        // hidden the next time the screen resumes.
        if (frameLayoutAds != null && AdsTestUtils.isInAppPurchase(activity)) {
            frameLayoutAds.setVisibility(View.GONE);
        }
        if (publisherAdView != null) {
            publisherAdView.resume();
        }
    }

    @t(Lifecycle.Event.ON_PAUSE)
    private void onAdPause() {
        AdsTestUtils.logs(TAG, "onAdPause");
        if (publisherAdView != null) {
            publisherAdView.pause();
        }
    }

    @t(Lifecycle.Event.ON_CREATE)
    private void onAdCreate() {
        AdsTestUtils.logs(TAG, "onAdCreate");
    }

    @t(Lifecycle.Event.ON_DESTROY)
    private void onAdDestroy() {
        AdsTestUtils.logs(TAG, "onAdDestroy");
        if (publisherAdView != null) {
            publisherAdView.destroy();
        }
    }

    /**
     * Converts the container width to dp, falling back to the screen width before layout. Example:
     * width 0, widthPixels 1080 and density 2.75 give 1080 / 2.75 = 392.7, truncated to 392 dp.
     */
    private AdSize getAdSize(Activity context, ViewGroup frameLayout) {
        // Determine the screen width (less decorations) to use for the ad width.
        // If the ad hasn't been laid out, default to the full screen width.
        Display display = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = frameLayout.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    private void loadBanner(final Activity activity, final ViewGroup adContainerView, final String idAds, AdSize adSize) {
        // A null id or container returns silently without creating a view.
        if (activity == null || adContainerView == null || idAds == null) return;
        if (AdsTestUtils.isInAppPurchase(activity)) {
            return;
        }
        AdsTestUtils.logs("loadBanner");
        publisherAdView = new PublisherAdView(activity);
        publisherAdView.setAdUnitId(idAds);
        publisherAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Replacing the container's children makes the loaded banner its only content; a
                // failed load leaves the container unchanged.
                adContainerView.removeAllViews();
                adContainerView.addView(publisherAdView);
                AdsTestUtils.logs(TAG, "onAdLoaded " + idAds);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                AdsTestUtils.logs(TAG, "onAdFailedToLoad " + adError.getMessage());
            }
        });
        publisherAdView.setBackgroundResource(b_2.bg_banner_ads);
        publisherAdView.setAdSizes(adSize);
        // When offline the view is configured but no request is sent, so it is never attached.
        if (!NetworkUtil.isNetworkConnect(activity)) return;

        if (!publisherAdView.isLoading()) {
            publisherAdView.loadAd(AdsTestUtils.getDefaultPublisherAdRequest(activity));

        }

    }

    /**
     * Returns null until loadBanner has created a view, and after any call that returned early.
     */
    public PublisherAdView getPublisherAdView() {
        return this.publisherAdView;
    }

    public void initBannerAdaptive(ViewGroup frameLayout, String idAds) {
        this.frameLayoutAds = frameLayout;
        if (activity == null || frameLayout == null) {
            return;
        }
        if (AdsTestUtils.isInAppPurchase(activity)) {
            return;
        }
        MobileAds.initialize(activity);
        loadBanner(activity, frameLayout, idAds, getAdSize(activity, frameLayout));
    }

    public void initBannerRect(ViewGroup frameLayout, String idAds) {
        this.frameLayoutAds = frameLayout;
        if (activity == null || frameLayout == null) return;
        if (AdsTestUtils.isInAppPurchase(activity)) {
            return;
        }
        MobileAds.initialize(activity);
        loadBanner(activity, frameLayout, idAds, AdSize.MEDIUM_RECTANGLE);
    }

    public void initBannerExit(ViewGroup frameLayout, String idAds) {
        this.frameLayoutAds = frameLayout;
        if (activity == null || frameLayout == null) return;
        if (AdsTestUtils.isInAppPurchase(activity)) {
            return;
        }
        MobileAds.initialize(activity);
        loadBanner(activity, frameLayout, idAds, AdSize.MEDIUM_RECTANGLE);
    }
}
