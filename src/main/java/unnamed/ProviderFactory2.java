/*
 * Builds one of three service objects from injected providers; the constructor overload sets kind,
 * and get() builds a new instance on each call. Each overload stores its arguments in different
 * fields, so field names do not follow argument order. get() reads the fields back for its kind
 * and casts each value to what that service needs.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ProviderFactory2 implements Supplier2 {
    public final int kind;
    public final ValueSupplier auxSupplier;
    public final ProviderSource firstProvider;
    public final ProviderSource secondProvider;
    public final ProviderSource thirdProvider;
    public final ValueSupplier lastSupplier;

    /**
     * Kind 2: the fourth provider becomes lastSupplier (the repository options) and the supplier
     * becomes auxSupplier (the executor service).
     */
    public ProviderFactory2(ProviderSource provider, ProviderSource provider2, ProviderSource provider3, ProviderSource provider4, BoundValueSupplier supplier) {
        this.kind = 2;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.auxSupplier = supplier;
        this.lastSupplier = provider4;
    }

    /**
     * Kind 1: the first supplier gives the Context, and the second gives a ConfigProvider whose
     * getConfig result is passed on.
     */
    public ProviderFactory2(ProviderSource provider, ProviderSource provider2, ProviderSource provider3, BoundValueSupplier supplier, BoundValueSupplier supplier2) {
        this.kind = 1;
        this.auxSupplier = supplier;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.lastSupplier = supplier2;
    }

    /**
     * Kind 0: the third provider is the executor and is kept in auxSupplier, and the fourth moves
     * to thirdProvider.
     */
    public ProviderFactory2(ProviderSource provider, ProviderSource provider2, ProviderSource provider3, ProviderSource provider4, ProviderSource provider5) {
        this.kind = 0;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.auxSupplier = provider3;
        this.thirdProvider = provider4;
        this.lastSupplier = provider5;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ServiceConfig config = (ServiceConfig) this.firstProvider.getValue();
                ServiceStore store = (ServiceStore) this.secondProvider.getValue();
                Executor executor = (Executor) this.auxSupplier.getValue();
                ServiceListener listener = (ServiceListener) this.thirdProvider.getValue();
                TimeSource timeSource = (TimeSource) this.lastSupplier.getValue();
                return new ExecutorBackedService(config, store, executor, listener, timeSource);
            case 1:
                Context context = (Context) this.auxSupplier.getValue();
                ServiceSettings settings = (ServiceSettings) this.firstProvider.getValue();
                ServiceRegistry registry = (ServiceRegistry) this.secondProvider.getValue();
                ServiceObserver observer = (ServiceObserver) this.thirdProvider.getValue();
                return new ContextService(context, settings, registry, observer, ((ConfigProvider) this.lastSupplier.getValue()).getConfig());
            default:
                // The third provider goes through ProviderSource.asLazy; the others are read with
                // getValue.
                return new AsyncRepository((RepositorySource) this.firstProvider.getValue(), (RepositorySource) this.secondProvider.getValue(), ProviderSource.asLazy(this.thirdProvider), (ExecutorService) this.auxSupplier.getValue(), (RepositoryOptions) this.lastSupplier.getValue());
        }
    }
}
