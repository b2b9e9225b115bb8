/*
 * Supplies one of two values from get(), chosen by the type code fixed at construction. Code 0
 * builds an ExecutorTask on the default executor and checks a scheduling flag in FlagRegistry. Any
 * other code casts the source's value to TaskSource and wraps it. The source is queried on each
 * call, and get() keeps no result of its own.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Type 0 provides the set of scheduled tasks, which stays empty unless the flag is on;
 * any other type provides a {@link TaskSetProvider}.
 */
public final class ScheduledTaskProvider implements Factory {
    public final int type;
    public final Provider source;

    public ScheduledTaskProvider(LazyProvider source, int type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final Object get() {
        int type = this.type;
        Provider source = this.source;
        switch (type) {
            case 0:
                {
                    TaskExecutor defaultExecutor = ExecutorHolder.defaultExecutor;
                    BaseComponent.checkNotNull(defaultExecutor);
                    ExecutorTask executorTask = new ExecutorTask(defaultExecutor, 0);
                    // The source's value must be a ScheduledExecutorService, or the cast throws
                    // ClassCastException.
                    ScheduledExecutorService service = (ScheduledExecutorService) source.get();
                    BooleanFlag enabledFlag = Flags.scheduleEnabled;
                    FlagRegistry registry = FlagRegistry.INSTANCE;
                    SetView tasks;
                    // The delay flag is read only when this enabled flag is true, giving a
                    // one-element set; otherwise the shared empty set is returned.
                    if ((Boolean) registry.values.read(enabledFlag)) {
                        IntFlag delayFlag = Flags.scheduleDelay;
                        long delay = ((Integer) registry.values.read(delayFlag)).intValue();
                        ScheduledTask scheduledTask = new ScheduledTask(executorTask, delay, service);
                        int sizeHint = SetView.sizeHint;
                        tasks = new SingleSetView(scheduledTask);
                    } else {
                        int sizeHint = SetView.sizeHint;
                        tasks = EmptySetView.INSTANCE;
                    }
                    BaseComponent.checkNotNull(tasks);
                    return tasks;
                }
            default:
                {
                    // A source value that is not a TaskSource throws ClassCastException here.
                    TaskSource taskSource = (TaskSource) source.get();
                    return new TaskSetProvider(taskSource);
                }
        }
    }
}
