/*
 * RequestHandle that keeps the PendingRequest given at construction in delegate.
 */
package unnamed;

public final class RequestHolder extends RequestHandle {
    public final PendingRequest delegate;

    public RequestHolder(PendingRequest delegate) {
        super();
        this.delegate = delegate;
    }
}
