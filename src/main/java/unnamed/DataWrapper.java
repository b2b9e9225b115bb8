/*
 * Wraps a DataSource by handing it to the BaseWrapper constructor, adding no behaviour.
 */
package unnamed;

public final class DataWrapper
        extends BaseWrapper {
    public DataWrapper(DataSource dataSource) {
        super(dataSource);
    }
}
