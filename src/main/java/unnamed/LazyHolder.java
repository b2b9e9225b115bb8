/*
 * Exposes one shared FlagValues through a DoubleCheckProvider built over a FlagValuesFactory. get
 * and ensureLoaded both read the provider's instance field on the single INSTANCE.
 */
package unnamed;

public final class LazyHolder implements ValueSupplier2 {
    public static final LazyHolder INSTANCE = new LazyHolder();
    public final DoubleCheckProvider provider;

    public LazyHolder() {
        FlagValuesFactory factory = new FlagValuesFactory();
        this.provider = new DoubleCheckProvider(factory);
    }

    public static void ensureLoaded() {
        FlagValues values = (FlagValues) INSTANCE.provider.instance;
    }

    @Override
    public final Object get() {
        return (FlagValues) this.provider.instance;
    }
}
