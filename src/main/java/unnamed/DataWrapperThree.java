/*
 * Adds nothing to ForwardingDataSource; the constructor just forwards its SourceConfig.
 */
package unnamed;

public final class DataWrapperThree extends ForwardingDataSource {

    public DataWrapperThree(SourceConfig config) {
        super(config);
    }
}
