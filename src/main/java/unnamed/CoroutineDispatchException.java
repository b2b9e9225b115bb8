/*
 * Checked exception that wraps a throwable raised by a coroutine dispatcher. Its message names the
 * dispatcher and context, and getCause returns the original throwable.
 */
package unnamed;

public final class CoroutineDispatchException extends Exception {
    public final Throwable cause;

    public CoroutineDispatchException(Throwable th, lp0 dispatcher, fp0 context) {
        super("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + context, th);
        this.cause = th;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
