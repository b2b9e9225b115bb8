/*
 * Latch-backed subscriber that captures the first item or an error and then counts down so that
 * waiting threads can proceed. Cancellation may arrive before or after the upstream is attached,
 * and the volatile flag covers both orders.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class BlockingLatchSubscriber extends CountDownLatch implements Subscriber, Cancellable2 {
    public Object value;
    public Throwable error;
    public Cancellable2 upstream;
    public volatile boolean cancelled;

    @Override
    public final void cancel() {
        cancelled = true;
        Cancellable2 upstream = this.upstream;
        if (upstream != null) upstream.cancel();
    }

    @Override
    public final void onComplete() {
        countDown();
    }

    @Override
    public final void onSubscribe(Cancellable2 upstream) {
        this.upstream = upstream;
        // If cancel ran while upstream was still null, the cancellation is applied here instead.
        if (cancelled) upstream.cancel();
    }

    @Override
    public final void onNext(Object t) {
        // Only the first item is kept; upstream is then cancelled and the latch released, and
        // later items are ignored.
        if (value == null) {
            value = t;
            upstream.cancel();
            countDown();
        }
    }

    @Override
    public final void onError(Throwable t) {
        // An error after a value does not replace it, but it still counts down.
        if (value == null) this.error = t;
        countDown();
    }

    public BlockingLatchSubscriber(int count) {
        super(count);
    }
}
