/*
 * Concrete ForwardingDataSource that adds nothing and only passes its GeneratedMessage to the
 * superclass.
 */
package unnamed;

public final class SimpleForwardingDataSource extends ForwardingDataSource {
    public SimpleForwardingDataSource(GeneratedMessage message) {
        super(message);
    }
}
