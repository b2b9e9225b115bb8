/*
 * A shared instance whose get returns the ContextModule held by a DoubleCheckProvider that wraps a
 * ModuleProvider.
 */
package unnamed;

public final class SingletonProvider implements ValueSupplier2 {

    public static final SingletonProvider INSTANCE = new SingletonProvider();
    public final DoubleCheckProvider provider;

    public SingletonProvider() {
        ModuleProvider moduleProvider = new ModuleProvider();
        this.provider = new DoubleCheckProvider(moduleProvider);
    }

    @Override
    public final ContextModule get() {
        // Reads the instance field directly and casts whatever it currently holds.
        return (ContextModule) provider.instance;
    }
}
