/*
 * Continuation state for a call to ListHolder2.load. Resuming stores the result, sets the sign bit
 * of label while keeping its lower bits, and calls load again with itself.
 */
package unnamed;

public final class SuspendContinuation3 extends BaseContinuation {
    public ListHolder2 sourceRef;
    public Object result;
    public int label;
    public final ListHolder2 delegate;

    public SuspendContinuation3(ListHolder2 listHolder2, BaseContinuation completion) {
        super(completion);
        this.delegate = listHolder2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.load(this);
    }
}
