/*
 * One-shot task that, when run, sends 0L and then completion to its observer unless it was
 * disposed first; the AtomicReference value holds that disposal state.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableObserverTask extends AtomicReference implements Cancellable2, Runnable {
    private static final long serialVersionUID = -2809475196591179431L;
    public final ValueObserver downstream;

    public DisposableObserverTask(final ValueObserver downstream) {
        super();
        this.downstream = downstream;
    }

    @Override
    public final void dispose() {
        DisposeUtils.dispose(this);
    }

    @Override
    public final void run() {
        // Running after dispose emits nothing and does not complete the observer.
        if(get() != DisposeUtils.DISPOSED) {
            this.downstream.onNext(0L);
            lazySet(NoOpCancellable.INSTANCE);
            this.downstream.onComplete();
        }
    }
}
