/*
 * Tracks whether the app is in the foreground from activity lifecycle callbacks. A start after a
 * background state marks foreground. A stop asks the process's memory state and marks background
 * unless importance is IMPORTANCE_FOREGROUND or shouldTreatAsForeground returns true. Each
 * transition updates inForeground; when notifyEnabled is set, it then calls the overridable
 * onForegroundChanged hook first and the listener second, if one is set.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

public class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Changes only on a transition, so repeated starts or stops in the same state report nothing.
     */
    public boolean inForeground = false;
    /**
     * While false, inForeground still updates but nothing is reported, and a transition missed
     * then is not replayed later.
     */
    public boolean notifyEnabled = false;

    public AppForegroundListener listener;

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public final void onActivityStarted(Activity activity) {
        // Only the first start after a background state counts; two activities starting in a row
        // report once.
        if (!inForeground) {
            inForeground = true;
            if (notifyEnabled) {
                onForegroundChanged(true);
                AppForegroundListener l = listener;
                if (l != null) l.onForegroundChanged(true);
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {}

    @Override
    public final void onActivityPaused(Activity activity) {}

    /**
     * Subclasses can override this to keep the app counted as foreground when an activity stops;
     * the default never does.
     */
    public boolean shouldTreatAsForeground() {
        return false;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // Another activity of the app may still be visible when one stops, so the process
        // importance decides rather than the stop event itself.
        ActivityManager.RunningAppProcessInfo info =
            new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        boolean actuallyInForeground;
        if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || shouldTreatAsForeground()) {
            actuallyInForeground = true;
        } else {
            actuallyInForeground = false;
        }
        if (inForeground != actuallyInForeground) {
            inForeground = actuallyInForeground;
            if (notifyEnabled) {
                onForegroundChanged(inForeground);
                AppForegroundListener l = listener;
                if (l != null) l.onForegroundChanged(inForeground);
            }
        }
    }

    public void onForegroundChanged(boolean foreground) {}

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {}
}
