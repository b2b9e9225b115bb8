package unnamed;

/** An operation's state, a flag that comes with it, and its result (the log-out: the account to go on with). */
public final class OperationStatus {
    public final OperationState state;
    public final boolean flag;
    public final Object data;

    public OperationStatus(OperationState state, boolean flag, Object data) {
        this.state = state;
        this.flag = flag;
        this.data = data;
    }
}
