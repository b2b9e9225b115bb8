/*
 * Wraps a WrappedValue and returns the delegate's string form as its own.
 */
package unnamed;

public final class DelegatingHolder {
    public final WrappedValue delegate;

    public DelegatingHolder(WrappedValue delegate) {
        this.delegate = delegate;
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.delegate.toString();
    }
}
