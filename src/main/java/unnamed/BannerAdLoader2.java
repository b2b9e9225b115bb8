package unnamed;

import android.os.Build;
import android.util.DisplayMetrics;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.obmevik.emailavn.ui.main.MainActivity;
import com.appsflyer.AppsFlyerAdNetworkEventType;
import com.core.adslib.sdk.AllAdsRevenueTracking;
import com.core.adslib.sdk.NetworkUtil;
import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.adslib.sdk.viewcustom.BannerContainerWithPlaceholder;
import com.core.support.baselib.LoggerSync;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.text.StringsKt;

public final class BannerAdLoader2 implements DefaultLifecycleObserver {
    public AdView adView;
    public final String adUnitId;
    /** The native loader of the collapsible path; MainActivity keeps it here to see whether it is still loading. */
    public AdLoader adCallbacks;
    public NativeAd nativeAd;
    public final BannerContainerWithPlaceholder bannerContainer;
    public final MainActivity activity;
    public final String tag;

    public BannerAdLoader2(MainActivity mainActivity, BannerContainerWithPlaceholder bannerContainerWithPlaceholder, String str, String str2) {
        this.activity = mainActivity;
        this.bannerContainer = bannerContainerWithPlaceholder;
        this.tag = str;
        this.adUnitId = str2;
        mainActivity.getLifecycle().addObserver(this);
    }

    public final void loadBanner() {
        MainActivity mainActivity = this.activity;
        BannerContainerWithPlaceholder bannerContainerWithPlaceholder = this.bannerContainer;
        if (LoggerSync.getInAppPurchase(mainActivity)) {
            bannerContainerWithPlaceholder.setVisibility(8);
            return;
        }
        if (AdsTestUtils.getFlagAds(mainActivity)[0] != 0) {
            String adUnitId = this.adUnitId;
            if (!StringsKt.isBlank(adUnitId)) {
                AdView bannerAdView = this.adView;
                if (bannerAdView != null) {
                    bannerAdView.destroy();
                }
                this.adView = null;
                bannerContainerWithPlaceholder.getFrAdsContainer().setVisibility(8);
                bannerContainerWithPlaceholder.getShimmer().setVisibility(0);
                bannerContainerWithPlaceholder.getShimmer().startShimmer();
                AdView bannerAdView2 = new AdView(mainActivity);
                this.adView = bannerAdView2;
                bannerAdView2.setAdUnitId(adUnitId);
                bannerAdView2.setAdListener(new AdEventListener2(this, 0));
                DisplayMetrics displayMetrics = mainActivity.getResources().getDisplayMetrics();
                int width = Build.VERSION.SDK_INT >= 30 ? mainActivity.getWindowManager().getCurrentWindowMetrics().getBounds().width() : displayMetrics.widthPixels;
                bannerAdView2.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mainActivity, (int) (width / displayMetrics.density)));
                bannerAdView2.setOnPaidEventListener(value -> AllAdsRevenueTracking.setRevenueAdmobEvent(mainActivity,
                        bannerAdView2.getResponseInfo() != null ? bannerAdView2.getResponseInfo().getLoadedAdapterResponseInfo() : null,
                        value, AppsFlyerAdNetworkEventType.BANNER.toString(), adUnitId, mainActivity.getClass().getSimpleName().toLowerCase()));
                if (!NetworkUtil.isConnectInternet(mainActivity)) {
                    bannerContainerWithPlaceholder.setVisibility(8);
                    return;
                }
                AdView bannerAdView3 = this.adView;
                Boolean boolValueOf = bannerAdView3 != null ? Boolean.valueOf(bannerAdView3.isLoading()) : null;
                Preconditions.checkNotNull(boolValueOf);
                                if (boolValueOf.booleanValue()) {
                    return;
                }
                AdRequest adRequestD = AdsTestUtils.getDefaultAdRequest(mainActivity, "banner");
                AdView bannerAdView4 = this.adView;
                if (bannerAdView4 != null) {
                    bannerAdView4.loadAd(adRequestD);
                    return;
                }
                return;
            }
        }
        bannerContainerWithPlaceholder.setVisibility(8);
    }

    /** Fits the ad frame to the banner's height for the current width, after the ad opens or closes. */
    public final void updateAdHeight() {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        int width = Build.VERSION.SDK_INT >= 30 ? activity.getWindowManager().getCurrentWindowMetrics().getBounds().width() : displayMetrics.widthPixels;
        AdSize size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (width / displayMetrics.density));
        bannerContainer.getFrAdsContainer().getLayoutParams().height = size.getHeightInPixels(activity);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        AdView bannerAdView = this.adView;
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        NativeAd nativeAd2 = this.nativeAd;
        if (nativeAd2 != null) {
            nativeAd2.destroy();
        }
        this.nativeAd = null;
        AdView bannerAdView = this.adView;
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        this.adView = null;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        AdView bannerAdView = this.adView;
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }
}
