/*
 * Runs a subclass's work on the main looper after a delay. postDelayed2 first cancels any earlier
 * post, then records the post time and posts the ScheduledCallback built in the constructor. Every
 * instance posts through one static LooperHandler, which is created lazily.
 */
package unnamed;

import android.os.Handler;

public abstract class HandlerScheduledTask {
    /**
     * Wall-clock millis of the latest post; cancel resets it to zero.
     */
    public volatile long lastPostTime;
    public final ServiceHost measurementService;
    public final ScheduledCallback postTask;
    public static volatile LooperHandler sHandler;

    public HandlerScheduledTask(ServiceHost measurementService) {
        DialogHelper.checkNotNull(measurementService);
        this.measurementService = measurementService;
        this.postTask = new ScheduledCallback(8, this, measurementService);
    }

    public abstract void run();

    public final void postDelayed2(long delayMillis) {
        cancel();
        // A negative delay only cancels and schedules nothing.
        if (delayMillis >= 0) {
            // getClass makes a null clock throw here, before any post is made.
            measurementService.clock().getClass();
            this.lastPostTime = System.currentTimeMillis();
            if (!getHandler().postDelayed(this.postTask, delayMillis)) {
                // A rejected post is only logged with its delay, and lastPostTime stays set.
                measurementService.logger().warning.log(Long.valueOf(delayMillis), "Failed to schedule delayed post. time");
            }
        }
    }

    public final void cancel() {
        this.lastPostTime = 0L;
        getHandler().removeCallbacks(this.postTask);
    }

    /**
     * Double-checked locking on the volatile field: the lock is taken only until the handler
     * exists.
     */
    public final Handler getHandler() {
        if (sHandler != null) {
            return sHandler;
        }
        LooperHandler handler;
        synchronized (HandlerScheduledTask.class) {
            if (sHandler == null) {
                sHandler = new LooperHandler(measurementService.context().getMainLooper());
            }
            handler = sHandler;
        }
        return handler;
    }
}
