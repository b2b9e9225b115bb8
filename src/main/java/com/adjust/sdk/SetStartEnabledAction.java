/*
 * Action that applies the configured startEnabled value through setEnabledI on the handler it is
 * given.
 */
package com.adjust.sdk;

public final class SetStartEnabledAction implements IRunActivityHandler {
    public final ActivityHandler activityHandler;

    public SetStartEnabledAction(ActivityHandler activityHandler) {
        this.activityHandler = activityHandler;
    }

    @Override
    public final void run(ActivityHandler activityHandler) {
        // The flag comes from the stored handler's config, but setEnabledI runs on the handler
        // passed in.
        activityHandler.setEnabledI(this.activityHandler.adjustConfig.startEnabled);
    }
}
