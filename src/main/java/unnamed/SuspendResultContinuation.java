/*
 * Holds the state of a suspended call into ResultOwner. On resume it stores the incoming result,
 * sets the sign bit of label, and passes itself back to continueWith. Spilled fields keep the
 * owner and state across the suspension.
 */
package unnamed;

public final class SuspendResultContinuation extends BaseContinuation {
    public ResultOwner spilledOwner;
    public ResultState spilledState;
    public Object extras;
    public int label;
    public final ResultOwner this$0;

    public SuspendResultContinuation(ResultOwner owner, BaseContinuation completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.extras = result;
        // flags the call as being resumed from this continuation
        this.label |= Integer.MIN_VALUE;
        return this.this$0.continueWith(this);
    }
}
