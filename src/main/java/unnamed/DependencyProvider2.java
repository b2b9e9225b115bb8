/*
 * Builds one of two objects on each get call, chosen by which constructor set kind: the
 * all-ValueSupplier constructor yields a ScheduledReporter, and the other constructor yields a
 * ConfigFetcher. Both paths use the same six supplier fields, but each constructor stores
 * different supplier types in them. get casts each field to the type its own constructor stored.
 * Every call resolves the suppliers again and builds a new result, including a fresh
 * AppContextHolder or ContextProvider.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class DependencyProvider2 implements Supplier2 {
    /**
     * 0 comes from the ScheduledReporter constructor and 1 from the ConfigFetcher one; get treats
     * any value other than 0 as the ConfigFetcher path.
     */
    public final int kind;
    public final ValueSupplier taskSupplier;
    public final ValueSupplier contextSupplier;
    public final ValueSupplier configSupplier;
    /**
     * On the kind 1 path this holds a ContextHolder whose instance is read directly as a Context,
     * not as an executor.
     */
    public final ValueSupplier executorProvider;
    public final ValueSupplier factorySupplier;
    public final ValueSupplier holderSupplier;

    public DependencyProvider2(ContextHolder executorProvider, ProviderSource taskSupplier, ContextHolder contextSupplier, ServiceFactory2 configSupplier, ProviderSource holderSupplier, ProviderSource factorySupplier) {
        this.kind = 1;
        this.executorProvider = executorProvider;
        this.taskSupplier = taskSupplier;
        this.contextSupplier = contextSupplier;
        this.configSupplier = configSupplier;
        this.holderSupplier = holderSupplier;
        this.factorySupplier = factorySupplier;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                TaskExecutor taskExecutor = ((TaskExecutorProvider) this.taskSupplier).getValue();
                Context context = ((ContextSource) this.contextSupplier).getContext();
                EventLogger logger = EventLoggers.DEFAULT;
                // The shared default logger is checked before it is handed to the reporter.
                ColorStateListLoader.checkNotNull(logger);
                ScheduledExecutorService executorService = (ScheduledExecutorService) this.executorProvider.getValue();
                // holderSupplier is unwrapped to its delegate to reach a second Context, which is
                // wrapped in a new AppContextHolder on each call.
                Context holderContext = ((ContextSource) ((DelegatingProvider) this.holderSupplier).delegate).getContext();
                AppContextHolder contextHolder = new AppContextHolder(holderContext);
                Executor2 telephonyManager = ((Dependency) this.factorySupplier).provide();
                AppConfig config = ((AppConfigProvider) this.configSupplier).get();
                return new ScheduledReporter(taskExecutor, context, logger, executorService, contextHolder, telephonyManager, config);
            default:
                // Reads the stored instance directly instead of calling getValue, so this relies
                // on the kind 1 constructor having put a Context there.
                Context context2 = (Context) ((ContextHolder) this.executorProvider).instance;
                Executor executor = (Executor) this.taskSupplier.getValue();
                AppContextState fSAppContext = (AppContextState) this.contextSupplier.getValue();
                // configSupplier makes a new BlockingDispatcher through create on every call.
                BlockingDispatcher blockingDispatcher = ((ServiceFactory2) this.configSupplier).create();
                AppConfigClient appConfigClient = (AppConfigClient) ((ProviderSource) this.holderSupplier).getValue();
                ContextProvider contextProvider2 = new ContextProvider();
                StringPair2 timestampProvider = (StringPair2) ((ProviderSource) this.factorySupplier).getValue();
                return new ConfigFetcher(context2, executor, fSAppContext, blockingDispatcher, appConfigClient, contextProvider2, timestampProvider);
        }
    }

    public DependencyProvider2(ValueSupplier taskSupplier, ValueSupplier contextSupplier, ValueSupplier executorProvider, DelegatingProvider holderSupplier, Dependency factorySupplier, ValueSupplier configSupplier) {
        this.kind = 0;
        this.taskSupplier = taskSupplier;
        this.contextSupplier = contextSupplier;
        this.executorProvider = executorProvider;
        this.holderSupplier = holderSupplier;
        this.factorySupplier = factorySupplier;
        this.configSupplier = configSupplier;
    }
}
