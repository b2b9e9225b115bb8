/*
 * Wires a graph of provider objects from an app-level component graph, an app module graph, a
 * client config and a session binder, and assembles a ServiceController from it. The constructor
 * only builds providers: each factory receives the providers it depends on, most are wrapped with
 * LazyProvider.of, and grouped bindings are gathered into ProviderLists of single bindings plus
 * collection bindings. createController then calls get on the stored provider fields and on
 * providers from the two graphs. It merges those values with ones read from the config and session
 * binder into ControllerParams and a ServiceController.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Wires the service's providers and builds its controller.
 */
public final class ServiceComponent extends BaseComponent {
    /**
     * App-wide graph; shares executor, clock, analytics, network and other providers with the
     * constructor, and supplies the event logger, scheduler and analytics that createController
     * reads.
     */
    public final AppComponentGraph appComponent;
    /**
     * Module-level graph; besides its collections used in the constructor, createController reads
     * settings, device info, client name, event listener, context, module state and policy config
     * from it.
     */
    public final AppModuleGraph appModule;
    public final ClientConfig clientConfig;
    /**
     * createController reads sessionInfo and handler from it and asks it to collect pending
     * handlers; the constructor also passes it to several session factories.
     */
    public final SessionBinder sessionFactory;
    /**
     * Built from no single bindings and the module's default handler collection; consumed by
     * coordinatorProvider.
     */
    public final LazyProvider defaultHandlersProvider;
    public final LazyProvider eventHandlersProvider;
    public final LazyProvider updateListenerProvider;
    /**
     * Read by createController and also captured by coordinatorProvider.
     */
    public final LazyProvider stateStoreProvider;
    public final LazyProvider combinedHandlersProvider;
    public final LazyProvider taskHandlersProvider;
    public final LazyProvider rendererProvider;
    public final LazyProvider coordinatorProvider;
    /**
     * createController casts its value to HandlerRegistry; registryHolder also wraps it for the
     * combined handler group.
     */
    public final LazyProvider handlerRegistryProvider;
    /**
     * Assigned early because the account executors, bindings, callbacks and calls below all
     * capture it through the local accountState.
     */
    public final LazyProvider accountStateProvider;
    public final LazyProvider clientStateProvider;
    public final LazyProvider viewSourceProvider;
    public final LazyProvider handlerSetProvider;
    /**
     * Its value goes to sessionFactory.collectHandlers in createController, and pendingStream, the
     * event handlers, pendingChain and pendingContext wrap it.
     */
    public final LazyProvider pendingHandlersProvider;
    public final LazyProvider statusListenerProvider;
    public final LazyProvider listenerSetProvider;
    public final LazyProvider callbackSetProvider;
    public final LazyProvider sessionStateProvider;
    public final LazyProvider moduleCallbacksProvider;
    public final LazyProvider listenerRegistryProvider;
    public final LazyProvider resultCacheProvider;
    public final LazyProvider resultHandlersProvider;

    /**
     * Builds every provider in one pass in dependency order: a value passed to a factory is the
     * field or local as it is at that moment, so moving an assignment below its first use would
     * hand null to that factory. Numeric arguments, such as 4 in ConfigFactory(config, 4) versus 5
     * in ConfigFactory(clientFactory, 5), are forwarded unchanged and make the same class yield
     * different bindings.
     */
    public ServiceComponent(AppComponentGraph appComponentGraph, AppModuleGraph appModuleGraph, ClientConfig config, SessionBinder sessionBinder) {
        this.appComponent = appComponentGraph;
        this.appModule = appModuleGraph;
        this.clientConfig = config;
        this.sessionFactory = sessionBinder;
        // These three roots wrap the constructor's config and session binder; many factories below
        // take them instead of the raw arguments.
        ConfigFactory configFactory = new ConfigFactory(config, 4);
        SessionFactory sessionSource = new SessionFactory(sessionBinder, 4);
        ClientFactory clientFactory = new ClientFactory(config, 2);
        LazyProvider contextProvider = appModuleGraph.contextProvider;
        AppRuntimeFactory runtimeFactory = appComponentGraph.runtimeFactory;
        LazyProvider settingsProvider = appComponentGraph.settingsProvider;
        LazyProvider analyticsProvider = appComponentGraph.analyticsProvider;
        Provider3 runtimeSource = appComponentGraph.runtimeSource;
        // coreProvider combines the module context, the three roots and runtime services;
        // coreWrapper, coreLoader and coreState wrap it for the handler registry, the handler set
        // and the listener registry.
        LazyProvider coreProvider = LazyProvider.of(new ProviderFactory5(contextProvider, configFactory, sessionSource, clientFactory, settingsProvider, analyticsProvider, runtimeSource));
        LazyProvider coreWrapper = LazyProvider.of(new ProviderWrapper(coreProvider, 3));
        LazyProvider keyParamsProvider = appComponentGraph.keyParamsProvider;
        LazyProvider keyParamsSupplier = LazyProvider.of(new SupplierFactory(keyParamsProvider, 0));
        // configClient pairs with managerProvider in managerBinding, managerSource, managerFactory
        // and managerHandler, and also feeds the route provider.
        LazyProvider configClient = LazyProvider.of(new ClientFactory(configFactory, 1));
        ContextSource contextSource = appComponentGraph.contextSource;
        ModuleHolder moduleHolder = appModuleGraph.moduleHolder;
        LazyProvider routeProvider = LazyProvider.of(new RouteProvider(0, contextSource, configClient, moduleHolder));
        AppContextSource appContextSource = appComponentGraph.appContextSource;
        LazyProvider streamProvider = LazyProvider.of(new StreamProvider(2, appContextSource, routeProvider));
        LazyProvider routeCache = LazyProvider.of(new ProviderCache(routeProvider, keyParamsSupplier, 1));
        LazyProvider executorProvider = appComponentGraph.executorProvider;
        // managerProvider reaches routeProvider both through routeCache and through
        // streamProvider; it later feeds rendererProvider and four manager-derived bindings.
        LazyProvider managerProvider = LazyProvider.of(new ManagerProvider(keyParamsSupplier, streamProvider, executorProvider, routeCache, settingsProvider));
        LazyProvider managerBinding = LazyProvider.of(new BindProvider(0, managerProvider, configClient));
        ProviderHolder sessionHolder = new ProviderHolder(sessionSource, 4);
        ProviderCaller sessionCaller = new ProviderCaller(sessionHolder, 3);
        int initialSize = ProviderLists.INITIAL_SIZE;
        // Each ProviderLists pairs single bindings with collection bindings; capacities match the
        // adds, here 2 bindings (coreWrapper, sessionCaller) and 3 collections (two module
        // collections plus managerBinding), and every later group follows this pattern.
        List registryBindings = new ArrayList<>(2);
        List registryCollections = new ArrayList<>(3);
        registryCollections.add(appModuleGraph.handlerCollection);
        registryCollections.add(appModuleGraph.extraHandlerCollection);
        registryBindings.add(coreWrapper);
        registryCollections.add(managerBinding);
        registryBindings.add(sessionCaller);
        ProviderLists registryLists = new ProviderLists(registryBindings, registryCollections);
        // Must be set before registryProvider copies it further down, or registryHolder would wrap
        // null.
        this.handlerRegistryProvider = LazyProvider.of(new MapProvider(registryLists, 0));
        // Assigned before accountExecutor reads it, then copied into the local accountState for
        // the account providers below.
        this.accountStateProvider = LazyProvider.of(AccountUtils.PROVIDER);
        LazyProvider sharedExecutorProvider = appComponentGraph.executorProvider;
        LazyProvider accountExecutor = LazyProvider.of(new ExecutorFactory(this.accountStateProvider, sharedExecutorProvider, 0));
        ProviderSupplier clientSupplier = new ProviderSupplier(config, 1);
        AppContextSource scopeContextSource = appComponentGraph.appContextSource;
        LazyProvider registryProvider = this.handlerRegistryProvider;
        LazyProvider scopeProvider = LazyProvider.of(new ScopeProvider(scopeContextSource, 2));
        LazyProvider sourceProvider = LazyProvider.of(ProviderSource.INSTANCE);
        ConfigSource configSource = appComponentGraph.configSource;
        LazyProvider configProvider = appComponentGraph.configProvider;
        LazyProvider clockProvider = appComponentGraph.clockProvider;
        // combinedProvider is shared by clientCache and rendererProvider; rendererProvider also
        // receives sourceProvider directly.
        LazyProvider combinedProvider = LazyProvider.of(new CombinedProvider(scopeContextSource, configSource, scopeProvider, sourceProvider, configProvider, clockProvider));
        LazyProvider networkProvider = appComponentGraph.networkProvider;
        LazyProvider storageProvider = appComponentGraph.storageProvider;
        LazyProvider optionsProvider = appModuleGraph.optionsProvider;
        LazyProvider accountState = this.accountStateProvider;
        LazyProvider clientCache = LazyProvider.of(new ClientCache(networkProvider, storageProvider, configFactory, clientSupplier, combinedProvider, optionsProvider));
        ProviderCaller2 sessionCaller2 = new ProviderCaller2(sessionBinder, 5);
        LazyProvider accountFactory = LazyProvider.of(new ProviderFactory(0, accountState, sharedExecutorProvider));
        List clientBindings = new ArrayList<>(1);
        List clientCollections = new ArrayList<>(1);
        clientCollections.add(appModuleGraph.clientHandlerCollection);
        clientBindings.add(accountFactory);
        // clientHandlers combines one account binding with the module client handler collection
        // and is reused by controllerProvider and, through clientHandlerChain, by the handler set.
        ProviderLists clientLists = new ProviderLists(clientBindings, clientCollections);
        LazyProvider clientHandlers = LazyProvider.of(new ProviderFactory2(1, clientLists, configFactory, clientFactory));
        // Wraps clientFactory, not config, in ConfigFactory with 5, so it differs from the
        // configFactory root; createController, controllerProvider and rendererProvider read it.
        this.clientStateProvider = LazyProvider.of(new ConfigFactory(clientFactory, 5));
        AppContextSource controllerContextSource = appComponentGraph.appContextSource;
        LazyProvider controllerExecutorProvider = appComponentGraph.executorProvider;
        LazyProvider clientState = this.clientStateProvider;
        LazyProvider controllerClockProvider = appComponentGraph.clockProvider;
        LazyProvider requestProvider = appModuleGraph.requestProvider;
        LazyProvider preferencesProvider = appComponentGraph.preferencesProvider;
        LazyProvider responseProvider = appModuleGraph.responseProvider;
        LazyProvider controllerOptionsProvider = appModuleGraph.optionsProvider;
        HostConfig hostConfig = appModuleGraph.hostConfig;
        ProviderLists controllerBindings = appModuleGraph.controllerBindings;
        // controllerProvider takes sixteen inputs and is reused through seven wrappers (holder,
        // set, wrapper, callback, state, loader, update) in the listener, handler-set,
        // session-handler, callback, session-state, listener-registry and state groups.
        LazyProvider controllerProvider = LazyProvider.of(new ControllerFactory(controllerContextSource, controllerExecutorProvider, controllerClockProvider, clientFactory, configFactory, requestProvider, clientCache, sessionCaller2, sessionSource, preferencesProvider, responseProvider, controllerOptionsProvider, hostConfig, clientHandlers, clientState, controllerBindings));
        ContextHolder2 controllerHolder = new ContextHolder2(controllerProvider, 1);
        ServiceConfig serviceConfig = appComponentGraph.serviceConfig;
        LazyProvider serviceStream = LazyProvider.of(new StreamProvider(1, configFactory, serviceConfig));
        ProviderChain serviceChain = new ProviderChain(serviceStream, 4);
        LazyProvider displayProvider = appComponentGraph.displayProvider;
        LazyProvider rendererAnalyticsProvider = appComponentGraph.analyticsProvider;
        LazyProvider layoutProvider = appComponentGraph.layoutProvider;
        // rendererSource is wrapped five times: rendererHolder, rendererCache, rendererCallback,
        // rendererHandler and rendererLoader.
        LazyProvider rendererSource = LazyProvider.of(new RendererFactory(controllerContextSource, displayProvider, rendererAnalyticsProvider, clientFactory, configFactory, layoutProvider, moduleHolder));
        LazyProvider rendererHolder = LazyProvider.of(new ContextHolder2(rendererSource, 2));
        LazyProvider coreLoader = LazyProvider.of(new LoaderFactory(coreProvider, 3));
        LazyProvider accountBinding = LazyProvider.of(new BindProvider(2, accountState, controllerExecutorProvider));
        LazyProvider hostProvider = appModuleGraph.hostProvider;
        LazyProvider hostHolder = LazyProvider.of(new HostHolder(hostProvider, 0));
        ProviderChain clientHandlerChain = new ProviderChain(clientHandlers, 2);
        ProviderSet controllerSet = new ProviderSet(controllerProvider, 0);
        LazyProvider managerSource = LazyProvider.of(new SourceFactory(managerProvider, configClient, 0));
        ContextSource viewContextSource = appComponentGraph.contextSource;
        // Must be assigned before viewProvider is built, since viewProvider receives the field's
        // current value.
        this.viewSourceProvider = LazyProvider.of(new Provider5(controllerContextSource, viewContextSource, configFactory, sessionSource, rendererAnalyticsProvider));
        LazyProvider viewProvider = LazyProvider.of(new Provider6(controllerContextSource, sessionSource, configFactory, viewContextSource, this.viewSourceProvider));
        ProviderWrapper viewWrapper = new ProviderWrapper(viewProvider, 4);
        // Nine bindings and three collections: the module contributes two of each, and this
        // component adds seven bindings plus managerSource.
        List handlerSetBindings = new ArrayList<>(9);
        List handlerSetCollections = new ArrayList<>(3);
        handlerSetBindings.add(appModuleGraph.handlerSetBinding);
        handlerSetBindings.add(appModuleGraph.extraHandlerSetBinding);
        handlerSetCollections.add(appModuleGraph.handlerSetCollection);
        handlerSetCollections.add(appModuleGraph.extraHandlerSetCollection);
        handlerSetBindings.add(rendererHolder);
        handlerSetBindings.add(coreLoader);
        handlerSetBindings.add(accountBinding);
        handlerSetBindings.add(hostHolder);
        handlerSetBindings.add(clientHandlerChain);
        handlerSetBindings.add(controllerSet);
        handlerSetCollections.add(managerSource);
        handlerSetBindings.add(viewWrapper);
        ProviderLists handlerSetLists = new ProviderLists(handlerSetBindings, handlerSetCollections);
        // Assigned before pendingFactory captures it; the local handlerSet alias later reaches
        // coordinatorProvider.
        this.handlerSetProvider = LazyProvider.of(new Provider7(handlerSetLists, 0));
        ProviderSupplier2 clientSupplier2 = new ProviderSupplier2(config, 1);
        LazyProvider rendererCache = LazyProvider.of(new ProviderChain2(rendererSource, 5));
        ProviderWrapper controllerWrapper = new ProviderWrapper(controllerProvider, 2);
        List sessionHandlerBindings = new ArrayList<>(2);
        List sessionHandlerCollections = new ArrayList<>(1);
        sessionHandlerCollections.add(appModuleGraph.sessionHandlerCollection);
        sessionHandlerBindings.add(rendererCache);
        sessionHandlerBindings.add(controllerWrapper);
        ProviderLists sessionHandlerLists = new ProviderLists(sessionHandlerBindings, sessionHandlerCollections);
        LazyProvider sessionHandlers = LazyProvider.of(new Provider8(sessionHandlerLists, 0));
        LazyProvider pendingClockProvider = appComponentGraph.clockProvider;
        Provider9 pendingFactory = new Provider9(this.handlerSetProvider, configFactory, pendingClockProvider, clientSupplier2, sessionHandlers);
        LazyProvider handlerSet = this.handlerSetProvider;
        // Assigned before pendingStream reads the field on the next line.
        this.pendingHandlersProvider = LazyProvider.of(pendingFactory);
        StreamProvider pendingStream = new StreamProvider(4, sessionBinder, this.pendingHandlersProvider);
        AppContextSource statusContextSource = appComponentGraph.appContextSource;
        EventSource eventSource = appModuleGraph.eventSource;
        Provider10 eventProvider = new Provider10(statusContextSource, eventSource, 0);
        ProviderWrapper2 sessionWrapper = new ProviderWrapper2(sessionBinder, 2);
        LazyProvider permissionProvider = appComponentGraph.permissionProvider;
        ModuleSource moduleSource = appModuleGraph.moduleSource;
        LazyProvider pendingHandlers = this.pendingHandlersProvider;
        // Needs eventProvider, permissions, a session wrapper and the module source; statusHolder
        // wraps it into the listener group and createController reads it directly.
        this.statusListenerProvider = LazyProvider.of(new Provider12(eventProvider, statusContextSource, permissionProvider, sessionWrapper, moduleSource, configFactory));
        ProviderHolder4 statusHolder = new ProviderHolder4(this.statusListenerProvider, 6);
        // Six bindings and three collections: two module bindings, accountExecutor,
        // controllerHolder, serviceChain and statusHolder, plus two module collections and
        // pendingStream.
        List listenerBindings = new ArrayList<>(6);
        List listenerCollections = new ArrayList<>(3);
        listenerBindings.add(appModuleGraph.listenerBinding);
        listenerCollections.add(appModuleGraph.listenerCollection);
        listenerCollections.add(appModuleGraph.extraListenerCollection);
        listenerBindings.add(appModuleGraph.extraListenerBinding);
        listenerBindings.add(accountExecutor);
        listenerBindings.add(controllerHolder);
        listenerBindings.add(serviceChain);
        listenerCollections.add(pendingStream);
        listenerBindings.add(statusHolder);
        ProviderLists listenerLists = new ProviderLists(listenerBindings, listenerCollections);
        // Feeds resultCacheProvider, listenerSetBinding, rendererProvider and coordinatorProvider,
        // so it must be assigned before all of them.
        this.listenerSetProvider = LazyProvider.of(new Provider13(listenerLists, 2));
        LazyProvider rendererCallback = LazyProvider.of(new Provider14(rendererSource, 1));
        LazyProvider accountCallback = LazyProvider.of(new Provider15(1, sharedExecutorProvider, accountState));
        LazyProvider eventBusProvider = appComponentGraph.eventBusProvider;
        LazyProvider eventBusSource = LazyProvider.of(new Provider16(eventBusProvider, eventSource, 0));
        LazyProvider eventBusChain = LazyProvider.of(new ProviderChain(eventBusSource, 3));
        Provider14 controllerCallback = new Provider14(controllerProvider, 0);
        LazyProvider packageProvider = appComponentGraph.packageProvider;
        LazyProvider listenerSet = this.listenerSetProvider;
        LazyProvider packageCache = LazyProvider.of(new ProviderCache(packageProvider, clientSupplier, 3));
        ProviderSet packageSet = new ProviderSet(packageCache, 1);
        // Six bindings and three collections: two module bindings plus renderer, account,
        // controller and package callbacks, then two module collections plus eventBusChain.
        List callbackBindings = new ArrayList<>(6);
        List callbackCollections = new ArrayList<>(3);
        callbackBindings.add(appModuleGraph.callbackBinding);
        callbackBindings.add(appModuleGraph.extraCallbackBinding);
        callbackCollections.add(appModuleGraph.callbackCollection);
        callbackCollections.add(appModuleGraph.extraCallbackCollection);
        callbackBindings.add(rendererCallback);
        callbackBindings.add(accountCallback);
        callbackCollections.add(eventBusChain);
        callbackBindings.add(controllerCallback);
        callbackBindings.add(packageSet);
        ProviderLists callbackLists = new ProviderLists(callbackBindings, callbackCollections);
        // Same Provider13 class as listenerSetProvider but with 0, giving a separate callback set
        // for rendererProvider and coordinatorProvider.
        this.callbackSetProvider = LazyProvider.of(new Provider13(callbackLists, 0));
        ProviderHolder5 controllerState = new ProviderHolder5(controllerProvider, 1);
        List sessionStateBindings = new ArrayList<>(1);
        List sessionStateCollections = new ArrayList<>(1);
        sessionStateCollections.add(appModuleGraph.sessionStateCollection);
        sessionStateBindings.add(controllerState);
        ProviderLists sessionStateLists = new ProviderLists(sessionStateBindings, sessionStateCollections);
        this.sessionStateProvider = LazyProvider.of(new ProviderHolder(sessionStateLists, 2));
        LazyProvider cacheNetworkProvider = appComponentGraph.networkProvider;
        LazyProvider networkCache = LazyProvider.of(new ProviderCache(configFactory, cacheNetworkProvider, 2));
        ProviderHolder4 networkHolder = new ProviderHolder4(networkCache, 3);
        List networkBindings = new ArrayList<>(1);
        new ArrayList<>(1).add(appModuleGraph.networkCollection);
        networkBindings.add(networkHolder);
        int networkInitialSize = ProviderLists.INITIAL_SIZE;
        // ExecutorFactory with 1, distinct from accountExecutor with 0; it is the only single
        // binding of the module callbacks group.
        LazyProvider accountExecutor2 = LazyProvider.of(new ExecutorFactory(accountState, sharedExecutorProvider, 1));
        List moduleCallbackBindings = new ArrayList<>(1);
        List moduleCallbackCollections = new ArrayList<>(1);
        moduleCallbackCollections.add(appModuleGraph.moduleCallbackCollection);
        moduleCallbackBindings.add(accountExecutor2);
        ProviderLists moduleCallbackLists = new ProviderLists(moduleCallbackBindings, moduleCallbackCollections);
        this.moduleCallbacksProvider = LazyProvider.of(new Provider18(moduleCallbackLists, 2));
        LazyProvider coreState = LazyProvider.of(new ProviderHolder5(coreProvider, 2));
        LoaderFactory controllerLoader = new LoaderFactory(controllerProvider, 1);
        ProviderHolder5 viewState = new ProviderHolder5(viewProvider, 3);
        LazyProvider moduleContextProvider = appModuleGraph.contextProvider;
        LazyProvider callbackSet = this.callbackSetProvider;
        LazyProvider moduleCallbacks = this.moduleCallbacksProvider;
        // The four arguments are cast to Provider3 at runtime; if any is not a Provider3,
        // construction fails with ClassCastException here.
        Provider19 eventHandler = new Provider19((Provider3) moduleContextProvider, (Provider3) contextSource, (Provider3) configFactory, (Provider3) eventSource, 2);
        // Nine bindings and four collections: the module supplies five bindings and all four
        // collections, and coreState, controllerLoader, viewState and eventHandler complete the
        // bindings.
        List listenerRegistryBindings = new ArrayList<>(9);
        List listenerRegistryCollections = new ArrayList<>(4);
        listenerRegistryBindings.add(appModuleGraph.baseRegistryBinding);
        listenerRegistryCollections.add(appModuleGraph.baseRegistryCollection);
        listenerRegistryBindings.add(appModuleGraph.defaultRegistryBinding);
        listenerRegistryBindings.add(appModuleGraph.localRegistryBinding);
        listenerRegistryCollections.add(appModuleGraph.defaultRegistryCollection);
        listenerRegistryCollections.add(appModuleGraph.localRegistryCollection);
        listenerRegistryCollections.add(appModuleGraph.optionalRegistryCollection);
        listenerRegistryBindings.add(appModuleGraph.optionalRegistryBinding);
        listenerRegistryBindings.add(appModuleGraph.extraRegistryBinding);
        listenerRegistryBindings.add(coreState);
        listenerRegistryBindings.add(controllerLoader);
        listenerRegistryBindings.add(viewState);
        listenerRegistryBindings.add(eventHandler);
        ProviderLists listenerRegistryLists = new ProviderLists(listenerRegistryBindings, listenerRegistryCollections);
        // Provider7 with 1 here, versus 0 for the handler set and 2 for combinedHandlers;
        // createController reads this value as ListenerRegistry.
        this.listenerRegistryProvider = LazyProvider.of(new Provider7(listenerRegistryLists, 1));
        // Derived from the listener set, so listenerSetProvider had to be assigned first;
        // createController reads it and resultHolder puts it into the result group.
        this.resultCacheProvider = LazyProvider.of(new ProviderChain2(listenerSet, 2));
        ProviderHolder8 resultHolder = new ProviderHolder8(this.resultCacheProvider, 1);
        LazyProvider accountCall = LazyProvider.of(new ProviderCall2(accountState, sharedExecutorProvider, 2));
        LazyProvider listenerRegistry = this.listenerRegistryProvider;
        LazyProvider managerFactory = LazyProvider.of(new ProviderFactory7(managerProvider, configClient, 1));
        ConfigHolder viewConfig = new ConfigHolder(viewProvider, 2);
        LoaderFactory packageLoader = new LoaderFactory(packageCache, 4);
        LazyProvider clientSettingsProvider = appComponentGraph.settingsProvider;
        LazyProvider settingsAnalyticsProvider = appComponentGraph.analyticsProvider;
        LazyProvider settingsClockProvider = appComponentGraph.clockProvider;
        LazyProvider clientDefaults = LazyProvider.of(new ProviderFactory8(clientFactory, configFactory, clientSettingsProvider, settingsAnalyticsProvider, settingsClockProvider, 0));
        ProviderChain2 clientDefaultsChain = new ProviderChain2(clientDefaults, 8);
        // Five bindings and two collections: resultHolder, accountCall, viewConfig, packageLoader
        // and clientDefaultsChain, plus the module result collection and managerFactory.
        List resultBindings = new ArrayList<>(5);
        List resultCollections = new ArrayList<>(2);
        resultCollections.add(appModuleGraph.resultHandlerCollection);
        resultBindings.add(resultHolder);
        resultBindings.add(accountCall);
        resultCollections.add(managerFactory);
        resultBindings.add(viewConfig);
        resultBindings.add(packageLoader);
        resultBindings.add(clientDefaultsChain);
        ProviderLists resultLists = new ProviderLists(resultBindings, resultCollections);
        this.resultHandlersProvider = LazyProvider.of(new Provider18(resultLists, 1));
        // Collections.EMPTY_LIST is immutable, so this group has no single bindings and add on it
        // would throw UnsupportedOperationException; the same holds for the other groups built on
        // it below.
        List defaultBindings = Collections.EMPTY_LIST;
        List defaultCollections = new ArrayList<>(1);
        defaultCollections.add(appModuleGraph.defaultHandlerCollection);
        ProviderLists defaultLists = new ProviderLists(defaultBindings, defaultCollections);
        this.defaultHandlersProvider = LazyProvider.of(new Provider8(defaultLists, 1));
        LazyProvider rendererHandler = LazyProvider.of(new ProviderHolder4(rendererSource, 4));
        ContextHolder2 pendingHolder = new ContextHolder2(pendingHandlers, 3);
        List eventBindings = new ArrayList<>(1);
        List eventCollections = new ArrayList<>(1);
        eventBindings.add(rendererHandler);
        eventCollections.add(pendingHolder);
        ProviderLists eventLists = new ProviderLists(eventBindings, eventCollections);
        this.eventHandlersProvider = LazyProvider.of(new Provider20(eventLists, 1));
        LazyProvider accountHandler = LazyProvider.of(new ProviderFactory9(accountState, sharedExecutorProvider));
        Provider17 controllerUpdate = new Provider17(controllerProvider, 0);
        ProviderChain2 pendingChain = new ProviderChain2(pendingHandlers, 7);
        LazyProvider updateOptionsProvider = appModuleGraph.optionsProvider;
        LazyProvider defaultHandlers = this.defaultHandlersProvider;
        // Must exist before updateChain and updateHolder capture it; createController also reads
        // it.
        this.updateListenerProvider = LazyProvider.of(new Provider21(appContextSource, updateOptionsProvider, 1));
        ProviderChain updateChain = new ProviderChain(this.updateListenerProvider, 5);
        List stateBindings = new ArrayList<>(3);
        List stateCollections = new ArrayList<>(2);
        stateCollections.add(appModuleGraph.stateHandlerCollection);
        stateBindings.add(accountHandler);
        stateBindings.add(controllerUpdate);
        stateCollections.add(pendingChain);
        stateBindings.add(updateChain);
        ProviderLists stateLists = new ProviderLists(stateBindings, stateCollections);
        Provider13 stateHandlers = new Provider13(stateLists, 1);
        LazyProvider rendererLoader = LazyProvider.of(new LoaderFactory(rendererSource, 2));
        List storeBindings = new ArrayList<>(1);
        List storeCollections = Collections.EMPTY_LIST;
        storeBindings.add(rendererLoader);
        ProviderLists storeLists = new ProviderLists(storeBindings, storeCollections);
        LazyProvider storeClockProvider = appComponentGraph.clockProvider;
        this.stateStoreProvider = LazyProvider.of(new Provider22(1, storeLists, stateHandlers, storeClockProvider));
        LazyProvider registryHolder = LazyProvider.of(new ProviderHolder4(registryProvider, 7));
        Provider14 registryCallback = new Provider14(registryHolder, 2);
        ProviderHolder4 updateHolder = new ProviderHolder4(this.updateListenerProvider, 5);
        List combinedBindings = new ArrayList<>(1);
        List combinedCollections = new ArrayList<>(1);
        combinedCollections.add(registryCallback);
        combinedBindings.add(updateHolder);
        ProviderLists combinedLists = new ProviderLists(combinedBindings, combinedCollections);
        LazyProvider combinedHandlers = LazyProvider.of(new Provider7(combinedLists, 2));
        // Requires resultHandlersProvider, assigned earlier, and pairs it with the group holding
        // the registry callback and update holder.
        this.combinedHandlersProvider = LazyProvider.of(new Provider23(this.resultHandlersProvider, combinedHandlers, 2));
        LazyProvider listenerSetBinding = LazyProvider.of(new BindProvider(4, listenerSet, configFactory));
        ProviderHolder11 listenerHolder = new ProviderHolder11(listenerSetBinding, 2);
        List taskBindings = new ArrayList<>(1);
        List taskCollections = Collections.EMPTY_LIST;
        taskBindings.add(listenerHolder);
        ProviderLists taskLists = new ProviderLists(taskBindings, taskCollections);
        // One binding, the listener set bound with configFactory, and no collections.
        this.taskHandlersProvider = LazyProvider.of(new Provider24(taskLists, 2));
        LazyProvider managerHandler = LazyProvider.of(new Provider23(managerProvider, configClient, 1));
        ContextHolder6 pendingContext = new ContextHolder6(pendingHandlers, 4);
        List rendererBindings = Collections.EMPTY_LIST;
        List rendererCollections = new ArrayList<>(3);
        rendererCollections.add(appModuleGraph.rendererCollection);
        rendererCollections.add(managerHandler);
        rendererCollections.add(pendingContext);
        ProviderLists rendererLists = new ProviderLists(rendererBindings, rendererCollections);
        // contextRenderers gets a group with no single bindings and three collections: the module
        // renderer collection, managerHandler and pendingContext.
        LazyProvider contextRenderers = LazyProvider.of(new Provider25(moduleContextProvider, rendererLists, configFactory, 0));
        LazyProvider contextEvents = LazyProvider.of(new Provider26(moduleContextProvider, contextSource, configFactory, 0));
        LazyProvider contextEventSource = LazyProvider.of(new Provider27(moduleContextProvider, contextEvents));
        Provider28 sessionTask = new Provider28(2, sessionBinder, sharedExecutorProvider);
        List sessionTaskBindings = new ArrayList<>(1);
        List sessionTaskCollections = new ArrayList<>(1);
        sessionTaskCollections.add(appModuleGraph.taskHandlerCollection);
        sessionTaskBindings.add(sessionTask);
        ProviderLists sessionTaskLists = new ProviderLists(sessionTaskBindings, sessionTaskCollections);
        LazyProvider sessionTasks = LazyProvider.of(new Provider24(sessionTaskLists, 1));
        LazyProvider moduleStateProvider = appModuleGraph.moduleStateProvider;
        LazyProvider sharedStateProvider = appModuleGraph.sharedStateProvider;
        LazyProvider rendererExecutorProvider = appComponentGraph.executorProvider;
        LazyProvider rendererPreferencesProvider = appComponentGraph.preferencesProvider;
        LazyProvider rendererLayoutProvider = appComponentGraph.layoutProvider;
        LazyProvider rendererNetworkProvider = appComponentGraph.networkProvider;
        LazyProvider coordinatorAnalyticsProvider = appComponentGraph.analyticsProvider;
        LazyProvider eventLoggerProvider = appComponentGraph.eventLoggerProvider;
        Provider3 rendererRuntimeSource = appComponentGraph.runtimeSource;
        LazyProvider resultHandlers = this.resultHandlersProvider;
        // Twenty-two inputs from the groups above and both graphs; every field it captures is
        // already assigned here.
        this.rendererProvider = LazyProvider.of(new Provider29(callbackSet, listenerSet, moduleStateProvider, resultHandlers, sharedStateProvider, rendererExecutorProvider, contextRenderers, managerProvider, contextEventSource, contextEvents, rendererPreferencesProvider, sessionTasks, rendererLayoutProvider, rendererNetworkProvider, coordinatorAnalyticsProvider, moduleCallbacks,
                combinedProvider, sourceProvider, eventLoggerProvider, clientDefaults, clientState, rendererRuntimeSource));
        // Last assignment because it captures stateStoreProvider, taskHandlersProvider and
        // eventHandlersProvider along with eight other provider aliases.
        this.coordinatorProvider = LazyProvider.of(new Provider30(callbackSet, moduleCallbacks, handlerSet, listenerSet, listenerRegistry, this.stateStoreProvider, sharedStateProvider, defaultHandlers, resultHandlers, this.taskHandlersProvider, this.eventHandlersProvider));
    }

    /**
     * Each call builds new RequestContext, ListenerSet, CallbackSet, ControllerParams and
     * ServiceController objects from provider values fetched with get and from fields read off
     * clientConfig, the module settings and the session binder.
     */
    public final ServiceController createController() {
        ClientConfig config = this.clientConfig;
        // servicePair and adResponse come straight from config fields and go through checkNotNull
        // before any provider is queried.
        ServicePair servicePair = (ServicePair) config.servicePair;
        BaseComponent.checkNotNull(servicePair);
        AdResponse2 adResponse = (AdResponse2) config.adResponse;
        BaseComponent.checkNotNull(adResponse);
        HandlerRegistry handlerRegistry = (HandlerRegistry) this.handlerRegistryProvider.get();
        ListenerRegistry listenerRegistry = (ListenerRegistry) this.listenerRegistryProvider.get();
        ServiceOptions options = this.appModule.settings.options;
        String clientId = (String) config.clientId;
        DeviceInfo deviceInfo = (DeviceInfo) this.appModule.deviceInfoProvider.get();
        RequestParams requestParams = config.requestParams();
        String clientName = (String) this.appModule.clientNameProvider.get();
        RequestContext requestContext = new RequestContext(adResponse, clientId, deviceInfo, requestParams, clientName);
        AccountState accountState = (AccountState) this.accountStateProvider.get();
        // Listener set: all listeners from module settings, then the event listener paired with
        // DEFAULT_EXECUTOR, which is checked first.
        ItemSetBuilder listenerBuilder = ItemSet.builder(2);
        listenerBuilder.addAll(this.appModule.settings.listeners);
        EventListener eventListener = (EventListener) this.appModule.eventListenerProvider.get();
        TaskExecutor defaultExecutor = ExecutorSource.DEFAULT_EXECUTOR;
        BaseComponent.checkNotNull(defaultExecutor);
        listenerBuilder.add(new ListenerEntry(eventListener, defaultExecutor));
        ItemSet listeners = listenerBuilder.build();
        ListenerSet listenerSet = new ListenerSet(listeners);
        SessionState sessionState = (SessionState) this.sessionStateProvider.get();
        ClientState clientState = (ClientState) this.clientStateProvider.get();
        EventLogger eventLogger = (EventLogger) this.appComponent.eventLoggerProvider.get();
        ControllerParams params = new ControllerParams(servicePair, adResponse, handlerRegistry, listenerRegistry, options, requestContext, accountState, listenerSet, sessionState, clientState, eventLogger);
        Context context = (Context) this.appModule.contextProvider.get();
        SessionInfo sessionInfo = (SessionInfo) this.sessionFactory.sessionInfo;
        SessionHandler sessionHandler = (SessionHandler) this.sessionFactory.handler;
        ItemSetBuilder callbackBuilder = ItemSet.builder(3);
        // collectHandlers receives the pending handlers; its checked result is added first, ahead
        // of the status and update listeners.
        Set handlers = this.sessionFactory.collectHandlers((PendingHandlers) this.pendingHandlersProvider.get());
        BaseComponent.checkNotNull(handlers);
        callbackBuilder.addAll(handlers);
        StatusListener statusListener = (StatusListener) this.statusListenerProvider.get();
        // Both the status and the update listener use SERIAL_EXECUTOR, unlike the event listener
        // above.
        TaskExecutor serialExecutor = ExecutorSource.SERIAL_EXECUTOR;
        callbackBuilder.add(new ListenerEntry(statusListener, serialExecutor));
        UpdateListener updateListener = (UpdateListener) this.updateListenerProvider.get();
        callbackBuilder.add(new ListenerEntry(updateListener, serialExecutor));
        ItemSet callbacks = callbackBuilder.build();
        CallbackSet callbackSet = new CallbackSet(callbacks);
        StateStore stateStore = (StateStore) this.stateStoreProvider.get();
        ModuleState moduleState = (ModuleState) this.appModule.moduleStateProvider.get();
        ResultCache resultCache = (ResultCache) this.resultCacheProvider.get();
        Scheduler scheduler = (Scheduler) this.appComponent.schedulerProvider.get();
        PolicyConfig policyConfig = (PolicyConfig) this.appModule.policyConfigProvider.get();
        Analytics analytics = (Analytics) this.appComponent.analyticsProvider.get();
        // adResponse is passed twice, inside ControllerParams and directly; context, session info
        // and session handler bypass ControllerParams.
        return new ServiceController(params, context, sessionInfo, sessionHandler, callbackSet, stateStore, moduleState, resultCache, adResponse, scheduler, policyConfig, analytics);
    }
}
