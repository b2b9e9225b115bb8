/*
 * Installs one shared ActivityLifecycleMonitor on the Application and exposes its state under a
 * single lock. register finds the Application from any Context and registers the monitor as
 * lifecycle callbacks once. It then seeds the monitor with the starting Activity and a flag value
 * from FlagsProvider. addListener and removeListener edit the monitor's listener list, taking the
 * monitor's own lock inside this one. getCurrentActivity and isForeground read the monitor,
 * returning null or false while none exists. addListener can create the monitor before register
 * runs, so listeners added early are kept when registration happens later.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public final class ActivityTracker {
    /**
     * Guards callbacks and registered, and every public method takes it first. Listener edits then
     * take the monitor's listenersLock inside it, and the shown code nests the two locks only in
     * that order.
     */
    public final Object lock = new Object();
    public ActivityLifecycleMonitor callbacks = null;
    public boolean registered = false;

    public final void register(Context context) {
        synchronized (this.lock) {
            if (!registered) {
                // Prefers the application context but falls back to the passed Context when it is
                // null, so an Application passed in directly still works.
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                Application application;
                if (applicationContext instanceof Application) {
                    application = (Application) applicationContext;
                } else {
                    application = null;
                }
                // Without an Application nothing is registered and registered stays false, so a
                // later call with another Context can try again.
                if (application == null) {
                    int level = Logger2.level;
                    Logger2.warn("Can not cast Context to Application");
                    return;
                }
                if (this.callbacks == null) {
                    this.callbacks = new ActivityLifecycleMonitor();
                }
                ActivityLifecycleMonitor monitor = this.callbacks;
                // initialized keeps a monitor that is already set up from being passed to
                // registerActivityLifecycleCallbacks a second time.
                if (!monitor.initialized) {
                    application.registerActivityLifecycleCallbacks(monitor);
                    // Only an Activity context is recorded as the current activity; an Application
                    // or other Context leaves it unset.
                    if (context instanceof Activity) {
                        monitor.setActivity((Activity) context);
                    }
                    monitor.application = application;
                    ConfigFlag flag = FlagKeys.LIFECYCLE_FLAG;
                    monitor.flagValue = (Long) FlagsProvider.instance.store.get(flag);
                    monitor.initialized = true;
                }
                this.registered = true;
            }
            return;
        }
    }

    public final void addListener(final ValueChangeListener valueChangeListener) {
        synchronized (this.lock) {
            if (this.callbacks == null) {
                this.callbacks = new ActivityLifecycleMonitor();
            }
            final ActivityLifecycleMonitor monitor = this.callbacks;
            synchronized (monitor.listenersLock) {
                monitor.listeners.add(valueChangeListener);
            }
        }
    }

    public final void removeListener(final ValueChangeListener valueChangeListener) {
        synchronized (this.lock) {
            final ActivityLifecycleMonitor monitor = this.callbacks;
            if (monitor != null) {
                synchronized (monitor.listenersLock) {
                    monitor.listeners.remove(valueChangeListener);
                }
                return;
            }
        }
    }

    public final Activity getCurrentActivity() {
        Activity activity;
        synchronized (this.lock) {
            ActivityLifecycleMonitor monitor = this.callbacks;
            if (monitor == null) {
                return null;
            }
            activity = monitor.currentActivity;
        }
        return activity;
    }

    public final boolean isForeground() {
        boolean foreground;
        synchronized (this.lock) {
            ActivityLifecycleMonitor monitor = this.callbacks;
            if (monitor == null) {
                return false;
            }
            foreground = monitor.foreground.get();
        }
        return foreground;
    }
}
