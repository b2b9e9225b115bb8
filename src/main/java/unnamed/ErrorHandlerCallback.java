/*
 * Completion node that passes the completion throwable straight to a stored function and reports
 * that it does not run on cancelling.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ErrorHandlerCallback extends CompletionNode {
    public final Function1 handler;

    public ErrorHandlerCallback(Function1 function1) {
        this.handler = function1;
    }

    @Override
    public final boolean isOnCancelling() {
        return false;
    }

    @Override
    public final void invoke(Throwable th) {
        this.handler.invoke(th);
    }
}
