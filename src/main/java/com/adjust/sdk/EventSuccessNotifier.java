/*
 * Runnable that forwards the success form of an event response to the configured
 * event-tracking-succeeded listener, skipping silently when the config or the listener is absent.
 */
package com.adjust.sdk;

public final class EventSuccessNotifier implements Runnable {

    public final ActivityHandler activityHandler;

    public final EventResponseData eventResponseData;

    public EventSuccessNotifier(ActivityHandler activityHandler, EventResponseData eventResponseData) {
        this.activityHandler = activityHandler;
        this.eventResponseData = eventResponseData;
    }

    @Override
    public final void run() {
        // The response is converted with getSuccessResponseData only after this check passes.
        if (this.activityHandler.adjustConfig == null || this.activityHandler.adjustConfig.onEventTrackingSucceededListener == null) {
            return;
        }
        this.activityHandler.adjustConfig.onEventTrackingSucceededListener.onEventTrackingSucceeded(this.eventResponseData.getSuccessResponseData());
    }
}
