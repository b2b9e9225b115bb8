/*
 * Single type combining scheduled execution, BackgroundExecutor and AutoCloseable, with no methods
 * of its own.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public interface ScheduledDispatcher extends ScheduledExecutorService, BackgroundExecutor, AutoCloseable {
}
