/*
 * Base runnable whose run calls the subclass's execute and hands any Exception to an optional
 * TaskResultSource instead of letting it escape.
 */
package unnamed;

public abstract class ErrorReportingRunnable implements Runnable {

    public final TaskResultSource errorCallback;

    public ErrorReportingRunnable() {
        this.errorCallback = null;
    }

    public ErrorReportingRunnable(TaskResultSource taskResultSource) {
        this.errorCallback = taskResultSource;
    }

    public abstract void execute();

    @Override // java.lang.Runnable
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            TaskResultSource taskResultSource = this.errorCallback;
            // With the no-argument constructor the callback is null, so the exception is dropped;
            // Errors are never caught.
            if (taskResultSource != null) {
                taskResultSource.setException(e);
            }
        }
    }
}
