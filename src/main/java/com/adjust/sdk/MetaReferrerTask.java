/*
 * Runnable that fetches referrer details through Reflection using the configured fbAppId and
 * passes any result to the handler as an install referrer labelled "meta".
 */
package com.adjust.sdk;

import android.content.Context;

// Meta referrer
public final class MetaReferrerTask implements Runnable {
    public final ActivityHandler activityHandler;

    public MetaReferrerTask(ActivityHandler activityHandler) {
        this.activityHandler = activityHandler;
    }

    @Override
    public final void run() {
        ActivityHandler handler = activityHandler;
        Context context = handler.getContext();
        ReferrerDetails referrerDetails = Reflection.getMetaReferrer(
                context,
                handler.adjustConfig.fbAppId,
                handler.logger
        );
        // A null result means no referrer was found, and nothing is sent.
        if (referrerDetails != null) {
            handler.sendInstallReferrer(referrerDetails, "meta");
        }
    }
}
