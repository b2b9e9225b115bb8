/*
 * Overrides these session callbacks so they do nothing. findStatus returns null for every key, so
 * callers must handle a missing status. onStatusReceived is synchronized despite its empty body,
 * so it still waits for this object's monitor.
 */
package unnamed;

public final class NoOpSessionCallbacks extends SessionCallbacks {
    @Override
    public final synchronized void onStatusReceived(StatusInfo statusInfo) {
        // No-op
    }

    @Override
    public final void onStatusMessage(StatusInfo statusInfo, String s) {
        // No-op
    }

    @Override
    public final StatusInfo findStatus(String s) {
        return null;
    }

    @Override
    public final void onStatusUpdated(StatusInfo statusInfo) {
        // No-op
    }

    @Override
    public final void reset() {
        // No-op
    }

    @Override
    public final void onStatusStarted(StatusInfo statusInfo) {
        // No-op
    }

    @Override
    public final void onStatusFinished(StatusInfo statusInfo) {
        // No-op
    }

    @Override
    public final void setNativeAd(NativeAdInterface nativeAdInterface) {
        // No-op
    }

    @Override
    public final void onItemAt(SessionItem item, int position) {
        // No-op
    }
}
