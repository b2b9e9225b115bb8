/*
 * Runnable that forwards the failure form of a session response to the configured
 * session-tracking-failed listener, skipping silently when the config or the listener is absent.
 */
package com.adjust.sdk;

public final class SessionFailureNotifier implements Runnable {

    public final ActivityHandler activityHandler;

    public final SessionResponseData sessionResponseData;

    public SessionFailureNotifier(ActivityHandler activityHandler, SessionResponseData sessionResponseData) {
        this.activityHandler = activityHandler;
        this.sessionResponseData = sessionResponseData;
    }

    @Override
    public final void run() {
        // The response is converted with getFailureResponseData only after this check passes.
        if (this.activityHandler.adjustConfig == null || this.activityHandler.adjustConfig.onSessionTrackingFailedListener == null) {
            return;
        }
        this.activityHandler.adjustConfig.onSessionTrackingFailedListener.onSessionTrackingFailed(this.sessionResponseData.getFailureResponseData());
    }
}
