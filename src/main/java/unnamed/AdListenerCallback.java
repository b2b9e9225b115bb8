/*
 * Relays callbacks from AdCallbackBase to the AdListener given at construction. Each forwarding
 * method copies the field into a local and does nothing while it is null. Most callbacks map to
 * one listener method, and onPaidEvent unwraps its ParcelableRequest first. onAdFailedToLoadCode
 * and onAdMetadataChanged do nothing.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

public final class AdListenerCallback extends AdCallbackBase {
    /**
     * Null is accepted; every forwarding method then becomes a no-op.
     */
    public final AdListener listener;

    public AdListenerCallback(AdListener listener) {
        this.listener = listener;
    }

    @Override // unnamed.AdCallbackBase
    public final void onAdClosed() {
        AdListener listener = this.listener;
        if (listener != null) {
            listener.g();
        }
    }

    @Override // unnamed.AdCallbackBase
    public final void onAdOpened() {
        AdListener listener = this.listener;
        if (listener != null) {
            listener.i();
        }
    }

    @Override // unnamed.AdCallbackBase
    public final void onAdLoaded() {
        AdListener listener = this.listener;
        if (listener != null) {
            listener.e();
        }
    }

    @Override // unnamed.AdCallbackBase
    public final void onAdClicked() {
        AdListener listener = this.listener;
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    /**
     * The error code is dropped here; only onAdFailedToLoad reaches the listener.
     */
    @Override // unnamed.AdCallbackBase
    public final void onAdFailedToLoadCode(int i) {
    }

    @Override // unnamed.AdCallbackBase
    public final void onAdImpression() {
        AdListener listener = this.listener;
        if (listener != null) {
            listener.d();
        }
    }

    @Override // unnamed.AdCallbackBase
    public final void onAdFailedToLoad() {
        AdListener listener = this.listener;
        if (listener != null) {
            listener.b();
        }
    }

    @Override // unnamed.AdCallbackBase
    public final void onPaidEvent(ParcelableRequest request) {
        AdListener listener = this.listener;
        if (listener != null) {
            // request.unwrap() runs only when a listener exists, so a null request with a null
            // listener does not throw.
            listener.c(request.unwrap());
        }
    }

    @Override // unnamed.AdCallbackBase
    public final void onAdMetadataChanged() {
    }
}
