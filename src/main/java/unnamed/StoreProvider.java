/*
 * Supplier that builds a SchedulerProvider from the default executor holder and the context of its
 * ContextSource, always passing 1 as the third argument.
 */
package unnamed;

import android.content.Context;

public final class StoreProvider implements Supplier2 {
	public final ValueSupplier provider;

	public StoreProvider(ContextSource contextSource) {
		this.provider = contextSource;
	}

	@Override
	public final SchedulerProvider get() {
		ExecutorHolder executorHolder = ExecutorSource.DEFAULT;
		ColorStateListLoader.checkNotNull(executorHolder);
		Context context = ((ContextSource) this.provider).getContext();
		return new SchedulerProvider(executorHolder, context, 1);
	}
}
