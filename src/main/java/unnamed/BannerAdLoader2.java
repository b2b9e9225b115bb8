package unnamed;

import android.os.Build;
import android.util.DisplayMetrics;

import com.obmevik.emailavn.ui.main.MainActivity;
import com.core.adslib.sdk.viewcustom.BannerContainerWithPlaceholder;
import com.core.support.baselib.LoggerSync;
import com.google.android.gms.ads.AdSize;

import java.util.List;

public final class BannerAdLoader2 implements LifecycleObserver2 {
    public BannerAdView adView;
    public final String adUnitId;
    public AdConfig config;
    public NativeAd2 configChangeListener;
    public final BannerContainerWithPlaceholder bannerContainer;
    public final MainActivity activity;
    public final String tag;

    public BannerAdLoader2(MainActivity mainActivity, BannerContainerWithPlaceholder bannerContainerWithPlaceholder, String str, String str2) {
        this.activity = mainActivity;
        this.bannerContainer = bannerContainerWithPlaceholder;
        this.tag = str;
        this.adUnitId = str2;
        mainActivity.getLifecycle().a(this);
    }

    public final void loadBanner() {
        List items = EmptyList.ITEMS;
        MainActivity mainActivity = this.activity;
        BannerContainerWithPlaceholder bannerContainerWithPlaceholder = this.bannerContainer;
        if (LoggerSync.getInAppPurchase(mainActivity)) {
            bannerContainerWithPlaceholder.setVisibility(8);
            return;
        }
        if (RequestCallback.isAdEnabled(mainActivity)) {
            String adUnitId = this.adUnitId;
            if (!StringUtils.isBlank(adUnitId)) {
                AdViewBase bannerAdView = this.adView;
                if (bannerAdView != null) {
                    bannerAdView.destroy();
                }
                this.adView = null;
                bannerContainerWithPlaceholder.getFrAdsContainer().setVisibility(8);
                bannerContainerWithPlaceholder.getShimmer().setVisibility(0);
                bannerContainerWithPlaceholder.getShimmer().b();
                BannerAdView bannerAdView2 = new BannerAdView(mainActivity);
                this.adView = bannerAdView2;
                bannerAdView2.setAdUnitId(adUnitId);
                bannerAdView2.setAdListener(new BannerAdListener(this));
                DisplayMetrics displayMetrics = mainActivity.getResources().getDisplayMetrics();
                int width = Build.VERSION.SDK_INT >= 30 ? mainActivity.getWindowManager().getCurrentWindowMetrics().getBounds().width() : displayMetrics.widthPixels;
                bannerAdView2.setAdSize(AdSize.a(mainActivity, (int) (width / displayMetrics.density)));
                bannerAdView2.setOnPaidEventListener(new DialogHost(this));
                if (!RequestCallback.canLoadAds(mainActivity)) {
                    bannerContainerWithPlaceholder.setVisibility(8);
                    return;
                }
                AdViewBase bannerAdView3 = this.adView;
                Boolean boolValueOf = bannerAdView3 != null ? Boolean.valueOf(bannerAdView3.isLoading()) : null;
                Preconditions.checkNotNull(boolValueOf);
                if (boolValueOf.booleanValue()) {
                    return;
                }
                AdRequest adRequestD = EmptyList.buildRequest(mainActivity);
                AdViewBase bannerAdView4 = this.adView;
                if (bannerAdView4 != null) {
                    bannerAdView4.loadAd(adRequestD);
                    return;
                }
                return;
            }
        }
        bannerContainerWithPlaceholder.setVisibility(8);
    }

    @Override // unnamed.LifecycleObserver2
    public final void onPause(LifecycleHost owner) {
        AdViewBase bannerAdView = this.adView;
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
    }

    @Override // unnamed.LifecycleObserver2
    public final void onDestroy(LifecycleHost owner) {
        NativeAd2 nativeAd2 = this.configChangeListener;
        if (nativeAd2 != null) {
            nativeAd2.destroy();
        }
        this.configChangeListener = null;
        AdViewBase bannerAdView = this.adView;
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        this.adView = null;
    }

    @Override // unnamed.LifecycleObserver2
    public final void onResume(LifecycleHost owner) {
        AdViewBase bannerAdView = this.adView;
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }
}
