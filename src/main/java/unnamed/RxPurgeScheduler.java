/*
 * Static setup, run once when the class loads, of a single-thread scheduled executor that runs
 * PurgeTask periodically. Two system properties control it: rx2.purge-enabled, which is on unless
 * set to something other than true, and rx2.purge-period-seconds, which defaults to 1. The
 * executor is published through an AtomicReference with compare-and-set, so only one instance is
 * kept.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class RxPurgeScheduler {

    public static final AtomicReference purgeScheduler;
    public static final int purgePeriodSeconds;
    public static final ConcurrentHashMap purgeRegistry;
    public static final boolean purgeEnabled;

    static {
        boolean enabled;
        try {
            String value = System.getProperty("rx2.purge-enabled");
            if (value != null) {
                // Any value other than exactly "true" turns purging off, while a property that
                // cannot be read leaves it on.
                enabled = "true".equals(value);
            } else {
                enabled = true;
            }
        } catch (Throwable ex) {
            enabled = true;
        }
        purgeEnabled = enabled;

        int period = 1;
        if (purgeEnabled) {
            try {
                String value = System.getProperty("rx2.purge-period-seconds");
                if (value != null) {
                    // A non-numeric value makes parseInt throw, which is caught, so the period
                    // stays 1.
                    period = Integer.parseInt(value);
                }
            } catch (Throwable ex) {
                // Keep default period
            }
        }
        purgePeriodSeconds = period;

        purgeRegistry = new ConcurrentHashMap();
        purgeScheduler = new AtomicReference();
        if (purgeEnabled) {
            retry:
            while (true) {
                ScheduledExecutorService current = (ScheduledExecutorService) purgeScheduler.get();
                if (current != null) {
                    break;
                }
                ScheduledExecutorService created = Executors.newScheduledThreadPool(1, new ag4("RxSchedulerPurge"));
                do {
                    // Installs the new executor only if the reference still holds the value seen
                    // before; the initial delay and the interval both equal the period.
                    if (purgeScheduler.compareAndSet(current, created)) {
                        PurgeTask purgeTask = new PurgeTask(0);
                        long periodSeconds = purgePeriodSeconds;
                        created.scheduleAtFixedRate(purgeTask, periodSeconds, periodSeconds, TimeUnit.SECONDS);
                        break retry;
                    }
                } while (purgeScheduler.get() == current);
                // After losing the race, shuts down the executor it created and loops back to
                // recheck.
                created.shutdownNow();
            }
        }
    }
}
