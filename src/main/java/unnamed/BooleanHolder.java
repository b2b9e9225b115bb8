/*
 * A WrappedValue state with no list that is active or not according to the constructor flag;
 * toString builds an "Empty{" string with Active or New through LogFormatter.
 */
package unnamed;

public final class BooleanHolder implements WrappedValue {
    public final boolean active;

    public BooleanHolder(boolean z) {
        this.active = z;
    }

    @Override // unnamed.WrappedValue
    public final CompletedJob getList() {
        return null;
    }

    @Override // unnamed.WrappedValue
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final String toString() {
        return LogFormatter.appendClosing(new StringBuilder("Empty{"), this.active ? "Active" : "New", '}');
    }
}
