/*
 * Runnable that passes the stored remote trigger to the configured remote-trigger listener, doing
 * nothing when no listener is set.
 */
package com.adjust.sdk;

// Remote trigger
public final class RemoteTriggerNotifier implements Runnable {
    public final ActivityHandler activityHandler;
    public final AdjustRemoteTrigger remoteTrigger;

    public RemoteTriggerNotifier(ActivityHandler activityHandler, AdjustRemoteTrigger adjustRemoteTrigger) {
        this.activityHandler = activityHandler;
        remoteTrigger = adjustRemoteTrigger;
    }

    @Override
    public final void run() {
        // A missing listener ends the task before the trigger is delivered.
        if (activityHandler.adjustConfig.onRemoteTriggerListener == null) {
            return;
        }
        activityHandler.adjustConfig.onRemoteTriggerListener.onRemoteTrigger(remoteTrigger);
    }
}
