package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Follows one shown app-open ad. The ad is used once: when it closes or fails to show, the manager
 * drops it and loads the next one, and a show from the splash then moves on from the splash.
 */
public final class AppOpenContentCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final AppOpenAd ad;
    public final AppOpenAdManager manager;
    public final boolean fromSplash;

    public AppOpenContentCallback(Activity activity, AppOpenAd ad, AppOpenAdManager manager, boolean fromSplash) {
        this.activity = activity;
        this.ad = ad;
        this.manager = manager;
        this.fromSplash = fromSplash;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        manager.isPreparingShow = false;
        manager.isShowingAd = true;
        manager.showCount++;
        manager.dismissWelcomeBack(null);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        finish();
    }

    private void finish() {
        manager.isPreparingShow = false;
        manager.isShowingAd = false;
        manager.hasCachedAd = false;
        if (manager.appOpenAd == ad) {
            manager.appOpenAd = null;
        }
        manager.dismissWelcomeBack(null);
        manager.loadAd(false);
        if (fromSplash) {
            manager.navigateNext();
        }
    }
}
