/*
 * Runnable that decides whether a received deeplink is opened and, if so, passes the stored intent
 * and URI to the handler's launchDeeplinkMain. The deferred-deeplink listener, when present, can
 * veto the launch; with no config nothing happens at all.
 */
package com.adjust.sdk;

import android.content.Intent;
import android.net.Uri;

public final class DeeplinkLaunchTask implements Runnable {

    public final ActivityHandler activityHandler;

    public final Uri deeplink;

    public final Intent intent;

    public DeeplinkLaunchTask(ActivityHandler activityHandler, Intent intent, Uri uri) {
        this.activityHandler = activityHandler;
        this.deeplink = uri;
        this.intent = intent;
    }

    @Override
    public final void run() {
        if (this.activityHandler.adjustConfig != null) {
            // Defaults to true, so the link is launched whenever no listener is set; a listener
            // returning false suppresses the launch.
            boolean shouldLaunch = true;
            if (this.activityHandler.adjustConfig.onDeferredDeeplinkResponseListener != null) {
                shouldLaunch = this.activityHandler.adjustConfig.onDeferredDeeplinkResponseListener.launchReceivedDeeplink(this.deeplink);
            }
            if (shouldLaunch) {
                this.activityHandler.launchDeeplinkMain(this.intent, this.deeplink);
            }
        }
    }
}
