/*
 * Runs tasks on workers that a subclass supplies through createWorker, making a new worker for
 * each direct call. One-shot tasks are wrapped in a ThreadTrackingRunnable and periodic ones in a
 * PeriodicDirectTask, and the wrapper is returned as the handle.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {
    /**
     * Read from a system property once at class load, and false unless the property is set to
     * "true".
     */
    public static final boolean USE_NANOTIME = Boolean.getBoolean("rx2.scheduler.use-nanotime");
    /**
     * The property is in minutes, and the default of 15 gives 15 × 60 × 10^9 = 900,000,000,000
     * nanoseconds.
     */
    public static final long DRIFT_TOLERANCE_NANOS = TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L));

    public abstract ScheduledExecutorBase createWorker();

    public Cancellable2 scheduleDirect(Runnable run) {
        // A zero delay in nanoseconds schedules the task for immediate execution on a fresh
        // worker.
        return scheduleDirect(run, 0L, TimeUnit.NANOSECONDS);
    }

    public Cancellable2 scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        ScheduledExecutorBase w = createWorker();

        ThreadTrackingRunnable task = new ThreadTrackingRunnable(run, w);

        w.schedule(task, delay, unit);

        return task;
    }

    public Cancellable2 schedulePeriodicallyDirect(PeriodicAction run, long initialDelay, long period) {
        // Delays and period are always taken as milliseconds, so period 500 means half a second.
        TimeUnit unit = TimeUnit.MILLISECONDS;
        ScheduledExecutorBase w = createWorker();

        PeriodicDirectTask task = new PeriodicDirectTask(run, w);

        Cancellable2 d = w.scheduleWithTimeout(task, initialDelay, period);
        // When the worker answers with the empty cancellable, that value is returned in place of
        // the task.
        if (d == EmptyCancellable.INSTANCE) {
            return d;
        }

        return task;
    }
}
