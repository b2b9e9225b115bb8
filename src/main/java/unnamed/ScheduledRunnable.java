/*
 * Holds a command, its executor and its delay. future is the only mutable field and is null until
 * assigned.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class ScheduledRunnable{
    public final TaskExecutor executor;
    public final Runnable command;
    public final long delayMillis;
    public ScheduledFuture future;

    public ScheduledRunnable(TaskExecutor executor1, Runnable command1, long delayMillis1){
        executor = executor1;
        command = command1;
        delayMillis = delayMillis1;
    }
}
