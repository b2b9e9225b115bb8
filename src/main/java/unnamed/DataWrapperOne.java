/*
 * Adds nothing to ForwardingDataSource; the constructor just forwards its SourceConfig.
 */
package unnamed;

public final class DataWrapperOne extends ForwardingDataSource {

    public DataWrapperOne(SourceConfig config) {
        super(config);
    }
}
