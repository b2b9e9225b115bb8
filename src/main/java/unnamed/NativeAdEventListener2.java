/*
 * Listens to native ad events for one tagged ad. Load and impression events are logged with the
 * tag, and load failures are ignored. A click asks the app-open ad manager, if one exists, to mark
 * a pending resume.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

public final class NativeAdEventListener2 extends AdListener {
    public final String tag;

    public NativeAdEventListener2(String tag, NativeAdPool pool) {
        this.tag = tag;
    }

    @Override
    public final void c(AdLoadFailure adError) {
    }

    @Override
    public final void d() {
        Log.d("TripleNativeAdsPool", "onAdImpression---" + this.tag);
    }

    @Override
    public final void e() {
        Log.d("TripleNativeAdsPool", "onAdLoaded---" + this.tag);
    }

    @Override
    public final void onAdClicked() {
        AppOpenAdManager instance = AppOpenAdManager.instance;
        if (instance != null) instance.markResumePending();
    }
}
