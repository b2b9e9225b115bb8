/*
 * A TimeoutException whose fillInStackTrace stores an empty stack, so creating one skips capturing
 * the call stack.
 */
package unnamed;

import java.util.concurrent.TimeoutException;

public final class StacklessTimeoutException extends TimeoutException
{
    @Override
    public final synchronized Throwable fillInStackTrace() {
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }
    
    public StacklessTimeoutException(final String s) {
        super(s);
    }
}
