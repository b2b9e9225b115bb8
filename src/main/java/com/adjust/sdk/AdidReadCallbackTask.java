/*
 * Runnable that reads the adid from the handler's activity state at the moment it runs and passes
 * it to the listener, so the value reflects the state at run time rather than at construction.
 */
package com.adjust.sdk;

public final class AdidReadCallbackTask implements Runnable {
    public final ActivityHandler activityHandler;
    public final OnAdidReadListener adidListener;

    public AdidReadCallbackTask(ActivityHandler activityHandler, OnAdidReadListener adidListener) {
        this.activityHandler = activityHandler;
        this.adidListener = adidListener;
    }

    @Override
    public final void run() {
        String adid = activityHandler.activityState.adid;
        adidListener.onAdidRead(adid);
    }
}
