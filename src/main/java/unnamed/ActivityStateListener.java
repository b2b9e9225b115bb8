/*
 * Forwards activity stop and pause callbacks to a shared SessionTracker; a pause posts a
 * DeferredSessionTask to the main thread only while the tracker's pending flag is set.
 */
package unnamed;

import android.app.Activity;

public final class ActivityStateListener extends ActivityCallbacksAdapter {
    public final SessionTracker tracker;

    public ActivityStateListener(SessionTracker tracker){
        this.tracker = tracker;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        this.tracker.onStopped();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        SessionTracker current = this.tracker;
        if(current.pending){
            MainThreadHandler.post(new DeferredSessionTask(current));
        }

        // Cleared after the check, so later pauses post nothing until pending is set again.
        current.pending = false;
    }
}
