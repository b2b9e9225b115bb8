/*
 * Creates threads that all carry the single name given to the constructor. Daemon status and
 * priority are not set here, so each thread inherits them from the thread that creates it.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;

    public NamedThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable r) {
        // Touches ThreadPoolConfig so its static state is initialized.
        String poolName = ThreadPoolConfig.poolName;
        return new Thread(r, this.threadName);
    }
}
