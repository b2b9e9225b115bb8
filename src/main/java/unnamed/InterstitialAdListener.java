/*
 * Forwards full-screen interstitial ad callbacks to the listener held by an
 * AdmobCustomEventInterstitial, logging each event first. Every forward checks that listener for
 * null, so callbacks that arrive with no listener set only log. Dismissal and show failure also
 * clear the interstitial's stored ad, while impression and shown callbacks leave it in place.
 */
package unnamed;

import com.reklamup.ads.admob.AdmobCustomEventInterstitial;

public final class InterstitialAdListener extends FullScreenCallback {
    public final AdmobCustomEventInterstitial interstitial;

    public InterstitialAdListener(AdmobCustomEventInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public final void onAdClicked() {
        AdmobCustomEventInterstitial.log("Ad was clicked.");
    }

    @Override
    public final void onAdDismissed() {
        AdmobCustomEventInterstitial.log("Ad dismissed fullscreen content.");
        AdmobCustomEventInterstitial interstitial = this.interstitial;
        AdEventListener adEventListener = interstitial.listener;
        if (adEventListener != null) {
            adEventListener.onAdClosed();
        }
        // The ad is cleared only after onAdClosed returns, so a listener that reads the
        // interstitial during that call still finds the ad set.
        interstitial.interstitialAd = null;
    }

    @Override
    public final void onAdFailedToShow(AdErrorInfo adError) {
        AdmobCustomEventInterstitial.log("Ad failed to show fullscreen content.");
        AdmobCustomEventInterstitial interstitial = this.interstitial;
        // The same listener field is read here as a failure listener, so the error object reaches
        // it through onFailure.
        AdFailureListener adFailureListener = interstitial.listener;
        if (adFailureListener != null) {
            adFailureListener.onFailure(adError);
        }
        interstitial.interstitialAd = null;
    }

    @Override
    public final void onAdImpression() {
        AdmobCustomEventInterstitial.log("Ad recorded an impression.");
        AdEventListener adEventListener = interstitial.listener;
        if (adEventListener != null) {
            adEventListener.onImpression();
        }
    }

    @Override
    public final void onAdShown() {
        AdmobCustomEventInterstitial.log("Ad showed fullscreen content.");
        AdEventListener adEventListener = interstitial.listener;
        if (adEventListener != null) {
            adEventListener.onAdOpened();
        }
    }
}
