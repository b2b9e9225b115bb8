/*
 * Supplier whose kind, fixed at construction, decides how the delegate's value is wrapped; every
 * get calls delegate.get() again and builds a new result. Kinds 0, 1 and 5 pair a listener with
 * ExecutorHolder.sharedExecutor in a ComposedSupplier, and kind 3 does the same with
 * defaultExecutor. Kind 4 returns a Set built by AuthManager.buildSet. Kinds 2 and 6 and every
 * other value wrap the delegate's value in ConfigSupplier, ParamsSupplier or StringSupplier
 * respectively.
 */
package unnamed;

import java.util.Set;

public final class ProviderFactory3 implements Supplier2 {
    public final ProviderSource delegate;

    public final int kind;

    public ProviderFactory3(ProviderSource delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        // Each branch casts the delegate's value to the type its kind expects, so a delegate
        // supplying anything else fails with ClassCastException.
        switch (kind) {
            case 0:
                AdLoadTimingListener adLoadTimingListener = (AdLoadTimingListener) delegate.get();
                return new ComposedSupplier(adLoadTimingListener, ExecutorHolder.sharedExecutor);
            case 1:
                AdStateListener stateListener = (AdStateListener) delegate.get();
                return new ComposedSupplier(stateListener, ExecutorHolder.sharedExecutor);
            case 2:
                AdConfigSource configSource = (AdConfigSource) delegate.get();
                return new ConfigSupplier(configSource);
            case 3:
                AdMobEventListener adMobEventListener = (AdMobEventListener) delegate.get();
                TaskExecutor defaultExecutor = ExecutorHolder.defaultExecutor;
                ColorStateListLoader.checkNotNull(defaultExecutor);
                return new ComposedSupplier(adMobEventListener, defaultExecutor);
            case 4:
                AdOutcomeListener outcomeListener = (AdOutcomeListener) delegate.get();
                TaskExecutor outcomeExecutor = ExecutorHolder.defaultExecutor;
                ColorStateListLoader.checkNotNull(outcomeExecutor);
                Set set = AuthManager.buildSet(outcomeListener, outcomeExecutor);
                ColorStateListLoader.checkNotNull(set);
                return set;
            case 5:
                AdRenderListener renderListener = (AdRenderListener) delegate.get();
                return new ComposedSupplier(renderListener, ExecutorHolder.sharedExecutor);
            case 6:
                String str = (String) delegate.get();
                return new ParamsSupplier(str);
            // Any kind outside 0 to 6, negatives included, lands here.
            default:
                StringProvider stringProvider = (StringProvider) delegate.get();
                return new StringSupplier(stringProvider);
        }
    }
}
