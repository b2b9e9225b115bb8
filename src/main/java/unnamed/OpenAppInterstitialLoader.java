package unnamed;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Holds the interstitial shown when the app opens. The loaded ad is shared by every instance, and
 * it is dropped once it is older than the app-open ad lifetime the config gives.
 */
public final class OpenAppInterstitialLoader {
    public static InterstitialAd loadedAd;
    public LoadState state = LoadState.IDLE;
    public boolean isShowing;
    public long loadTime;

    public final boolean isExpired() {
        int minutes = com.core.support.baselib.LoggerSync.getTimedelay_app_open_ads(AppContextHolder.INSTANCE.context);
        return System.currentTimeMillis() - loadTime >= Math.min(minutes, 240) * 60000L;
    }

    /** Without a WebView no ad can show: the load counts as failed. */
    public final void onWebViewUnavailable() {
        loadedAd = null;
        isShowing = false;
        state = LoadState.LOAD_FAIL;
    }
}
