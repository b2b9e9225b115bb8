/*
 * Builds one of two component types from six injected suppliers, chosen by the constructor used
 * and recorded in kind. Kind 0 builds a ContextComponent from a context source, the executor held
 * in ExecutorHolder and five suppliers, and kind 1 builds an ExecutorComponent from all six
 * suppliers. Each get call asks the suppliers again, since this class keeps no results.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public final class ProviderFactory6 implements Supplier2 {
    /**
     * Set to 0 by the ContextSource constructor and 1 by the InstanceProvider one; get treats any
     * value other than 0 as the ExecutorComponent case.
     */
    public final int kind;
    public final ValueSupplier first;
    public final ValueSupplier second;
    public final ValueSupplier third;
    public final ValueSupplier fourth;
    public final ValueSupplier fifth;
    public final ProviderSource sixth;

    public ProviderFactory6(ContextSource contextSource, ProviderSource providerSource, ValueSupplier valueSupplier, ProviderSource providerSource2, ProviderSource providerSource3, ProviderSource providerSource4) {
        this.kind = 0;
        // Fields are filled out of argument order here, with second taking the context source and
        // sixth the first provider source, and get depends on this layout.
        this.second = contextSource;
        this.sixth = providerSource;
        this.first = valueSupplier;
        this.third = providerSource2;
        this.fourth = providerSource3;
        this.fifth = providerSource4;
    }

    public ProviderFactory6(InstanceProvider instanceProvider, InstanceProvider instanceProvider2, InstanceProvider instanceProvider3, ProviderSource providerSource, ProviderSource providerSource2, ProviderSource providerSource3) {
        this.kind = 1;
        this.first = instanceProvider;
        this.second = instanceProvider2;
        this.third = instanceProvider3;
        this.fourth = providerSource;
        this.fifth = providerSource2;
        this.sixth = providerSource3;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // The casts to ContextSource and ProviderSource hold only because the kind-0
                // constructor stored those types in these fields.
                Context context = ((ContextSource) this.second).getContext();
                SharedExecutor sharedExecutor = ExecutorHolder.instance;
                ColorStateListLoader.requireNonNull(sharedExecutor);
                ScheduledDispatcher scheduledDispatcher = (ScheduledDispatcher) this.sixth.get();
                RequestSettings requestSettings = (RequestSettings) this.first.get();
                InitialSyncSetPresenter initialSyncSetPresenter = (InitialSyncSetPresenter) ((ProviderSource) this.third).get();
                TaskDispatcher taskDispatcher = (TaskDispatcher) ((ProviderSource) this.fourth).get();
                EventGroup eventGroup = (EventGroup) ((ProviderSource) this.fifth).get();
                return new ContextComponent(context, sharedExecutor, scheduledDispatcher, requestSettings, initialSyncSetPresenter, taskDispatcher, eventGroup);
            default:
                // Suppliers are called in field order from first to sixth, and each result is cast
                // to the matching constructor parameter, so a supplier returning the wrong type
                // throws ClassCastException.
                return new ExecutorComponent((Context) this.first.get(), (ExecutorService) this.second.get(), (CacheStore) this.third.get(), (RequestTracker) this.fourth.get(), (StringProvider) this.fifth.get(), (ComponentOptions) this.sixth.get());
        }
    }
}
