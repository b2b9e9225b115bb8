/*
 * Exposes one shared holder whose get returns the instance field of a DoubleCheckProvider that
 * wraps a new ValueFactory.
 */
package unnamed;

public final class ProviderHolder implements Supplier2 {

	public final DoubleCheckProvider provider;

	public static final ProviderHolder INSTANCE = new ProviderHolder();

	public ProviderHolder() {

		ValueFactory mk = new ValueFactory();

		DoubleCheckProvider doubleCheck = new DoubleCheckProvider(mk);

		this.provider = doubleCheck;
	}

	@Override
	public final Object get() {

		// Reads the provider's instance field directly rather than calling a provider method, so
		// it returns whatever that field holds at the time of the call.
		return (ProviderValue)this.provider.instance;
	}
}
