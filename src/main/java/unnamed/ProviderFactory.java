/*
 * Supplier whose kind decides what get builds on each call. Kind 0 wraps the primary ServiceSource
 * and an Executor in a ComposedSupplier. Any other kind builds a mode-0 ScheduledWorker from a
 * SourceConfig, the default static dependency and a ScheduledExecutorService.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ProviderFactory implements Supplier2 {
    public final int kind;
    public final ProviderSource primaryProvider;
    public final ValueSupplier executorProvider;

    public ProviderFactory(int i, ProviderSource primaryProvider, ValueSupplier executorProvider) {
        this.kind = i;
        this.primaryProvider = primaryProvider;
        this.executorProvider = executorProvider;
    }

    @Override // unnamed.Supplier2
    public final Object get() {
        switch (this.kind) {
            // Both providers are queried on every call, so nothing built here is cached.
            case 0:
                return new ComposedSupplier((ServiceSource) this.primaryProvider.get(), (Executor) this.executorProvider.get());
            default:
                SourceConfig sourceConfig = (SourceConfig) this.primaryProvider.get();
                StaticDependency dependency = StaticDependencies.DEFAULT;
                ColorStateListLoader.checkNotNull(dependency);
                ScheduledExecutorService service = (ScheduledExecutorService) this.executorProvider.get();
                return new ScheduledWorker(0, sourceConfig, dependency, service);
        }
    }
}
