package unnamed;

/**
 * Thin subclass that adds nothing to ForwardingDataSource beyond passing the wrapped source up.
 */
public final class ServiceWrapper extends ForwardingDataSource {
    public ServiceWrapper(WrappedSource source) {
        super(source);
    }
}
