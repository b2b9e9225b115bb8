/*
 * Immutable pair of a key object and a ServiceConfig, with no behaviour of its own.
 */
package unnamed;

public final class ServicePair {
    public final ObfuscatedHolder key;
    public final ServiceConfig config;

    public ServicePair(ObfuscatedHolder key, ServiceConfig config) {
        this.key = key;
        this.config = config;
    }
}
