/*
 * Subclass of ForwardingDataSource that adds only a constructor passing the wrapped source up.
 */
package unnamed;

public final class NestedWrapper extends ForwardingDataSource {
    public NestedWrapper(DataSource dataSource) {
        super(dataSource);
    }
}
