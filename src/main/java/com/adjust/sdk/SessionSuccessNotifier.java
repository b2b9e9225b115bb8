/*
 * Runnable that forwards the success form of a session response to the configured
 * session-tracking-succeeded listener, skipping silently when the config or the listener is
 * absent.
 */
package com.adjust.sdk;

public final class SessionSuccessNotifier implements Runnable {

    public final ActivityHandler activityHandler;

    public final SessionResponseData sessionResponseData;

    public SessionSuccessNotifier(ActivityHandler activityHandler, SessionResponseData sessionResponseData) {
        this.activityHandler = activityHandler;
        this.sessionResponseData = sessionResponseData;
    }

    @Override
    public final void run() {
        // The response is converted with getSuccessResponseData only after this check passes.
        if (this.activityHandler.adjustConfig == null || this.activityHandler.adjustConfig.onSessionTrackingSucceededListener == null) {
            return;
        }
        this.activityHandler.adjustConfig.onSessionTrackingSucceededListener.onSessionTrackingSucceeded(this.sessionResponseData.getSuccessResponseData());
    }
}
