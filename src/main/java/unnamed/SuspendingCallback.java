/*
 * Acts as a continuation that stores the value it is resumed with and re-enters
 * SuspendingOperation.runSuspending with itself as the state holder.
 */
package unnamed;

public final class SuspendingCallback extends BaseContinuation {
    public SuspendState L$0;
    public int label;
    public Object result;
    public final SuspendingOperation this$0;

    public SuspendingCallback(SuspendingOperation owner, BaseContinuation completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps the low bits, so the state number stored there
        // survives the resume.
        this.label |= Integer.MIN_VALUE;
        return SuspendingOperation.runSuspending(this.this$0, this);
    }
}
