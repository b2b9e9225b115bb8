/*
 * Holds actions back while delayState equals 3 and runs them immediately in every other state.
 * Plain runnables are kept in this object's queuedRunnables list, while activity-handler actions
 * go into the config's preLaunchActions array instead. Both paths log the action name when
 * queuing.
 */
package com.adjust.sdk;

import java.util.ArrayList;

public final class SessionDelayGate {
    public final ActivityHandler activityHandler;
    /**
     * Starts at 0; only the value 3 causes queuing in the methods below.
     */
    public int delayState;
    /**
     * Runnables held by runOrQueueRunnable in call order; this class only appends to the list.
     */
    public final ArrayList queuedRunnables;

    public SessionDelayGate(ActivityHandler activityHandler) {
        this.activityHandler = activityHandler;
        this.queuedRunnables = new ArrayList();
        this.delayState = 0;
    }

    public final void runOrQueueRunnable(Runnable runnable, String actionName) {
        if (this.delayState != 3) {
            runnable.run();
            return;
        }
        this.activityHandler.getAdjustConfig().getLogger()
                .debug("Enqueuing \"" + actionName + "\" action to be executed after first session delay ends");
        this.queuedRunnables.add(runnable);
    }

    /**
     * Unlike runOrQueueRunnable, a queued action is stored on the config's preLaunchActions rather
     * than in queuedRunnables, and it is run with this gate's handler as its argument.
     */
    public final void runOrQueueAction(String name, IRunActivityHandler actionHandler) {
        if (this.delayState != 3) {
            actionHandler.run(this.activityHandler);
            return;
        }
        this.activityHandler.getAdjustConfig().getLogger()
                .debug("Enqueuing \"" + name + "\" action to be executed after first session delay ends");
        this.activityHandler.getAdjustConfig().preLaunchActions.preLaunchActionsArray.add(actionHandler);
    }
}
