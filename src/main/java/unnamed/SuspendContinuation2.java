package unnamed;

/**
 * Continuation that passes a coroutine's result on to an outer completion. resume calls the
 * completion directly on the current thread. resumeOuter first intercepts the completion and then
 * resumes it through cancellable dispatch.
 */
public class SuspendContinuation2 extends AbstractContinuation implements CoroutineStackFrame {

    public final Continuation<Object> completion;

    public SuspendContinuation2(Continuation<Object> completion, CoroutineContext coroutineContext) {
        super(coroutineContext, true);
        this.completion = completion;
    }

    @Override
    public final boolean isCompletion() {
        return true;
    }

    public void onStart() {
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation<Object> continuation = this.completion;
        // The completion is exposed as the caller frame only when it is itself a stack frame, and
        // null is returned otherwise.
        return continuation instanceof CoroutineStackFrame ? (CoroutineStackFrame) continuation : null;
    }

    @Override
    public void resumeOuter(Object obj) {
        DispatchHelper.resumeCancellableWith(ContinuationHelper.intercepted(this.completion), ResultConverter.toResult(obj));
    }

    @Override
    public void resume(Object obj) {
        this.completion.resumeWith(ResultConverter.toResult(obj));
    }
}
