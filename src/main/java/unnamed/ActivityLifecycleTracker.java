/*
 * Holds static state for tracking application activity lifecycle: startTracking registers an
 * ActivityCallbacks instance on the Application once, and the remaining fields hold the session,
 * counters and timer those callbacks share. Two separate single-thread scheduled executors are
 * created when the class loads. lock guards the pending inactivity future, so cancelling it and
 * clearing it happen as one step, while getSessionId reads the volatile session without locking.
 */
package unnamed;

import android.app.Application;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityLifecycleTracker {

    public static final String TAG;
    public static volatile SessionInfo sessionInfo;

    public static final ScheduledExecutorService serialExecutor;
    public static final ScheduledExecutorService scheduleExecutor;
    public static final Object lock;

    public static final AtomicInteger activeActivityCount;
    public static final AtomicBoolean isTracking;

    public static String currentActivityName;
    public static long lastActivityTime;
    public static int activityCount;

    public static volatile ScheduledFuture inactivityFuture;
    public static String sourceApplication;
    public static WeakReference currentActivityRef;

    static {
        // TAG needs a fallback literal because getCanonicalName returns null for local and
        // anonymous classes.
        String canonicalName = ActivityLifecycleTracker.class.getCanonicalName();
        if (canonicalName == null) {
            canonicalName = "com.facebook.appevents.internal.ActivityLifecycleTracker";
        }
        TAG = canonicalName;
        serialExecutor = Executors.newSingleThreadScheduledExecutor();
        scheduleExecutor = Executors.newSingleThreadScheduledExecutor();
        lock = new Object();
        activeActivityCount = new AtomicInteger(0);
        isTracking = new AtomicBoolean(false);
    }

    /**
     * Cancels without interrupting a task already running (cancel(false)), then always nulls the
     * field, so a second call does nothing.
     */
    public static void cancelInactivityTimeout() {
        synchronized (lock) {
            if (inactivityFuture != null) {
                Future future = inactivityFuture;
                if (future != null) {
                    future.cancel(false);
                }
            }

            inactivityFuture = null;
        }
    }

    /**
     * Returns null when there is no session; the volatile field is copied to a local and checked
     * again, so a concurrent clear cannot cause a NullPointerException.
     */
    public static final UUID getSessionId() {
        UUID sessionId = null;
        if (sessionInfo != null) {
            SessionInfo info = sessionInfo;
            if (info != null) {
                sessionId = info.sessionId;
            }
        }

        return sessionId;
    }

    public static final void startTracking(Application application, String source) {
        Intrinsics.checkNotNullParameter(application, "application");
        // compareAndSet lets only the first call register callbacks; later calls, even with a
        // different source, change nothing.
        if (isTracking.compareAndSet(false, true)) {
            com.facebook.internal.y.a(new RunnableAction(1), com.facebook.internal.w.CodelessEvents);
            sourceApplication = source;
            application.registerActivityLifecycleCallbacks(new ActivityCallbacks());
        }

    }
}
