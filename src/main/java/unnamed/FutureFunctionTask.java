/*
 * Applies a function to the value of an input future and completes itself with the result or the
 * failure. run reads the input uninterruptibly and turns the input's cancellation into its own
 * cancellation. It unwraps execution failures to their cause, then calls the subclass's
 * applyFunction and passes its return value to setResult. afterDone hands the input to
 * releaseInput and clears both fields once the task is done.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public abstract class FutureFunctionTask extends AbstractFuture implements Runnable {
    public ListenableFuture inputFuture;
    public Object function;
    public static final int DEFAULT_FLAGS = 0;

    public FutureFunctionTask(ListenableFuture inputFuture, Object function) {
        // getClass() throws NullPointerException on a null input, so construction rejects null.
        inputFuture.getClass();
        this.inputFuture = inputFuture;
        this.function = function;
    }

    public abstract Object applyFunction(Object function, Object input) throws IOException, JSONException, BadStateException, SizedBufferBase, ValidationException, WrappedException;

    @Override
    public final void afterDone() {
        releaseInput(this.inputFuture);
        this.inputFuture = null;
        this.function = null;
    }

    @Override
    public final String pendingToString() {
        String prefix;
        ListenableFuture listenableFuture = this.inputFuture;
        Object obj = this.function;
        String pendingToString = super.pendingToString();
        // Produces "inputFuture=[...], function=[...]" while both are set. With no function, the
        // prefix is joined to the parent's pending text, or null is returned if that text is null.
        if (listenableFuture != null) {
            String valueOf = String.valueOf(listenableFuture);
            prefix = TextFormatKt.format("inputFuture=[", valueOf, "], ", new StringBuilder(valueOf.length() + 16));
        } else {
            prefix = "";
        }
        if (obj != null) {
            String valueOf2 = String.valueOf(obj);
            return ExceptionFormatter.format(new StringBuilder(valueOf2.length() + prefix.length() + 10 + 1), prefix, "function=[", valueOf2, "]");
        } else if (pendingToString != null) {
            return prefix.concat(pendingToString);
        } else {
            return null;
        }
    }

    public abstract void setResult(Object obj);

    @Override
    public final void run() {
        ListenableFuture input = this.inputFuture;
        Object function = this.function;
        // The non-short-circuit OR evaluates all three checks. A cancelled task, or one whose
        // input was already taken by an earlier run, returns at once.
        if (this.status instanceof CancellationStatus | input == null | function == null) {
            return;
        }
        // Clearing the input before reading it means a second call to run stops at the null check
        // above.
        this.inputFuture = null;
        if (input.isCancelled()) {
            cancelInput(input);
            return;
        }
        Object inputValue;
        try {
            inputValue = DiffUtilHelper.getUninterruptibly(input);
        } catch (CancellationException unused) {
            cancel(false);
            return;
        } catch (ExecutionException e) {
            setException(e.getCause());
            return;
        } catch (Exception e2) {
            setException(e2);
            return;
        } catch (Error e3) {
            setException(e3);
            return;
        }
        Object result;
        try {
            result = applyFunction(function, inputValue);
        } catch (Throwable th) {
            try {
                // The interrupt flag is restored before the failure is recorded, and the function
                // reference is cleared even if setException throws.
                if (th instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                setException(th);
            } finally {
                this.function = null;
            }
            return;
        }
        this.function = null;
        setResult(result);
    }
}
