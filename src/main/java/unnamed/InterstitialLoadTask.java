package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** Loads the opening interstitial into its loader. */
public final class InterstitialLoadTask implements Runnable {
    public final Activity activity;
    public final String adUnitId;
    public final AdRequest request;
    public final OpenAppInterstitialLoader loader;

    public InterstitialLoadTask(Activity activity, String adUnitId, AdRequest request, OpenAppInterstitialLoader loader) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.request = request;
        this.loader = loader;
    }

    @Override
    public final void run() {
        InterstitialAd.load(activity, adUnitId, request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                OpenAppInterstitialLoader.loadedAd = ad;
                loader.loadTime = System.currentTimeMillis();
                loader.state = LoadState.LOAD_SUCCESS;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                OpenAppInterstitialLoader.loadedAd = null;
                loader.state = LoadState.LOAD_FAIL;
            }
        });
    }
}
