/*
 * Keeps per-work timeouts and listeners in two maps guarded by one lock. Stopping a timer removes
 * both entries for the id and logs only when a timeout was registered.
 */
package unnamed;

import java.util.HashMap;

public final class WorkTimer {
    public static final String TAG;

    public final HashMap timeouts;
    public final HashMap listeners;
    public final Object lock;
    public final AttestationCallback runnableScheduler;

    static {
        TAG = Logger.tagWithPrefix("WorkTimer");
    }

    public WorkTimer(AttestationCallback runnableScheduler) {
        this.runnableScheduler = runnableScheduler;
        this.timeouts = new HashMap();
        this.listeners = new HashMap();
        this.lock = new Object();
    }

    public final void stopTimer(WorkSpecId workSpecId) {
        synchronized (this.lock) {
            Logger e;
            // The listener entry is removed only when a timeout existed for the id, so a listener
            // registered without a timeout remains.
            Object removed = this.timeouts.remove(workSpecId);
            if (removed != null) {
                e = Logger.get();
                String tag = TAG;
                e.debug(tag, "Stopping timer for " + workSpecId);
                this.listeners.remove(workSpecId);
            }
        }
    }
}
