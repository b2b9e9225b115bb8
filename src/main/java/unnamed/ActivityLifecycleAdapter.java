/*
 * Routes Android activity lifecycle callbacks to one of two behaviours, chosen by an integer kind.
 * With kind 1 the target is an AppForegroundMonitor. Pausing an activity posts a task on the
 * monitor's handler to run after 500 ms, and a later start, resume, stop, save-state, create or
 * destroy event cancels everything pending on that handler. Resuming also clears the monitor's
 * backgrounded flag and tells its listener the app is in the foreground. With kind 0 only the
 * delayed start and resume hooks act, posting tasks through MainThreadPoster; every other pairing
 * of kind and callback does nothing.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityLifecycleAdapter extends ActivityLifecycleStub {
    /**
     * Selects the behaviour: 1 treats target as an AppForegroundMonitor and 0 uses the delayed
     * start and resume hooks. Any other value makes every callback a no-op.
     */
    public final int kind;
    public final Object target;

    public ActivityLifecycleAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        switch (this.kind) {
            case 1:
                ((AppForegroundMonitor) this.target).handler.removeCallbacksAndMessages(null);
                break;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        switch (this.kind) {
            case 1:
                ((AppForegroundMonitor) this.target).handler.removeCallbacksAndMessages(null);
                break;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        switch (this.kind) {
            case 1:
                AppForegroundMonitor monitor = (AppForegroundMonitor) this.target;
                // A resume that arrives within 500 ms of this pause removes the task in
                // onActivityResumed before it can run.
                monitor.handler.postDelayed(new ActivityLaunchTask(monitor, activity), 500L);
                break;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        switch (this.kind) {
            case 1:
                AppForegroundMonitor monitor = (AppForegroundMonitor) this.target;
                // The listener is told only on the first resume after the flag was set, because
                // the flag is cleared before notifying; later resumes find it false.
                if (monitor.backgrounded) {
                    monitor.backgrounded = false;
                    monitor.listener.onForeground(activity);
                }
                monitor.handler.removeCallbacksAndMessages(null);
                break;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        switch (this.kind) {
            case 1:
                ((AppForegroundMonitor) this.target).handler.removeCallbacksAndMessages(null);
                break;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        switch (this.kind) {
            case 1:
                ((AppForegroundMonitor) this.target).handler.removeCallbacksAndMessages(null);
                break;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        switch (this.kind) {
            case 1:
                ((AppForegroundMonitor) this.target).handler.removeCallbacksAndMessages(null);
                break;
        }
    }

    @Override // unnamed.ActivityLifecycleStub
    public void onStartDelayed(Activity activity) {
        switch (this.kind) {
            case 0:
                MainThreadPoster.b(new StartDelayedTask(this));
                break;
        }
    }

    @Override // unnamed.ActivityLifecycleStub
    public void onResumeDelayed(Activity activity) {
        switch (this.kind) {
            case 0:
                MainThreadPoster.b(new ResumeDelayedTask(this));
                break;
        }
    }
}
