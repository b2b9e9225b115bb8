/*
 * Passes a result or a failure on to another ItemConsumer, then shuts the executor down whether
 * that call returns or throws.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorShutdownCallback extends ItemConsumer {

    public final ItemConsumer delegate;
    public final ThreadPoolExecutor executor;

    public ExecutorShutdownCallback(ItemConsumer delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void setException(Throwable throwable) {
        ThreadPoolExecutor executor_ = this.executor;
        try {
            this.delegate.setException(throwable);
        }
        finally {
            // In finally, so shutdown runs even if the delegate throws; already queued tasks can
            // still finish, but new ones are refused.
            executor_.shutdown();
        }
    }

    @Override
    public final void set(LoadResult result) {
        ThreadPoolExecutor executor_ = this.executor;
        try {
            this.delegate.set(result);
        }
        finally {
            executor_.shutdown();
        }
    }
}
