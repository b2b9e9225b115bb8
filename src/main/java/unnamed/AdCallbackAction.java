package unnamed;

import com.core.adslib.sdk.important.PreloadNativeAds;

/** Told when the full-screen ad pool has a new ad: the ad page shown fills itself with it. */
public final class AdCallbackAction implements PreloadNativeAds.OnPoolRefreshedListener {
    public final FullNativeAdFragment fragment;
    public final int kind;

    public AdCallbackAction(FullNativeAdFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onPoolRefreshed() {
        fragment.populateAd();
    }
}
