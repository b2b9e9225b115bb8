/*
 * Runnable that picks one of two ActivityHandler jobs by its action code. Code 0 fires the
 * foreground timer. Any other code looks up a vivo install referrer by reflection and hands it to
 * the handler tagged "vivo".
 */
package unnamed;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.ReferrerDetails;
import com.adjust.sdk.Reflection;

public final class ActivityRunnable implements Runnable {
    public final int action;
    public final ActivityHandler activityHandler;

    public ActivityRunnable(ActivityHandler activityHandler, int i) {
        this.action = i;
        this.activityHandler = activityHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                this.activityHandler.foregroundTimerFired();
                return;
            default:
                ActivityHandler activityHandler = this.activityHandler;
                ReferrerDetails vivoReferrer = Reflection.getVivoReferrer(activityHandler.getContext(), activityHandler.logger);
                // A null referrer means none was found, and nothing is sent.
                if (vivoReferrer != null) {
                    activityHandler.sendInstallReferrer(vivoReferrer, "vivo");
                }
                return;
        }
    }
}
