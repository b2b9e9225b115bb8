/*
 * Provider that uses the kind fixed at construction to decide how to wrap the object from its
 * delegate source. Kinds 0 to 3 pair a listener with one of ExecutorHolder's executors in a
 * ComposedSupplier. Kind 4 returns the event sink itself. Any other kind returns a Set built from
 * the state listener and the default executor.
 */
package unnamed;

import java.util.Set;

public final class KeyedProvider implements Supplier2 {
    public final ProviderSource delegate;
    public final int kind;

    public KeyedProvider(ProviderSource providerSource, int kind) {
        this.kind = kind;
        this.delegate = providerSource;
    }

    @Override // unnamed.Supplier2
    public final Object get() {
        // The delegate is read again on every call and cast to the listener type of this kind, so
        // a delegate of the wrong type fails with ClassCastException.
        switch (this.kind) {
            case 0:
                return new ComposedSupplier((AdLoadTimingListener) this.delegate.get(), ExecutorHolder.callbackExecutor);
            case 1:
                AdClickListener clickListener = (AdClickListener) this.delegate.get();
                ExecutorRef executor = ExecutorHolder.defaultExecutor;
                // checkProvided covers the default executor, the event sink and the built set
                // only; kinds 0, 2 and 3 pass their executors on unchecked.
                BaseComponent.checkProvided(executor);
                return new ComposedSupplier(clickListener, executor);
            case 2:
                return new ComposedSupplier((AdImpressionListener) this.delegate.get(), ExecutorHolder.callbackExecutor);
            case 3:
                return new ComposedSupplier((AdMetricsListener) this.delegate.get(), ExecutorHolder.backgroundExecutor);
            case 4:
                AdEventSink eventSink = (AdEventSink) this.delegate.get();
                BaseComponent.checkProvided(eventSink);
                return eventSink;
            default:
                AdStateListener stateListener = (AdStateListener) this.delegate.get();
                ExecutorRef defaultExecutor = ExecutorHolder.defaultExecutor;
                BaseComponent.checkProvided(defaultExecutor);
                Set set = AuthManager.setOf(stateListener, defaultExecutor);
                BaseComponent.checkProvided(set);
                return set;
        }
    }
}
