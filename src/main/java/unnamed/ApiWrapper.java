/*
 * Thin subclass that adds nothing to ForwardingDataSource beyond passing the wrapped source up.
 */
package unnamed;

public final class ApiWrapper extends ForwardingDataSource {
    public ApiWrapper(WrappedSource source) {
        super(source);
    }
}
