package unnamed;

/** Delayed follow-up of a view animator (kind 4: the splash's looping loading animations). */
public final class CallbackLambda implements Runnable {
    public final Object owner;
    public final int kind;

    public CallbackLambda(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((LoadingAnimator) owner).startAnimations();
    }
}
