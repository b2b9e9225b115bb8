/*
 * Holds the resume state of a suspending SuspendFlow call: the delivered result, the label and a
 * scope. Resuming stores the result, sets the label's sign bit and re-enters doResume with this
 * object.
 */
package unnamed;

public final class SuspendContinuation extends BaseContinuation {

    public final SuspendFlow this$0;
    public CoroutineScope3 scope;

    public Object result;

    public int label;

    public SuspendContinuation(SuspendFlow suspendFlow, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.this$0 = suspendFlow;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.doResume(null, this);
    }
}
