/*
 * Runs the subclass's doWork from run and passes any Exception it throws to an optional
 * TaskCompletionSource instead of letting it escape.
 */
package unnamed;

public abstract class ErrorHandlingRunnable implements Runnable {
  public final TaskCompletionSource errorListener;

  public ErrorHandlingRunnable() {
    this.errorListener = null;
  }

  public ErrorHandlingRunnable(TaskCompletionSource taskCompletionSource) {
    this.errorListener = taskCompletionSource;
  }

  public abstract void doWork();

  @Override
  public final void run() {
    try {
      doWork();
    } catch (Exception exception) {
      // With no listener the exception is dropped; Errors and other non-Exception throwables still
      // propagate.
      if (errorListener != null) {
        errorListener.reportError(exception);
      }
    }
  }
}
