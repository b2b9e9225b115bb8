/*
 * Runnable that forwards the failure form of an event response to the configured
 * event-tracking-failed listener, skipping silently when the config or the listener is absent.
 */
package com.adjust.sdk;

public final class EventFailureNotifier implements Runnable {

    public final ActivityHandler activityHandler;

    public final EventResponseData eventResponseData;

    public EventFailureNotifier(ActivityHandler activityHandler, EventResponseData eventResponseData) {
        this.activityHandler = activityHandler;
        this.eventResponseData = eventResponseData;
    }

    @Override
    public final void run() {
        // The response is converted with getFailureResponseData only after this check passes.
        if (this.activityHandler.adjustConfig == null || this.activityHandler.adjustConfig.onEventTrackingFailedListener == null) {
            return;
        }
        this.activityHandler.adjustConfig.onEventTrackingFailedListener.onEventTrackingFailed(this.eventResponseData.getFailureResponseData());
    }
}
