/*
 * Runnable that reads the adid from the handler's activity state when it runs and hands it to the
 * listener, so the listener sees the state as of execution rather than as of construction.
 */
package com.adjust.sdk;

public final class AdidReadCallbackTaskAlt implements Runnable {
    public final ActivityHandler activityHandler;
    public final OnAdidReadListener adidListener;

    public AdidReadCallbackTaskAlt(ActivityHandler activityHandler, OnAdidReadListener adidListener) {
        this.activityHandler = activityHandler;
        this.adidListener = adidListener;
    }

    @Override
    public final void run() {
        String adid = activityHandler.activityState.adid;
        adidListener.onAdidRead(adid);
    }
}
