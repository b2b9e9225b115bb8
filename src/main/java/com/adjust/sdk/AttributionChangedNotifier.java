/*
 * Runnable that passes the handler's current attribution to the configured attribution-changed
 * listener, and does nothing when the config or the listener is missing.
 */
package com.adjust.sdk;

public final class AttributionChangedNotifier implements Runnable {

    public final ActivityHandler activityHandler;

    public AttributionChangedNotifier(ActivityHandler activityHandler) {
        this.activityHandler = activityHandler;
    }

    @Override
    public final void run() {
        // Either null skips the callback quietly; the attribution itself is read only at run time.
        if (this.activityHandler.adjustConfig == null || this.activityHandler.adjustConfig.onAttributionChangedListener == null) {
            return;
        }
        this.activityHandler.adjustConfig.onAttributionChangedListener.onAttributionChanged(this.activityHandler.attribution);
    }
}
