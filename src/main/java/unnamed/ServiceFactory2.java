/*
 * Factory whose create() picks one of four products by the type code given at construction, and
 * reads its three Provider3 fields differently for each. Type 0 builds a KeyedLoader from a client
 * name, a loader and a provider result; type 1 builds a ScheduledDelegate; type 2 builds an
 * AdAdapter; any other value yields a rewarded builder or a DefaultAdapter. Several paths read the
 * shared ExecutorHolder.executor and the FlagsProvider.instance flag store. Each path casts the
 * suppliers to the concrete types that path expects.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory2 implements Factory {
    public final int type;
    public final Provider3 contextSupplier;
    public final Provider3 dataSupplier;
    public final Provider3 executorSupplier;

    public ServiceFactory2(Provider3 contextSupplier, Provider3 dataSupplier, Provider3 executorSupplier, int type) {
        this.type = type;
        this.contextSupplier = contextSupplier;
        this.dataSupplier = dataSupplier;
        this.executorSupplier = executorSupplier;
    }

    public AdAdapter createAdapter() {
        Context context = ((ContextSource) this.contextSupplier).get();
        Executor executor = ExecutorHolder.executor;
        BaseComponent.checkNotNull(executor);
        Executor2 executor2 = ((Dependency) this.dataSupplier).get();
        UpdaterImpl updater = ((UpdaterProvider) this.executorSupplier).get();
        return new AdAdapter(context, executor, executor2, updater);
    }

    public RewardedAdProvider createRewardedBuilder() {
        Context context = (Context) ((ContextProvider) this.contextSupplier).instance;
        AdConfig config = (AdConfig) this.dataSupplier.getValue();
        AdFactory factory = (AdFactory) this.executorSupplier.getValue();
        FlagKey2 rewardedKey = FlagKeys.directStateLookup;
        FlagsProvider flags = FlagsProvider.instance;
        AdInfo info;
        // With the direct-lookup flag on, ad info comes from getAdInfo(); otherwise the adInfo
        // field is read while holding the state's lock.
        if (((Boolean) flags.store.get(rewardedKey)).booleanValue()) {
            info = AppGlobals.instance.runtime.getAppState().getAdInfo();
        } else {
            AppState state = AppGlobals.instance.runtime.getAppState();
            Object stateLock = state.lock;
            synchronized (stateLock) {
                info = state.adInfo;
            }
        }
        boolean isAllowed = false;
        // A null or disabled ad info leaves isAllowed false.
        if (info != null && info.enabled) {
            isAllowed = true;
        }
        IntFlagKey threshold = FlagKeys.rewardedThreshold;
        // A rewarded builder is made only when the threshold flag is above 0 and either
        // requireAdInfo is off or ad info is enabled; a threshold of 0 always falls through to
        // DefaultAdapter.
        if (((Integer) flags.store.get(threshold)).intValue() > 0) {
            FlagKey2 boolKey = FlagKeys.requireAdInfo;
            if (!((Boolean) flags.store.get(boolKey)).booleanValue() || isAllowed) {
                ListHolder list = new ListHolder(4);
                // The factory gets a FailureCallback over a new ListHolder, and its result
                // supplies the adapter pair and the request queue used below.
                AdResult result = factory.create(AdType.Rewarded, context, config, new FailureCallback(list, 3));
                DefaultAdapter callbackHolder = new DefaultAdapter();
                Sink sink = new Sink(callbackHolder);
                AdapterPair pair = result.pair;
                Executor executor = ExecutorHolder.executor;
                AdapterWrapper adapter = new AdapterWrapper(pair, executor);
                RequestQueue queue = result.queue;
                String adUnit = ((AdUnitInfo) pair.info).adUnitId;
                return new RewardedBuilder(sink, adapter, queue, adUnit, executor);
            }
        }
        return new DefaultAdapter();
    }

    @Override
    public final Object create() {
        int i = this.type;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return createRewardedBuilder();
                }
                return createAdapter();
            }
            Executor executor = ExecutorHolder.executor;
            BaseComponent.checkNotNull(executor);
            PriorityTaskProvider priorityProvider = new PriorityTaskProvider(executor, 1);
            RetryTaskProvider retryProvider = (RetryTaskProvider) this.contextSupplier.getValue();
            List list = (List) this.dataSupplier.getValue();
            ScheduledExecutorService service = (ScheduledExecutorService) this.executorSupplier.getValue();
            // If the list contains "24", the retry provider is wrapped; otherwise the
            // PriorityTaskProvider over the shared executor is. Both paths pass the scheduleDelay
            // flag widened to long, along with the same service.
            if (list.contains("24")) {
                IntFlagKey f = FlagKeys.scheduleDelay;
                long l = ((Integer) FlagsProvider.instance.store.get(f)).intValue();
                return new ScheduledDelegate(retryProvider, l, service);
            }
            IntFlagKey f = FlagKeys.scheduleDelay;
            long l = ((Integer) FlagsProvider.instance.store.get(f)).intValue();
            return new ScheduledDelegate(priorityProvider, l, service);
        }
        // Type 0 casts each supplier to a specific provider class and reads its field or get()
        // directly.
        String clientName = (String) ((ClientConfig) ((ConfigProvider) this.contextSupplier).config).clientName;
        Loader loader = (Loader) ((DelegatingProvider) this.dataSupplier).getValue();
        Provider3Result providerResult = ((ExecutorProvider) this.executorSupplier).get();
        return new KeyedLoader(clientName, loader, providerResult);
    }
}
