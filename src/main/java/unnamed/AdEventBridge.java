/*
 * Forwards ad playback events from an AdEventCallbackStub to an optional AdEventListener. Click,
 * load, start, pause, resume, progress, skip, finish and reward-data events are passed on, each
 * with a freshly created WrappedObject around the owning AdAdapter. Failures, open and close,
 * impressions, completion, messages, request, custom and app events are accepted and dropped.
 * Nothing is forwarded when the listener is null.
 */
package unnamed;

public final class AdEventBridge extends AdEventCallbackStub {
    /**
     * May be null; every forwarding method reads it once into a local and checks it before
     * calling.
     */
    public final AdEventListener listener;
    /**
     * The adapter reported as the source of each event; every forwarded call wraps it in a new
     * WrappedObject instead of reusing one.
     */
    public final AdAdapter owner;

    public AdEventBridge(AdAdapter adapter, AdEventListener adEventListener) {
        this.owner = adapter;
        this.listener = adEventListener;
    }

    /**
     * This override and the others with empty bodies swallow their events, so a listener never
     * hears about failures, open or close, impressions or completion through this bridge.
     */
    @Override
    public final void onFailedWithMessage(int i, String str) {
    }

    @Override
    public final void onFailedWithCode(int i) {
    }

    @Override
    public final void onRequestStarted(ParcelableRequest parcelableRequest) {
    }

    @Override
    public final void onMessage(String str) {
    }

    @Override
    public final void onClosed() {
    }

    @Override
    public final void onRequestCompleted(ParcelableRequest parcelableRequest) {
    }

    @Override
    public final void onOpened() {
    }

    @Override
    public final void onImpression() {
    }

    @Override
    public final void onLeftApplication() {
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onCustomEvent(CustomEventData customEventData, String str) {
    }

    @Override
    public final void onRewardInfo(RewardInfo rewardInfo) {
    }

    @Override
    public final void onAppEvent(String str, String str2) {
    }

    @Override
    public final void onClicked() {
        AdEventListener adEventListener = this.listener;
        if (adEventListener != null) {
            adEventListener.onAdClicked(new WrappedObject(this.owner));
        }
    }

    @Override
    public final void onDataReceived(RewardData rewardData) {
        AdEventListener adEventListener = this.listener;
        if (adEventListener != null) {
            // The reward is copied into a new RewardInfo from the received type and amount. A null
            // rewardData throws here, but only when a listener is set.
            adEventListener.onAdDataReceived(new WrappedObject(this.owner), new RewardInfo(rewardData.getType(), rewardData.getAmount()));
        }
    }

    @Override
    public final void onFinished() {
        AdEventListener adEventListener = this.listener;
        if (adEventListener != null) {
            adEventListener.onAdFinished(new WrappedObject(this.owner));
        }
    }

    @Override
    public final void onLoaded() {
        AdEventListener adEventListener = this.listener;
        if (adEventListener != null) {
            adEventListener.onAdLoaded(new WrappedObject(this.owner));
        }
    }

    @Override
    public final void onPaused() {
        AdEventListener adEventListener = this.listener;
        if (adEventListener != null) {
            adEventListener.onAdPaused(new WrappedObject(this.owner));
        }
    }

    @Override
    public final void onProgress(int i) {
        AdEventListener adEventListener = this.listener;
        if (adEventListener != null) {
            // The progress value is passed through unchanged.
            adEventListener.onAdProgress(new WrappedObject(this.owner), i);
        }
    }

    @Override
    public final void onResumed() {
        AdEventListener adEventListener = this.listener;
        if (adEventListener != null) {
            adEventListener.onAdResumed(new WrappedObject(this.owner));
        }
    }

    @Override
    public final void onSkipped() {
        AdEventListener adEventListener = this.listener;
        if (adEventListener != null) {
            adEventListener.onAdSkipped(new WrappedObject(this.owner));
        }
    }

    @Override
    public final void onStarted() {
        AdEventListener adEventListener = this.listener;
        if (adEventListener != null) {
            adEventListener.onAdStarted(new WrappedObject(this.owner));
        }
    }
}
