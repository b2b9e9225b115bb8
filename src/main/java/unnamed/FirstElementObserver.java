/*
 * Reduces a stream to its first element. The first onNext disposes the upstream and delivers the
 * value as a success, while completing without any element fails with NoSuchElementException. The
 * done flag turns every signal after the first terminal one into a no-op, or, for errors, into a
 * report to ErrorReporter.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class FirstElementObserver implements ValueObserver, Cancellable2 {
    public long count;
    public boolean done;
    public final SingleValueObserver downstream;
    public Cancellable2 upstream;

    public FirstElementObserver(final SingleValueObserver downstream) {
        super();
        this.downstream = downstream;
    }

    @Override
    public final void dispose() {
        this.upstream.dispose();
    }

    @Override
    public final void onComplete() {
        if(!this.done) {
            this.done = true;
            this.downstream.onError(new NoSuchElementException());
        }
    }

    @Override
    public final void onSubscribe(final Cancellable2 s) {
        // The upstream is stored and the downstream told only when DisposeUtils.validate accepts
        // the new subscription.
        if(DisposeUtils.validate(this.upstream, s)) {
            this.upstream = s;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onNext(final Object t) {
        if(this.done) {
            return;
        }

        if(this.count == 0) {
            this.done = true;
            this.upstream.dispose();
            this.downstream.onSuccess(t);
            return;
        }

        ++this.count;
    }

    @Override
    public final void onError(final Throwable t) {
        if(this.done) {
            ErrorReporter.reportUndeliverable(t);
            return;
        }

        this.done = true;
        this.downstream.onError(t);
    }
}
