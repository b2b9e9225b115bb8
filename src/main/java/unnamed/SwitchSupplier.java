/*
 * Supplier whose kind selects what it builds from an object fetched from a ProviderSource. Most
 * kinds return a ComposedSupplier that pairs a listener with a shared or serial executor. Others
 * return an ad unit id string, a MonitorListener, or a set. Each get call fetches from the
 * provider again.
 */
package unnamed;

import java.util.Set;

public final class SwitchSupplier implements Supplier2 {
    public final int kind;
    public final ProviderSource provider;

    public SwitchSupplier(ProviderSource providerSource, int kind) {
        this.kind = kind;
        this.provider = providerSource;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ComposedSupplier((AdLoadTimingListener) this.provider.get(), ExecutorHolder.sharedExecutor);
            case 1: {
                // The ad unit id comes from the listener's timing and is checked by
                // requireProvided before it is returned.
                String adUnitId = ((AdLoadTimingListener) this.provider.get()).timing.adUnitId;
                ColorStateListLoader.requireProvided(adUnitId);
                return adUnitId;
            }
            case 2:
                return new ComposedSupplier((AdEventListener) this.provider.get(), ExecutorHolder.sharedExecutor);
            case 3:
                return new ComposedSupplier((AdClickListener) this.provider.get(), ExecutorHolder.sharedExecutor);
            case 4:
                return new MonitorListener((AdLoadMonitor) this.provider.get());
            case 5: {
                AdImpressionListener impressionListener = (AdImpressionListener) this.provider.get();
                // Kinds 5 and 6 use the serial executor and check it. The other composed cases use
                // the shared executor without a check.
                TaskExecutor executor = ExecutorHolder.serialExecutor;
                ColorStateListLoader.requireProvided(executor);
                return new ComposedSupplier(impressionListener, executor);
            }
            case 6: {
                AdRevenueListener revenueListener = (AdRevenueListener) this.provider.get();
                TaskExecutor executor = ExecutorHolder.serialExecutor;
                ColorStateListLoader.requireProvided(executor);
                // The set is built from the revenue listener and executor and checked before it is
                // returned.
                Set set = AuthManager.newSet(revenueListener, executor);
                ColorStateListLoader.requireProvided(set);
                return set;
            }
            default:
                // Any kind outside 0 to 6 lands here.
                return new ComposedSupplier((AdCloseListener) this.provider.get(), ExecutorHolder.sharedExecutor);
        }
    }
}
