/*
 * Runnable that passes the handler's current third-party sharing result to the configured
 * settings-changed listener, doing nothing when the config or listener is missing.
 */
package com.adjust.sdk;

public final class ThirdPartySharingNotifier implements Runnable {
    public final ActivityHandler activityHandler;

    public ThirdPartySharingNotifier(ActivityHandler activityHandler) {
        this.activityHandler = activityHandler;
    }

    @Override
    public final void run() {
        // Either null skips the callback; the result is read only when the task runs.
        if (activityHandler.adjustConfig == null || activityHandler.adjustConfig.onThirdPartySharingSettingsChangedListener == null) {
            return;
        }
        activityHandler.adjustConfig.onThirdPartySharingSettingsChangedListener.onThirdPartySharingSettingsChanged(activityHandler.thirdPartySharingResult);
    }
}
