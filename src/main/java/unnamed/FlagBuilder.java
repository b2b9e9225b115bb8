/*
 * Builder type that only passes its message to ForwardingDataSource.
 */
package unnamed;

public final class FlagBuilder extends ForwardingDataSource {

    public FlagBuilder(GeneratedMessage messageLite) {
        super(messageLite);
    }
}
