/*
 * Thread factory that wraps each task in a ThreadRunnable bound to this factory and hands it back
 * in a PriorityThread named from the prefix and a running counter.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class GlideThreadFactory implements ThreadFactory {
    public final PlayerThreadFactory owner;
    public final boolean daemon;
    public final String threadNamePrefix;
    public final ThrowableStrategy uncaughtStrategy = ThrowableStrategy.DEFAULT;
    public final AtomicInteger threadCount = new AtomicInteger();

    public GlideThreadFactory(PlayerThreadFactory player, String prefix, boolean isDaemon) {
        this.owner = player;
        this.threadNamePrefix = prefix;
        this.daemon = isDaemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        ThreadRunnable newRunnable = new ThreadRunnable(this, runnable, 5, false);
        final PriorityThread thread = new PriorityThread(newRunnable);
        // getAndIncrement makes names unique per factory, starting at 0: prefix "disk" gives
        // glide-disk-thread-0, then glide-disk-thread-1.
        thread.setName("" + "glide-" + this.threadNamePrefix + "-thread-" + this.threadCount.getAndIncrement());
        return thread;
    }
}
