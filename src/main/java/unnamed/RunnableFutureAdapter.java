/*
 * A Callable that runs the stored runnable on the calling thread, recording that thread as runner
 * during the run. Afterwards it lazily sets the shared sentinel and clears the runner even on
 * exception, then returns null.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class RunnableFutureAdapter extends FutureTaskBase implements Callable {
    private static final long serialVersionUID = 1811839108042568751L;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        FutureTask futureTask = FutureTaskBase.sentinel;
        this.runner = Thread.currentThread();
        try {
            this.runnable.run();
        } finally {
            lazySet(futureTask);
            this.runner = null;
        }
        return null;
    }

    public RunnableFutureAdapter(Runnable runnable) {
        super(runnable);
    }
}
