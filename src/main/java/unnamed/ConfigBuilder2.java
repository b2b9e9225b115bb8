/*
 * Builder type that only hands its generated message to ForwardingDataSource.
 */
package unnamed;

public final class ConfigBuilder2 extends ForwardingDataSource {

    public ConfigBuilder2(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }
}
