/*
 * Supplies a new default ProviderConfig on each get, built from IndexedProvider 3, IndexedFunction
 * 28 and false.
 */
package unnamed;

public final class ConfigProvider implements Supplier2 {

    public final ConfigSource source;

    public ConfigProvider(ConfigSource source) {
        this.source = source;
    }

    public static ProviderConfig createDefault() {
        return new ProviderConfig(
                new IndexedProvider(3), new IndexedFunction(28), false);
    }

    @Override
    public final Object get() {
        return createDefault();
    }

}
