/*
 * Routes ad SDK callbacks to banner handling according to the kind number given at construction.
 * For kind 0, the target is a banner loader: open and close events update the ad height, and a
 * successful load stops and hides the shimmer, clears the frame and adds the loaded ad view. For
 * kind 1, a failed load is logged and the same loader is asked to load a banner. A click of any
 * kind asks the app-open ad manager, if one exists, to skip its next resume ad.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdEventListener2 extends AdListener {
    public final int kind;
    public final Object target;

    /**
     * The target must be a BannerAdLoader2 for the kind 0 handlers and the kind 1 failure handler,
     * because those branches cast it; other kinds never read it.
     */
    public AdEventListener2(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAdClosed() {
        // Only kind 0 reacts here; every other kind returns without touching the target.
        switch (this.kind) {
            case 0: {
                BannerAdLoader2 bannerAdHolder = (BannerAdLoader2) this.target;
                bannerAdHolder.updateAdHeight();
                Log.d("loadBanner", "onAdClosed1:" + bannerAdHolder.bannerContainer.getHeight());
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        switch (this.kind) {
            case 1: {
                Log.d("CustomNativeAdsManager", "onAdFailedToLoad Native->>" + error.getMessage());
                BannerAdLoader2 adLoader = (BannerAdLoader2) this.target;
                // A failed native load falls back to a banner load on the same loader.
                adLoader.loadBanner();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (this.kind) {
            case 0: {
                BannerAdLoader2 bannerAdHolder = (BannerAdLoader2) this.target;
                bannerAdHolder.bannerContainer.getShimmer().stopShimmer();
                // The shimmer placeholder no longer takes layout space.
                bannerAdHolder.bannerContainer.getShimmer().setVisibility(View.GONE);
                // Clearing the frame first means it holds only this ad view. It also detaches the
                // same view if an earlier load already added it, so addView does not find it with
                // a parent.
                bannerAdHolder.bannerContainer.getFrAdsContainer().removeAllViews();
                // loadBanner hid the frame while the shimmer showed; the loaded ad shows in it.
                bannerAdHolder.bannerContainer.getFrAdsContainer().setVisibility(View.VISIBLE);
                bannerAdHolder.bannerContainer.getFrAdsContainer().addView(bannerAdHolder.adView);
                Log.d("loadBanner", "onAdLoaded:" + bannerAdHolder.bannerContainer.getHeight());
                return;
            }
            default: {
                Log.d("CustomNativeAdsManager", "onAdLoaded");
                return;
            }
        }
    }

    @Override
    public void onAdOpened() {
        switch (this.kind) {
            case 0: {
                BannerAdLoader2 bannerAdHolder = (BannerAdLoader2) this.target;
                bannerAdHolder.updateAdHeight();
                Log.d("loadBanner", "onAdOpened1:" + bannerAdHolder.bannerContainer.getHeight());
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onAdClicked() {
        AppOpenAdManager appOpenAdManager;
        switch (this.kind) {
            // Both branches do the same thing, so a click from any kind suppresses one resume ad.
            // The null check covers the case where no app-open manager instance exists yet.
            case 0:
                appOpenAdManager = AppOpenAdManager.instance;
                if (appOpenAdManager != null) {
                    appOpenAdManager.skipResumeAdOnce();
                }
                return;
            default:
                appOpenAdManager = AppOpenAdManager.instance;
                if (appOpenAdManager != null) {
                    appOpenAdManager.skipResumeAdOnce();
                }
                return;
        }
    }
}
