/*
 * Runnable that calls one of two static ActivityHandler entry points on the stored handler, picked
 * by kind when it runs.
 */
package unnamed;

import com.adjust.sdk.ActivityHandler;

public final class ActivityHandlerTask implements Runnable {
    public final int kind;
    public final ActivityHandler handler;

    public ActivityHandlerTask(ActivityHandler activityHandler, int kind) {
        this.kind = kind;
        this.handler = activityHandler;
    }

    @Override
    public void run() {
        // Kind 0 selects j; every other kind, negative ones included, falls through to a.
        switch (this.kind) {
            case 0:
                ActivityHandler.j(this.handler);
                return;
            default:
                ActivityHandler.a(this.handler);
                return;
        }
    }
}
