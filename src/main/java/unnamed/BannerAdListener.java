/*
 * Handles banner ad events for one ad id. Failures are only logged. When the banner loads, the
 * loading indicator is hidden and the banner view is shown inside the owner's container. A click
 * asks the app-open ad manager, if one exists, to mark a pending resume.
 */
package unnamed;

import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

public final class BannerAdListener
extends AdListener {
    public final String adId;
    public final NativeAdHolder owner;

    public BannerAdListener(NativeAdHolder nativeAdHolder, String string) {
        this.adId = string;
        this.owner = nativeAdHolder;
    }

    @Override
    public final void c(LoadErrorInfo error) {
        String string = error.message;
        Log.d((String)"CustomNativeAdsManager", (String)("Banner onAdFailedToLoad id=" + this.adId + ", " + string));
    }

    @Override
    public final void d() {
    }

    @Override
    public final void e() {
        String string = this.adId;
        Log.d((String)"CustomNativeAdsManager", (String)("Banner onAdLoaded id=" + string));
        NativeAdHolder holder = this.owner;
        int n = 8;
        // 8 is View.GONE, so the indicator is removed from layout as well as hidden.
        holder.layout.getLayoutLoading().setVisibility(n);
        // The container is cleared first so that a repeated load event still leaves a single
        // banner; -2 and 17 below are WRAP_CONTENT and Gravity.CENTER.
        holder.layout.getFrAdsContainer().removeAllViews();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2, 17);
        holder.layout.getFrAdsContainer().addView(holder.bannerView, params);
    }

    @Override
    public final void onAdClicked() {
        AppOpenAdManager appOpenAdManager = AppOpenAdManager.instance;
        // The static instance may not be set yet, and then the click is simply ignored.
        if (appOpenAdManager != null) {
            appOpenAdManager.markResumePending();
        }
    }
}
