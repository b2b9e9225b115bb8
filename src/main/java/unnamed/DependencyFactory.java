/*
 * Builds one of two components on each get call, chosen by the constructor used. The first
 * constructor sets type 0 and get assembles a ServiceComponent. The second sets type 1 and get
 * assembles a BillingComponent. Both modes reuse the same six provider fields plus one extra
 * supplier, so get casts each field to the type its mode expects. Nothing is cached here: each
 * call asks every provider again, so whether instances are shared depends on the providers.
 */
package unnamed;

import android.content.Context;

public final class DependencyFactory implements Supplier2 {

    /**
     * Set only by the constructors to 0 or 1. Any value other than 0 takes the billing branch.
     */
    public final int type;
    public final ValueSupplier firstProvider;
    public final ValueSupplier secondProvider;
    public final ValueSupplier thirdProvider;
    public final ValueSupplier fourthProvider;
    public final ValueSupplier fifthProvider;
    public final ValueSupplier sixthProvider;
    public final Supplier2 extraProvider;

    /**
     * The argument order differs from the field order: the second argument is the extra
     * dependency.
     */
    public DependencyFactory(ValueSupplier first, Dependency extra, ValueSupplier second, ValueSupplier third, ValueSupplier fourth, ValueSupplier fifth, ValueSupplier sixth) {
        this.type = 0;
        this.firstProvider = first;
        this.extraProvider = extra;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = fourth;
        this.fifthProvider = fifth;
        this.sixthProvider = sixth;
    }

    /**
     * Here the extra holder comes last, and get reads its stored instance directly instead of
     * calling it.
     */
    public DependencyFactory(ProviderSource first, ProviderSource second, ProviderSource third, ProviderSource fourth, ProviderSource fifth, ProviderSource sixth, InstanceHolder extra) {
        this.type = 1;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = fourth;
        this.fifthProvider = fifth;
        this.sixthProvider = sixth;
        this.extraProvider = extra;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                // Each cast relies on the argument types of the first constructor. A provider of
                // any other type throws ClassCastException here.
                Context contextA = ((ContextSource) this.firstProvider).provide();
                Executor2 executorG = ((Dependency) this.extraProvider).provide();
                ServiceClient clientC = ((ClientModule) this.secondProvider).provide();
                BoundsInfo boundB = ((BoundsModule) this.thirdProvider).getValue();
                RateLimiter limiterD = (RateLimiter) this.fourthProvider.getValue();
                ClockSource clockE = (ClockSource) this.fifthProvider.getValue();
                TaskDispatcher dispatchF = (TaskDispatcher) this.sixthProvider.getValue();
                return new ServiceComponent(contextA, executorG, clientC, boundB, limiterD, clockE, dispatchF);
            default:
                PurchaseManager oneTimePurchaseInstance = (PurchaseManager) ((ProviderSource) this.firstProvider).getValue();
                SubscriptionManager subscriptionInstance = (SubscriptionManager) ((ProviderSource) this.secondProvider).getValue();
                HealthAnalyzer healthAnalyzerInstance = (HealthAnalyzer) ((ProviderSource) this.thirdProvider).getValue();
                VenturaClient venturaInstance = (VenturaClient) ((ProviderSource) this.fourthProvider).getValue();
                EteContext eteContextInstance = (EteContext) ((ProviderSource) this.fifthProvider).getValue();
                // Unlike the others, the sixth source is not read with getValue. It is passed
                // through ProviderSource.lazy, and the component receives the resulting LazyValue.
                LazyValue crashReporterInstance = ProviderSource.lazy((ProviderSource) this.sixthProvider);
                // The holder's instance field is read as it stands, with no provider call.
                ScopeHolder mainScopeInstance = (ScopeHolder) ((InstanceHolder) this.extraProvider).instance;
                return new BillingComponent(oneTimePurchaseInstance, subscriptionInstance, healthAnalyzerInstance, venturaInstance, eteContextInstance, crashReporterInstance, mainScopeInstance);
        }
    }
}
