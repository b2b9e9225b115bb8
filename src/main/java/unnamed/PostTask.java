package unnamed;

/** A step posted to a view's queue; kind 4 adds an object as a token of a TokenInputView. */
public final class PostTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public PostTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        ((TokenInputView<Object>) target).addObjectSync(value);
    }
}
