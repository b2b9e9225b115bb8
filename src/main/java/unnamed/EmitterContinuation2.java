package unnamed;

/**
 * Continuation that re-enters DatabaseFlowCollector.emit after a suspension, passing itself back
 * so emit can read the stored result and state.
 */
public final class EmitterContinuation2
extends BaseContinuation {
    public Object result;
    public int state;
    public final DatabaseFlowCollector emitter;
    public cs1 collector;

    public EmitterContinuation2(DatabaseFlowCollector databaseFlowCollector, lo0 continuation) {
        super(continuation);
        this.emitter = databaseFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Stores the resumed value so that the next emit call can pick it up.
        this.result = object;
        // The sign bit marks this call as a resumption.
        int n = this.state | Integer.MIN_VALUE;
        this.state = n;
        return this.emitter.emit(null, this);
    }
}
