/*
 * A delayed task whose delay value goes to the superclass. When run, it hands its stored task to
 * the stored continuation's dispatch, and its text form appends that continuation.
 */
package unnamed;

public final class DelayedDispatch extends CancellableContinuation {
    public final DispatchTask task;
    public final CancellableContinuation2 continuation;

    public DelayedDispatch(DispatchTask coroutineContinuation, long j, CancellableContinuation2 cancellableContinuation2) {
        super(j);
        this.task = coroutineContinuation;
        this.continuation = cancellableContinuation2;
    }

    @Override
    public final void run() {
        this.continuation.dispatch(this.task);
    }

    @Override
    public final String toString() {
        return super.toString() + this.continuation;
    }
}
