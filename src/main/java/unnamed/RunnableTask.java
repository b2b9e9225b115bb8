/*
 * Wraps a Runnable as a TimedTask, passing the time value and the blocking flag to the base class.
 */
package unnamed;

public final class RunnableTask extends TimedTask
{
    public final Runnable task;

    public RunnableTask(Runnable runnable, long l, boolean flag)
    {
        super(l, flag);
        task = runnable;
    }

    @Override
    public final void run()
    {
        task.run();
    }

    @Override
    public final String toString()
    {
        StringBuilder builder = new StringBuilder("Task[");
        Runnable task = this.task;
        // Builds text from the runnable's simple class name, its hexAddress, the timestamp and a
        // Blocking or Non-blocking label, and passes it to appendAndToString with ']'.
        return StringBuilderUtils.appendAndToString(builder.append(task.getClass().getSimpleName()).append('@').append(ArgumentChecks.hexAddress(task)).append(", ").append(timestamp)
                .append(", "), enabled ? "Blocking" : "Non-blocking", ']');
    }
}
