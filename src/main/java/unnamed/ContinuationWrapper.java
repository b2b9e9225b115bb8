/*
 * Resumes a suspended emit on the owning flow. It stores the resumed result, sets the sign bit of
 * labelBits, and re-enters owner.emit with itself as the continuation.
 */
package unnamed;

public final class ContinuationWrapper extends BaseContinuation {
    public Collector collector;
    public int labelBits;
    public final ChannelFlow owner;
    public Object result;
    public boolean flag;

    public ContinuationWrapper(ChannelFlow owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.emit(false, this);
    }
}
