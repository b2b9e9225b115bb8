/*
 * Loads a banner through the com.facebook.ads SDK by walking a list of placement ids in order,
 * moving to the next id only on no-fill. The winning AdView is either placed into a container or
 * parked in a shared static cache. initBannerFacebook and preloadBannerFacebook both start
 * loadBannerFacebook at index 0 and differ only in their AdFacebookListener. The banner shown in
 * the container is held in mAdView, a replaced view is destroyed, and the method tagged ON_DESTROY
 * destroys the current one.
 */
package com.core.adslib.sdk;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.j;
import androidx.lifecycle.t;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class OneFacebookBannerUtils implements j {

    /**
     * The banner currently shown by initBannerFacebook; preloaded banners are not kept here, so
     * this class does not destroy them.
     */
    private AdView mAdView;

    private String TAG = "OneFBBanner ";
    private Activity activity;

    public OneFacebookBannerUtils(Activity activity, Lifecycle lifecycle) {
        this.activity = activity;
        TAG = TAG + activity.getClass().getSimpleName();
        lifecycle.a(this);
    }

    @t(Lifecycle.Event.ON_CREATE)
    private void onAdCreate() {
        AdsTestUtils.logs(TAG, "onAdCreate");
    }

    @t(Lifecycle.Event.ON_DESTROY)
    private void onAdDestroy() {
        AdsTestUtils.logs(TAG, "onAdDestroy");
        if (mAdView != null) {
            mAdView.destroy();
            // Nulling after destroy keeps a later onAdLoaded in initBannerFacebook from destroying
            // the same view a second time.
            mAdView = null;
        }
    }

    @t(Lifecycle.Event.ON_PAUSE)
    private void onAdPause() {
        AdsTestUtils.logs(TAG, "onAdPause");
    }

    @t(Lifecycle.Event.ON_RESUME)
    private void onAdResume() {
        AdsTestUtils.logs(TAG, "onAdResume");
    }

    public interface AdFacebookListener {
        void onAdLoaded(AdView ad);

        void onAdFailed();
    }

    /**
     * Detaches adView from any previous parent, then makes it the container's only child; any
     * exception is only logged. removeAllViews on the old parent also clears that parent's other
     * children.
     */
    public void addMyBannerView(Context context, ViewGroup bannerContainer, AdView adView) {
        if (bannerContainer != null && adView != null) {
            try {
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeAllViews();
                }
                bannerContainer.removeAllViews();
                bannerContainer.addView(adView);
            } catch (Exception ex) {
                AdsTestUtils.logs(ex.getMessage());
            }
        }
    }

    public void initBannerFacebook(final ViewGroup bannerContainer, String[] banner_ids, AdSize adSize) {
        AdsTestUtils.logs("initBannerFacebook");
        loadBannerFacebook(activity, banner_ids, adSize, 0, new AdFacebookListener() {
            @Override
            public void onAdLoaded(AdView ad) {
                // The previously shown banner is destroyed only when a different view arrived, so
                // each reload into the container releases the old one.
                if (mAdView != null && mAdView != ad) {
                    mAdView.destroy();
                }
                mAdView = ad;
                addMyBannerView(activity, bannerContainer, ad);
            }

            // On failure the container keeps whatever it showed before.
            @Override
            public void onAdFailed() {

            }
        });
    }

    public void preloadBannerFacebook(String[] banner_ids, AdSize adSize) {
        loadBannerFacebook(activity, banner_ids, adSize, 0, new AdFacebookListener() {
            @Override
            public void onAdLoaded(AdView ad) {
                // The loaded view goes to a static field shared across the app instead of mAdView.
                ConstantAds.BANNER_FACEBOOK_CACHE = ad;
            }

            @Override
            public void onAdFailed() {

            }
        });
    }

    /**
     * Example: ids [A, B]; A fails with no fill, so count 1 loads B; if B also has no fill, count
     * 2 reaches the length and onAdFailed fires. Any other error stops the walk at once.
     */
    private void loadBannerFacebook(final Context context, String[] banner_ids, final AdSize adSize, final int count, final AdFacebookListener listener) {
        // Also fails straight away without a network connection, before any view is created.
        if (context == null
                || banner_ids == null
                || banner_ids.length == 0
                || count >= banner_ids.length
                || !NetworkUtil.isNetworkConnect(context)) {
            if (listener != null) {
                listener.onAdFailed();
            }
            return;
        }

        final String ad_id = banner_ids[count];
        final AdView adView = new AdView(context, ad_id, adSize);

        AdsTestUtils.logs(TAG, "FBid " + banner_ids[count]);

        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                AdsTestUtils.logs(TAG, "onError :: " + ad_id + " " + adError.getErrorCode() + "msg :: " + adError.getErrorMessage());

                // The failed view is released before the next id gets its own new AdView.
                adView.destroy();
                // on no fill, try the next id
                if (adError.getErrorCode() == AdError.NO_FILL_ERROR_CODE) {
                    loadBannerFacebook(context, banner_ids, adSize, count + 1, listener);
                } else {
                    if (listener != null) {
                        listener.onAdFailed();
                    }
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // A callback for a different ad object or for an invalidated ad is reported as a
                // failure instead of a load.
                if (adView == null || adView != ad || adView.isAdInvalidated()) {
                    if (listener != null) {
                        listener.onAdFailed();
                    }
                    return;
                }
                AdsTestUtils.logs("onAdLoaded");

                if (listener != null) {
                    listener.onAdLoaded(adView);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        AdView.AdViewLoadConfig loadAdConfig = adView.buildLoadAdConfig()
                .withAdListener(adListener)
                .build();

        adView.loadAd(loadAdConfig);
    }
}
