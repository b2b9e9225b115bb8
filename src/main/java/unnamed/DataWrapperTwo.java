/*
 * Adds nothing to ForwardingDataSource; the constructor just forwards its SourceConfig.
 */
package unnamed;

public final class DataWrapperTwo extends ForwardingDataSource {

    public DataWrapperTwo(SourceConfig config) {
        super(config);
    }
}
