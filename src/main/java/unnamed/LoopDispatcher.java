/*
 * Base for an event loop that counts its users, shuts down when the last shared user leaves, and
 * keeps a lazily created FIFO queue of unconfined tasks that it runs one per call. Subclasses
 * supply the thread, event processing and shutdown.
 */
package unnamed;

public abstract class LoopDispatcher extends BaseDispatcher {
    public static final int IDLE;

    public long refCount;
    public boolean sharedUse;
    
    public TaskQueue unconfinedQueue;

    static {
        IDLE = 0;
    }

    // Unconfined uses are counted in the upper 32 bits of refCount.
    public final void decrementRefCount(boolean unconfined) {
        // Example: one shared use and one unconfined use give 1 + 2^32; removing both reaches 0
        // and, because sharedUse is set, calls shutdown. With only unconfined uses, sharedUse
        // stays false and shutdown is never called here.
        refCount -= unconfined ? 1L << 32 : 1L;
        if (refCount <= 0L && sharedUse) {
            shutdown();
        }
    }

    public final void enqueueUnconfined(QueuedTask task) {
        TaskQueue queue = unconfinedQueue;
        if (queue == null) {
            queue = new TaskQueue();
            unconfinedQueue = queue;
        }
        queue.addLast(task);
    }

    public abstract Thread getThread();
    public final void incrementRefCount(boolean unconfined) {
        refCount += unconfined ? 1L << 32 : 1L;
        if (!unconfined) {
            sharedUse = true;
        }
    }
    public abstract long processNextEvent();

    public final boolean processUnconfinedTask() {
        TaskQueue queue = unconfinedQueue;
        QueuedTask task = null;
        if (queue != null) {
            if (queue.isEmpty()) {
                task = null;
            } else {
                // Tasks leave from the front and enter at the back, so they run in the order they
                // were enqueued.
                task = (QueuedTask) queue.removeFirst();
            }
        }
        if (task != null) {
            task.run();
            return true;
        }
        // False means no task ran, either because the queue was never created or because it is
        // empty.
        return false;
    }

    public void scheduleResumeAfterDelay(long timeMillis, ResumeHandle continuation) {
        // Delegates to the shared default delay source rather than to this loop.
        DelaySources.defaultDelay.resumeAfterDelay(timeMillis, continuation);
    }

    public abstract void shutdown();
}
