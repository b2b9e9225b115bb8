/*
 * Loads publisher native ads and renders them into layouts whose child views use fixed ids.
 * refreshAd builds an AdLoader whose callback keeps the newest ad for each instance and destroys
 * the one it replaces. Depending on NativeType, the callback either publishes the ad to
 * ConstantAds.unifiedNativeAd, where getNativeView reads it later, or inflates a layout and places
 * it in the caller's container. The destroy handler marks the instance destroyed so ads that
 * arrive late are discarded, and the resume handler hides the container once a purchase is
 * detected.
 */
package com.core.adslib.sdk;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.j;
import androidx.lifecycle.t;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class OnePublisherNativeAdUtils implements j {
    private String TAG = "OnePublisherNative ";
    private Activity activity;
    private UnifiedNativeAd nativeAd;
    private FrameLayout frameLayoutAds;
    /**
     * Once true it stays true, and ads that arrive afterwards are destroyed instead of kept.
     */
    private boolean isAdDestroyed;

    public OnePublisherNativeAdUtils(Activity activity, Lifecycle lifecycle) {
        this.activity = activity;
        TAG = TAG + activity.getClass().getSimpleName();
        lifecycle.a(this);
    }

    /**
     * Leaves activity and frameLayoutAds null and does not pass itself to any Lifecycle, so
     * onAdDestroy never releases this instance's ads. Loading uses the activity passed to the init
     * methods.
     */
    public OnePublisherNativeAdUtils() {
    }

    @t(Lifecycle.Event.ON_DESTROY)
    private void onAdDestroy() {
        AdsTestUtils.logs(TAG, "" + "onAdDestroy");
        isAdDestroyed = true;
        // Only this instance's current ad is destroyed. It may be the same object that
        // NATIVE_CACHE_1 placed in ConstantAds, in which case the shared reference is cleared.
        if (nativeAd != null) {
            if (ConstantAds.unifiedNativeAd == nativeAd) {
                ConstantAds.unifiedNativeAd = null;
            }
            // The field is not cleared, but isAdDestroyed stops any later load callback from
            // storing a new ad here.
            nativeAd.destroy();
        }
    }

    @t(Lifecycle.Event.ON_RESUME)
    private void onAdResume() {
        // The null check covers the cache-only path, which never sets a container.
        if (frameLayoutAds != null && AdsTestUtils.isInAppPurchase(activity)) {
            frameLayoutAds.setVisibility(View.GONE);
        }
    }

    @t(Lifecycle.Event.ON_CREATE)
    private void onAdCreate() {

    }

    @t(Lifecycle.Event.ON_PAUSE)
    private void onAdPause() {

    }

    public UnifiedNativeAd getNativeAd() {
        return nativeAd;
    }

    /**
     * The layout must contain views with ids ad_media, ad_headline, ad_body, ad_call_to_action and
     * ad_app_icon, of the MediaView, TextView and ImageView types cast below. A missing or
     * differently typed view throws an exception.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // A missing body or call to action becomes INVISIBLE and keeps its space in the layout,
        // while a missing icon uses GONE and collapses.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
        VideoController vc = nativeAd.getVideoController();

        // The video callback only defers to the default onVideoEnd, so the end of a video changes
        // nothing here.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * NATIVE ADS
     */

    public View getNativeView(Context context, @LayoutRes int layoutGoogleId) {
        // Reads only the shared ad published by a NATIVE_CACHE_1 load from any instance. It
        // returns null before such a load completes and after the owning instance's destroy has
        // cleared it.
        if (ConstantAds.unifiedNativeAd == null) {
            return null;
        }

        // Inflated with no parent, so the caller must add the returned view to a container;
        // repeated calls bind the same ad object to a new view each time.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) LayoutInflater.from(context).inflate(layoutGoogleId, null);
        populateUnifiedNativeAdView(ConstantAds.unifiedNativeAd, unifiedNativeAdView);
        return unifiedNativeAdView;
    }

    public void initNativeGoogleAdsCache(Activity activity, String id, NativeType type) {
        // Passes no container and no layout, so the loaded ad is only kept in this instance and,
        // for NATIVE_CACHE_1, in ConstantAds.
        refreshAd(activity, id, null, true, true, 0, type);
    }

    public void initNativeGoogleAds(Activity activity, String id, FrameLayout frameLayoutGoogleAds, @LayoutRes int layoutGoogleId, NativeType type) {
        // Kept so onAdResume can hide it after a purchase.
        frameLayoutAds = frameLayoutGoogleAds;
        refreshAd(activity, id, frameLayoutGoogleAds, true, true, layoutGoogleId, type);
    }

    private void refreshAd(
            @NonNull final Activity activity,
            String id,
            @Nullable final FrameLayout frameContainAds,
            boolean isMethodAdsLoad,
            boolean isMethodCache,
            @LayoutRes final int layoutResourceGoogleId,
            final NativeType nativeType
    ) {
        // Both public callers pass true for both flags, so they never reach this return. Only
        // isMethodAdsLoad decides whether a native-ad callback is attached.
        if (!isMethodAdsLoad && !isMethodCache) {
            return;
        }

        if (AdsTestUtils.isInAppPurchase(activity)) {
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(activity, id);

        if (isMethodAdsLoad) {
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    // Ads that complete after this instance is destroyed are released at once and
                    // never shown.
                    if (isAdDestroyed) {
                        unifiedNativeAd.destroy();
                        return;
                    }
                    // Only one ad is held per instance, and the one being replaced is released
                    // first.
                    if (nativeAd != null) {
                        nativeAd.destroy();
                    }

                    nativeAd = unifiedNativeAd;

                    // Other types, such as NATIVE_NORMAL, leave the shared reference untouched.
                    if (NativeType.NATIVE_CACHE_1.equals(nativeType)) {
                        ConstantAds.unifiedNativeAd = nativeAd;
                    }

                    if (NativeType.NATIVE_NORMAL.equals(nativeType)) {
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(layoutResourceGoogleId, null);
                        populateUnifiedNativeAdView(nativeAd, adView);
                        // Clearing first keeps a single ad view in the container when ads refresh;
                        // with a null container the inflated view is discarded.
                        if (frameContainAds != null) {
                            frameContainAds.removeAllViews();
                            frameContainAds.addView(adView);
                        }
                    }
                }
            });
        }

        // Video in loaded ads starts muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // The network check comes after the builder is configured, so an offline call returns
        // without loading and no callback ever fires.
        if (!NetworkUtil.isNetworkConnect(activity)) {
            return;
        }

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Failures are only logged and nothing retries, so the container keeps whatever
                // view it already had.
                AdsTestUtils.logs(TAG, "onAdFailedToLoad " + errorCode.getMessage());
            }
        }).build();

        adLoader.loadAd(new PublisherAdRequest.Builder().build());
    }


}
