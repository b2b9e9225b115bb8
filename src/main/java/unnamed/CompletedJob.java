/*
 * A job that always reports itself active and never cancelled, and returns itself as its wrapped
 * value.
 */
package unnamed;

public final class CompletedJob extends AbstractJob implements WrappedValue {
    @Override
    public final CompletedJob getSelf() {
        return this;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isActive() {
        return true;
    }
}
