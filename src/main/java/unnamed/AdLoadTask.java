package unnamed;

import android.os.Bundle;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

/**
 * Loads one app-open ad unit for the manager. An answer that arrives after a newer request has
 * started (the request id moved on) is dropped. On failure the next unit in the list is tried.
 */
public final class AdLoadTask implements Runnable {
    public final int requestId;
    public final int index;
    public final long startTime;
    public final AppOpenAdManager manager;
    public final String adUnitId;
    public final String loadedEvent;
    public final String failedEvent;
    public final List adUnits;

    public AdLoadTask(int requestId, int index, long startTime, AppOpenAdManager manager, String adUnitId, String loadedEvent, String failedEvent, List adUnits) {
        this.requestId = requestId;
        this.index = index;
        this.startTime = startTime;
        this.manager = manager;
        this.adUnitId = adUnitId;
        this.loadedEvent = loadedEvent;
        this.failedEvent = failedEvent;
        this.adUnits = adUnits;
    }

    @Override
    public final void run() {
        AppOpenAd.load(manager.application, adUnitId, AdsTestUtils.getDefaultAdRequest(manager.application), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                if (requestId != manager.loadRequestId) {
                    return;
                }
                manager.appOpenAd = ad;
                manager.adLoadTime = System.currentTimeMillis();
                manager.isLoadingAd = false;
                manager.hasCachedAd = true;
                logEvent(loadedEvent);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                if (requestId != manager.loadRequestId) {
                    return;
                }
                logEvent(failedEvent);
                manager.loadAdAt(index + 1, adUnits);
            }
        });
    }

    private void logEvent(String name) {
        Bundle bundle = new Bundle();
        bundle.putLong("time_ms", System.currentTimeMillis() - startTime);
        FirebaseAnalytics.getInstance(manager.application).logEvent(name, bundle);
    }
}
