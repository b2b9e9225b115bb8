/*
 * Runs queued requests one at a time. drainQueue pops requests in FIFO order, dropping those
 * without a pool key or whose pool is already full, then makes the first eligible one the active
 * request and schedules it on its own executor. The constructor registers a QueueListener bound to
 * this queue on the given holder.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class RequestQueue {
    public final RequestCache cache;
    public final RequestExecutor executor;
    public int maxActive;
    public com.facebook.s0 activeRequest;
    public final ArrayDeque<QueuedRequest> queue = new ArrayDeque();

    public RequestQueue(RequestCache cache2, ListenerHolder factoryHolder, RequestExecutor executor2) {
        this.maxActive = 1;
        this.cache = cache2;
        this.executor = executor2;
        factoryHolder.listener = new QueueListener(this);
    }

    public final synchronized void drainQueue() {
        // With the queue flag on and app settings inactive, every pending request is discarded
        // rather than kept.
        boolean flagEnabled = ((Boolean) FlagsProvider.instance.reader.get(FlagKeys.queueFlag)).booleanValue();
        if (flagEnabled && !AppServices.instance.settingsProvider.getSettings().getAppSettings().active) {
            this.queue.clear();
            return;
        }
        // Only one request is active at a time; while one is in flight nothing new starts.
        if (this.activeRequest != null) return;
        while (true) {
            QueuedRequest poll;
            ArrayDeque<QueuedRequest> arrayDeque;
            com.facebook.s0 pending;
            TaskRunnable callback;
            PendingFuture future;
            arrayDeque = this.queue;
            if (arrayDeque.isEmpty()) return;
            poll = arrayDeque.pollFirst();
            if (poll != null) {
                PoolKey key = poll.key;
                // requests without a pool key are dropped
                if (key == null) continue;
                // Holds the cache lock so pruning and the size check see one pool state; a key
                // with no pool yet is always accepted.
                synchronized (this.cache) {
                    RequestPool pool = (RequestPool) ((ConcurrentHashMap) this.cache.pools).get(key);
                    if (pool != null) {
                        PoolConfig config = (PoolConfig) this.cache.config;
                        pool.prune();
                        // requests whose pool is already full are dropped
                        if (pool.entries.size() >= config.maxSize) continue;
                    }
                }
            }
            // Recorded as active before scheduling, so later drainQueue calls return early until
            // it is cleared.
            pending = new com.facebook.s0(this.cache, this.executor, poll);
            this.activeRequest = pending;
            callback = new TaskRunnable(13, this, poll);
            synchronized (pending) {
                future = DiffUtilHelper.schedule((TaskSource) pending.d, TaskDefaults.callback, poll.executor);
                Executor executor = poll.executor;
                // Runs the queue callback on the request's executor once the future completes;
                // returning here starts at most one request per call.
                future.addListener(new DispatchTask3(0, future, callback), executor);
                return;
            }
        }
    }
}
