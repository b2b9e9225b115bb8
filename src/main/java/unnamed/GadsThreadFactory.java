/*
 * Creates threads through the default factory and renames each one "gads-" plus a counter. The
 * counter starts at 1 and is read and incremented atomically, so threads made concurrently get
 * distinct numbers.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class GadsThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate = Executors.defaultThreadFactory();
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable r) {
        Thread thread = this.delegate.newThread(r);
        int id = this.threadCounter.getAndIncrement();
        // The builder's capacity is the digit count plus the 5 characters of "gads-". For id 12
        // that is 7, exactly the length of "gads-12".
        thread.setName(new StringBuilder(String.valueOf(id).length() + 5).append("gads-").append(id).toString());
        return thread;
    }
}
