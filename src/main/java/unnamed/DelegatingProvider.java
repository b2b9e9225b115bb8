/*
 * Supplier whose `get` result is chosen by a type code fixed at construction, with each case
 * building its value from the delegate supplier. The no-argument form uses type 3 and expects its
 * delegate to be set once, later, through `setDelegate`.
 */
package unnamed;

import java.io.File;

public final class DelegatingProvider implements Supplier2 {
	public ValueSupplier delegate;
	public final int type;

	/**
	 * A second call throws IllegalStateException, so the delegate cannot change once it is
	 * assigned.
	 */
	public static void setDelegate(DelegatingProvider delegatingProvider, ValueSupplier valueSupplier) {
		if (delegatingProvider.delegate == null) {
			delegatingProvider.delegate = valueSupplier;
			return;
		}
		throw new IllegalStateException();
	}

	@Override
	public final Object get() {
		int i = this.type;
		ValueSupplier provider = this.delegate;
		switch (i) {
			case 0:
				return new DerivedComponent((SourceComponent) provider.getValue());
			case 1:
				return new AppContextHolder(((ContextSource) provider).getContext());
			case 2:
				File file = new File((File) provider.getValue(), "drgd");
				return new File(file, "pcam.jar.tmp");
			// Type 3, and any code other than 0 to 2, passes the delegate's value straight
			// through; a null delegate throws.
			default:
				if (provider != null) {
					return provider.getValue();
				}
				throw new IllegalStateException();
		}
	}

	public DelegatingProvider() {
		this.type = 3;
	}

	public DelegatingProvider(ValueSupplier valueSupplier, int i) {
		this.type = i;
		this.delegate = valueSupplier;
	}
}
