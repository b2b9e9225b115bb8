/*
 * Builds, in one constructor, the object graph a renderer needs from an AppComponentGraph and the
 * per-request arguments, then exposes three results through the RendererHost methods. Shared
 * sources are copied out of component, combined with objects made here such as bridge and
 * executor, and grouped into ProviderSet and ProviderMap collections. Those collections feed the
 * RendererFactory held by renderProvider, which getAdRequest reads. getAdSlot reads the slot from
 * context, and getAdPolicy reads the policy from settings. Each object is built only from earlier
 * locals or fields, so the order of statements follows the order of dependencies.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Every field is final, so each reference is fixed once the constructor returns; the objects
 * behind them are created here, or taken from component and the constructor arguments.
 */
public final class RendererComponent implements RendererHost {
  /**
   * Field initializers run before the constructor body, so this is already set when this is
   * wrapped in componentHolder further down.
   */
  public final RendererComponent self = this;

  /**
   * Stored first; the shared sources below are read from the component parameter into locals
   * rather than through this field.
   */
  public final AppComponentGraph component;

  /**
   * Supplies adSlot for getAdSlot and is also passed to Privacy, DependencyProvider, the
   * listener's HandlerFactory, SlotKeyFactory, TransportFactory, DirectFactory and
   * ContextInjector.
   */
  public final RendererContext context;
  /**
   * Supplies adPolicy for getAdPolicy and backs many settings-based factories: responseFactory,
   * settingsQueryFactory, storageProvider, rendererRequest and most of the public factories
   * assigned at the end.
   */
  public final ResponseSource settings;
  /**
   * Created once from context and passed by reference to most factories in the graph, so they all
   * share this one instance.
   */
  public final Privacy bridge;

  /**
   * Built from bridge; it is the only member of the dispatchers set and is also passed to
   * appFactory, rendererSetup, analyticsBinding and compound.
   */
  public final ExecutorFactory executor;

  /**
   * Built from the component's tokenSource; shared by rendererSetup, adapterLayer, eventProvider,
   * batch, viewState and networkFactory.
   */
  public final LazyProvider clockProvider;
  /**
   * Must be assigned before appFactory, adStateProvider, listener, windowProvider and
   * dispatcherOption, which all take it.
   */
  public final LazyProvider dispatcherProvider;
  /**
   * Assigned before accountTokenProvider, which takes it as an argument.
   */
  public final TimerFactory timer;
  /**
   * Feeds two sets: the first set through adStateQueueFactory and the storage set through
   * adStateHolder.
   */
  public final LazyProvider adStateProvider;
  public final LazyProvider configProvider;
  /**
   * Built from context and gate; it is shared by the cookie setting, the device notifier, both
   * renderer pipelines, rtbRendererRewarded, compound and the first-party renderer.
   */
  public final LazyProvider deviceProvider;
  /**
   * Shared by contentFactory, viewState, recursiveRenderer and the final RendererFactory.
   */
  public final LazyProvider listener;
  /**
   * Holds only executor; it reaches the adapter set through dispatcherJoin.
   */
  public final ProviderSet dispatchers;
  /**
   * Combines settings with the storage set; viewState is its only consumer in this constructor.
   */
  public final LazyProvider storageProvider;
  public final LazyProvider loggerProvider;
  /**
   * Consumed by batch and viewState; built from nine inputs, including contentProvider and
   * compositeNode.
   */
  public final LazyProvider clientProvider;
  /**
   * Read only by firstPartyProvider within this constructor.
   */
  public final LazyProvider eventProvider;
  /**
   * The top of the graph: getAdRequest reads it. It is the last field assigned before the block of
   * standalone factories at the end of the constructor.
   */
  public final LazyProvider renderProvider;
  /**
   * This field and all those below it are assigned after renderProvider, and nothing earlier in
   * the constructor reads them.
   */
  public final IndexWrapper keyIndexFactory;
  public final LocalFactory localFactory;
  public final TransformFactory transformFactory;
  public final StreamFactory streamFactory;
  public final Wrapper settingsWrapper;
  public final IndexedAdapter defaultsAdapter;
  public final ContextInjector contextInjector;
  public final SupplierHolder settingsSupplier;
  public final NodeFactory nodeFactory;
  public final LazyProvider optionProvider;
  public final OptionFactory keyedOptionFactory;
  public final RequestFactory requestFactory;
  public final BasicFactory basicFactory;
  public final SetElementFactory elementFactory;
  public final LazyProvider transformProvider;
  public final NodeFactory keyedNodeFactory;
  public final PageFactory pageFactory;
  public final GenericFactory genericFactory;
  public final VariantFactory variantFactory;
  public final QueryFactory queryFactory;
  public final LazyProvider assemblyOptionProvider;
  public final LazyProvider windowUnitProvider;
  public final LazyProvider indexProvider;
  public final LazyProvider sinkProvider;
  public final JobFactory authJobFactory;
  public final MappedFactory mappedFactory;
  public final MarkerFactory markerFactory;
  public final LazyProvider configTransformProvider;
  public final LazyProvider modelIndexProvider;
  public final LazyProvider wrappedSetProvider;
  public final NamedFactory namedFactory;
  public final DefaultWrapper defaultWrapper;
  public final SlotKeyFactory settingsKeyFactory;
  public final LazyProvider lookupSetProvider;
  public final UtilityFactory utilityFactory;
  public final OutputFactory outputFactory;

  /**
   * Casts context.adSlot to AdSlot, which throws ClassCastException if it holds another type, then
   * passes the result to ColorStateListLoader.checkNotNull before returning it. A null adSlot
   * passes the cast unchanged and reaches that check.
   */
  @Override
  public final AdSlot getAdSlot() {
    AdSlot adSlot = (AdSlot) context.adSlot;
    ColorStateListLoader.checkNotNull(adSlot);
    return adSlot;
  }

  /**
   * Calls renderProvider.get() on each call and casts the result. The RendererFactory behind it
   * draws on rendererSetup, notifierProvider, settingsFunction, viewState, groupProvider,
   * hookFunction, aggregate, networkFunction and listener, so this is where the graph is consumed.
   */
  @Override
  public final AdRequest getAdRequest() {
    return (AdRequest) renderProvider.get();
  }

  /**
   * Reads the field straight from settings on every call; the value is not checked or copied here.
   */
  @Override
  public final AdPolicy getAdPolicy() {
    return settings.adPolicy;
  }

  /**
   * adConfig and renderResult are wrapped with InstanceHolder.ofNullable, the same call used later
   * with a literal null. publisher is used only for authJobFactory at the end, and contentBinding
   * only for contentFactory.
   */
  public RendererComponent(
      AppComponentGraph component,
      AuthManager publisher,
      ResponseSource settings,
      RendererContext context,
      ContentBinding contentBinding,
      AdConfig adConfig,
      RenderResult renderResult) {
    // These three assignments come first because bridge and many later factories read context and
    // settings.
    this.component = component;
    this.context = context;
    this.settings = settings;
    // bridge must exist before executor, dispatcherProvider, timer and every other factory that
    // takes it.
    this.bridge = new Privacy(context);
    this.executor = new ExecutorFactory(bridge, 3);
    // Sources are copied from component into locals so the same reference reaches each consumer;
    // tokenSource, for example, feeds clockProvider, SignalFactory and HookFactory.
    LazyProvider tokenSource = component.tokenSource;
    this.clockProvider = LazyProvider.of(new SupplierFactory(tokenSource, 3));
    this.dispatcherProvider = LazyProvider.of(new DispatcherFactory(bridge, 0));
    Gate gate = component.gate;
    LazyProvider deviceSource = component.deviceSource;
    RuntimeSource runtimeSource = component.runtimeSource;
    LazyProvider flagSource = component.flagSource;
    LazyProvider configSource = component.configSource;
    // Needs dispatcherProvider and executor, so both are assigned above. The same appFactory is
    // later shared with moduleProvider, imageRequestProvider, rendererSetup, assembly,
    // firstPartyRenderer and viewState.
    LazyProvider appFactory =
        LazyProvider.of(new AppModuleFactory(gate, deviceSource, runtimeSource, bridge, dispatcherProvider, executor, flagSource, configSource));

    LazyProvider executorSource = component.executorSource;
    // executorSource reaches compositeProvider twice: directly and through this binding provider.
    LazyProvider executorBindingProvider =
        LazyProvider.of(new ServiceBindingFactory(executorSource, runtimeSource, bridge));
    LazyProvider compositeProvider =
        LazyProvider.of(new CompositeFactory(executorSource, executorBindingProvider));
    // compositeProvider is one of the most reused providers: this adapter goes into the first set,
    // and the same provider also feeds compositeNode, assembly, compositeIndex and several public
    // fields at the end.
    IndexedAdapter compositeAdapter = new IndexedAdapter(compositeProvider, 2);
    // Shared by accountTokenProvider and the aggregate factory.
    GateTokenFactory tokenFactory = new GateTokenFactory(gate, 0);
    this.timer = new TimerFactory(bridge, 1);
    // Shared by accountTokenProvider and aggregate.
    LazyProvider charProvider = LazyProvider.of(CharUtils.INSTANCE);
    HostSource hostSource = component.hostSource;
    // Requires timer, assigned just above. It feeds serviceProvider, tokenKindFactory and
    // firstPartyProvider.
    LazyProvider accountTokenProvider =
        LazyProvider.of(new AccountTokenCreator(gate, tokenFactory, hostSource, timer, charProvider));
    // The same holder is shared by serviceProvider and adConfigState.
    InstanceHolder adConfigHolder = InstanceHolder.ofNullable(adConfig);
    // serviceProvider feeds the first set, the storage set and the group set, through
    // serviceStreamProvider, serviceNodeProvider and serviceAdapterProvider. It also backs the
    // public optionProvider, transformProvider and indexProvider.
    LazyProvider serviceProvider =
        LazyProvider.of(new ServiceFactory3(accountTokenProvider, adConfigHolder, 0));
    LazyProvider serviceStreamProvider =
        LazyProvider.of(new StreamFactory(serviceProvider, 6));
    SettingsSource settingsSource = component.settingsSource;
    LazyProvider layoutSource = component.layoutSource;
    LazyProvider inspectorSource = component.inspectorSource;
    // Takes seven sources, and its adapter goes into the first set.
    LazyProvider signalProvider =
        LazyProvider.of(
            new SignalFactory(
                gate,
                bridge,
                hostSource,
                settingsSource,
                layoutSource,
                tokenSource,
                inspectorSource));
    LazyProvider signalAdapterProvider =
        LazyProvider.of(new IndexedAdapter(signalProvider, 3));
    LazyProvider eventSource = component.eventSource;
    LazyProvider eventComponentProvider =
        LazyProvider.of(new ComponentProvider(eventSource, 2));
    // Depends on appFactory. It feeds moduleHolderProvider in the first set, moduleRelayProvider
    // in the storage set and the public sinkProvider.
    LazyProvider moduleProvider =
        LazyProvider.of(new ModuleFactory(appFactory, deviceSource, gate, 0));
    LazyProvider moduleHolderProvider =
        LazyProvider.of(new ContextHolder2(moduleProvider, 4));
    LazyProvider keySource = component.keySource;
    InstanceHolder bindingsHolder = component.bindingsHolder;
    // keyedProvider is reused by the first set, the handler set (keyedAdapter), the storage set
    // (keyedSinkFactory), authJobFactory and several public fields.
    LazyProvider keyedProvider =
        LazyProvider.of(new KeyedFactory(keySource, bindingsHolder, 0));
    SetElementFactory keyedElementFactory = new SetElementFactory(keyedProvider, 5);
    // Built directly from the settings parameter and added to the first set with addAll.
    ResponseFactory responseFactory = new ResponseFactory(settings, 2);
    // Must be assigned before adStateQueueFactory here and adStateHolder further down.
    this.adStateProvider = LazyProvider.of(new LinkedFactory(
        inspectorSource,
        bridge,
        dispatcherProvider,
        0));
    QueueFactory adStateQueueFactory = new QueueFactory(adStateProvider, 4);
    LazyProvider zoneSource = component.zoneSource;
    GateFactory zoneFactory = new GateFactory(gate, zoneSource, 1);
    LazyProvider zoneExecutorProvider = LazyProvider.of(new ExecutorFactory(zoneFactory, 4));
    LazyProvider measurementSource = component.measurementSource;
    // Built from gate and the measurement source. configNodeProvider here and
    // configTransformProvider at the end both wrap it.
    this.configProvider = LazyProvider.of(new KeyedFactory(gate, measurementSource, 1));
    LazyProvider configNodeProvider = LazyProvider.of(new NodeFactory(configProvider, 7));

    // In every builder in this constructor, the first argument equals the number of add calls and
    // the second the number of addAll calls. Here there are eight add calls and two addAll calls,
    // for keyedElementFactory and responseFactory.
    ProviderSetBuilder firstSetBuilder = ProviderSet.builder(8, 2);
    firstSetBuilder.add(compositeAdapter);
    firstSetBuilder.add(serviceStreamProvider);
    firstSetBuilder.add(signalAdapterProvider);
    firstSetBuilder.add(eventComponentProvider);
    firstSetBuilder.add(moduleHolderProvider);
    firstSetBuilder.addAll(keyedElementFactory);
    firstSetBuilder.addAll(responseFactory);
    firstSetBuilder.add(adStateQueueFactory);
    firstSetBuilder.add(zoneExecutorProvider);
    firstSetBuilder.add(configNodeProvider);
    // The first set is used only through groupFactory.
    ProviderSet firstSet = firstSetBuilder.build();

    // The same groupFactory is passed to both rendererSetup and networkFunction, so both see the
    // first set.
    GroupFactory groupFactory = new GroupFactory(firstSet, 0);
    LazyProvider dispatchSource = component.dispatchSource;
    LazyProvider observerSource = component.observerSource;
    // Not wrapped in LazyProvider; it goes straight into the RendererFactory behind
    // renderProvider.
    RendererBuilderFactory rendererSetup = new RendererBuilderFactory(
        bindingsHolder,
        gate,
        hostSource,
        bridge,
        executor,
        clockProvider,
        appFactory,
        dispatchSource,
        observerSource,
        groupFactory);

    LazyProvider signalsProvider =
        LazyProvider.of(ColorStateListLoader.INSTANCE);
    LazyProvider rendererKindProvider =
        LazyProvider.of(AppPrefs.INSTANCE);

    int mapSizeHint = ProviderMap.sizeHint;
    // LinkedHashMap keeps insertion order, so SIGNALS is iterated before RENDERER; the size
    // argument matches the two entries.
    LinkedHashMap kindMap = CollectionUtils.newLinkedHashMap(2);
    kindMap.put(ComponentKind.SIGNALS, signalsProvider);
    kindMap.put(ComponentKind.RENDERER, rendererKindProvider);
    ProviderMap kindProviders = new ProviderMap(kindMap);

    // Combines accountTokenProvider with the two-entry kind map; the mapped result is added to the
    // handler set with addAll.
    CompositeFactory tokenKindFactory = new CompositeFactory(
        accountTokenProvider,
        kindProviders,
        2);
    LazyProvider tokenKindProvider =
        LazyProvider.of(
            new MappedFactory(
                tokenKindFactory,
                2));

    // Two singleton entries, two add calls and no addAll; the set is passed to
    // imageRequestProvider.
    ProviderSetBuilder defaultSetBuilder = ProviderSet.builder(2, 0);
    defaultSetBuilder.add(SyncScheduler.INSTANCE);
    defaultSetBuilder.add(ActionBarCompat.INSTANCE);
    ProviderSet defaultSet = defaultSetBuilder.build();

    LazyProvider imageRequestProvider = LazyProvider.of(new ImageRequestFactory(
        appFactory,
        defaultSet,
        executorSource,
        3));

    LazyProvider imageJobProvider =
        LazyProvider.of(new JobFactory(imageRequestProvider, 6));

    // A second IndexedAdapter over keyedProvider, separate from anything in the first set, for the
    // handler set.
    IndexedAdapter keyedAdapter = new IndexedAdapter(keyedProvider, 8);
    LazyProvider stringProvider =
        LazyProvider.of(StringHelper.INSTANCE);
    // The string supplier is built in four layers: gate into GateValueFactory, then BinaryFactory
    // with environmentSource, HandlerFactory with settingsSource, and DelegateFactory with
    // stringProvider. environmentFactory is reused later by ModelFactory.
    GateValueFactory gateValueFactory = new GateValueFactory(gate, 2);
    BinaryFactory environmentFactory =
        new BinaryFactory(2, component.environmentSource, gateValueFactory);
    HandlerFactory environmentHandler =
        new HandlerFactory(3, environmentFactory, settingsSource);
    DelegateFactory stringDelegate =
        new DelegateFactory(stringProvider, environmentHandler, 1);
    LazyProvider stringSupplierProvider =
        LazyProvider.of(new SupplierHolder(stringDelegate, 5));

    // Two add calls (imageJobProvider, stringSupplierProvider) and two addAll calls
    // (tokenKindProvider, keyedAdapter).
    ProviderSetBuilder handlerSetBuilder = ProviderSet.builder(2, 2);
    handlerSetBuilder.addAll(tokenKindProvider);
    handlerSetBuilder.add(imageJobProvider);
    handlerSetBuilder.addAll(keyedAdapter);
    handlerSetBuilder.add(stringSupplierProvider);
    ProviderSet handlerSet = handlerSetBuilder.build();

    NotifierFactory notifierFactory = new NotifierFactory(
        handlerSet,
        3);

    // Several classes take their integer first rather than last, including HandlerFactory,
    // BinaryFactory, ValueFactory, QualifierFactory, DependencyProvider, GuardFactory and
    // AdapterFactory, so argument order has to be checked per class. notifierProvider is shared by
    // aggregate, deviceNotifierProvider, both pipelines, rtbRendererRewarded, viewState and
    // renderProvider.
    LazyProvider notifierProvider =
        LazyProvider.of(
            new HandlerFactory(
                6,
                dispatchSource,
                notifierFactory));

    FlagFactory npaFactory = new FlagFactory(
        component.measurementFlags,
        0);

    ProviderFactory5 inspectorServerFactory = new ProviderFactory5(
        inspectorSource,
        0);

    DelegatingProvider deviceTierFactory = new DelegatingProvider(
        configSource,
        0);

    // Three string keys in insertion order; this map is paired with settingsProviders in
    // settingsFunction.
    LinkedHashMap flagMap = CollectionUtils.newLinkedHashMap(3);
    flagMap.put("setAppMeasurementNPA", npaFactory);
    flagMap.put("setInspectorServerData", inspectorServerFactory);
    flagMap.put("SetDeviceTier", deviceTierFactory);
    ProviderMap flagProviders = new ProviderMap(flagMap);

    // Assigned here because cookieFactory on the next line takes it.
    this.deviceProvider = LazyProvider.of(new DependencyProvider(3, context, gate));
    JobFactory cookieFactory = new JobFactory(deviceProvider, 0);
    LazyProvider browserSource = component.browserSource;
    ProviderFactory5 renderInBrowserFactory = new ProviderFactory5(browserSource, 1);
    LazyProvider contentUrlProvider = LazyProvider.of(new JoinFactory(settingsSource, 0));
    LazySettingFactory contentVerticalFactory = new LazySettingFactory(settingsSource, 0);
    GateValueFactory consentConfigFactory = new GateValueFactory(gate, 0);
    ComponentProvider inspectorGestureFactory = new ComponentProvider(inspectorSource, 1);
    GateValueFactory testModeFactory = new GateValueFactory(inspectorSource, 1);
    // The only entry in the settings map built with StaticProvider.of rather than a factory
    // constructor.
    ValueProvider privacyConsentProvider = StaticProvider.of(ClockSource.INSTANCE);
    // The same topicsGate is shared by topicsFactory and listenerFactory.
    DelegatingProvider topicsGate = new DelegatingProvider(gate, 1);
    TimerFactory topicsFactory = new TimerFactory(topicsGate, 0);
    LimitFactory inflightLimitFactory = new LimitFactory(settingsSource, 0);
    CapacityFactory queueCapacityFactory = new CapacityFactory(settingsSource, 0);

    // The capacity of 11 matches the eleven put calls below.
    ProviderMapBuilder settingsMapBuilder = new ProviderMapBuilder(11);
    settingsMapBuilder.put("setCookie", cookieFactory);
    settingsMapBuilder.put("setRenderInBrowser", renderInBrowserFactory);
    settingsMapBuilder.put("contentUrlOptedOutSetting", contentUrlProvider);
    settingsMapBuilder.put("contentVerticalOptedOutSetting", contentVerticalFactory);
    settingsMapBuilder.put("setAppMeasurementConsentConfig", consentConfigFactory);
    settingsMapBuilder.put("setInspectorGesture", inspectorGestureFactory);
    settingsMapBuilder.put("setTestMode", testModeFactory);
    settingsMapBuilder.put("setPrivacyPreservingApiConsent", privacyConsentProvider);
    settingsMapBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsFactory);
    settingsMapBuilder.put("setZenithTotalInflightAdLimit", inflightLimitFactory);
    settingsMapBuilder.put("setZenithDefaultQueueCapacity", queueCapacityFactory);
    ProviderMap settingsProviders = settingsMapBuilder.build();

    // Pairs the flag map with the settings map; the result is passed to RendererFactory.
    FunctionFactory settingsFunction = new FunctionFactory(
        flagProviders,
        settingsProviders,
        0);

    // Each cast throws ClassCastException if the component field is not a ValueProvider.
    CallbackFactory callbackWrap = new CallbackFactory(
        (ValueProvider) component.callbackSource,
        (ValueProvider) component.queueSource,
        (ValueProvider) measurementSource,
        1);

    // Assigned before contentFactory, which takes it.
    this.listener = LazyProvider.of(new HandlerFactory(0, context, dispatcherProvider));
    ContentFactory contentFactory = new ContentFactory(
        contentBinding,
        executorSource,
        callbackWrap,
        listener,
        observerSource,
        0);
    // contentProvider is shared by clientProvider, batch, viewState and recursiveRenderer.
    LazyProvider contentProvider = LazyProvider.of(contentFactory);

    // Shared by gateRuntimeIndex in the storage set and by assembly.
    LazyProvider gateRuntimeProvider =
        LazyProvider.of(new GateFactory(gate, runtimeSource, 2));
    IndexFactory gateRuntimeIndex = new IndexFactory(gateRuntimeProvider, 11);

    // The next five objects go into the storage set further down.
    LazyProvider serviceNodeProvider = LazyProvider.of(new NodeFactory(serviceProvider, 5));
    LazyProvider moduleRelayProvider = LazyProvider.of(new RelayFactory(moduleProvider, 1));
    SinkFactory keyedSinkFactory = new SinkFactory(keyedProvider, 5);
    QueryFactory settingsQueryFactory = new QueryFactory(settings, 0);
    ContextHolder2 adStateHolder = new ContextHolder2(adStateProvider, 5);
    // Pairs deviceProvider with notifierProvider; its only consumer is aggregate.
    LazyProvider deviceNotifierProvider =
        LazyProvider.of(new BinaryFactory(1, deviceProvider, notifierProvider));
    LazyProvider bidSource = component.bidSource;
    LazyProvider auctionSource = component.auctionSource;
    // bidSource reaches the adapter set twice: through this binder and bidQualifier, and directly
    // through bidDispatchQualifier.
    BinderFactory bidBinder = new BinderFactory(bidSource, bridge, gate, auctionSource);
    QualifierFactory bidQualifier = new QualifierFactory(6, bidBinder, dispatchSource);

    FlagFactory gateFlagFactory = new FlagFactory(gate, 2);
    JobQueueFactory gateJobQueue = new JobQueueFactory(gateFlagFactory, dispatchSource, 5);
    LazyProvider requestSource = component.requestSource;
    LoaderFactory requestLoader = new LoaderFactory(
        requestSource,
        layoutSource,
        component.extraSource,
        0);
    FunctionFactory requestFunction = new FunctionFactory(requestLoader, dispatchSource, 7);
    HostFactory gateHostFactory = new HostFactory(gate, 2);
    ValueFactory gateHostValue = new ValueFactory(4, dispatchSource, gateHostFactory);
    // adapterContext is shared by every adapter/config pair that follows: format, extension,
    // network, cache, mediation, switch, level, display and group.
    LazyProvider adapterContext = component.adapterContext;
    RecordFactory formatRecord = new RecordFactory(
        component.formatAdapter,
        component.formatAdapterConfig,
        adapterContext,
        4,
        false);
    TaskFactory extensionTask = new TaskFactory(
        component.extensionAdapter,
        component.extensionAdapterConfig,
        adapterContext,
        dispatchSource,
        2);
    ViewFactory networkView = new ViewFactory(
        component.networkAdapter,
        component.networkAdapterConfig,
        adapterContext,
        dispatchSource,
        4);
    QualifierFactory bidDispatchQualifier = new QualifierFactory(
        7,
        bidSource,
        dispatchSource);
    EntryFactory cacheEntry = new EntryFactory(
        component.cacheAdapter,
        component.cacheAdapterConfig,
        adapterContext,
        dispatchSource,
        4);
    DelegateFactory customAdapterDelegate = new DelegateFactory(
        component.customAdapterSource,
        dispatchSource,
        2);
    LogFactory mediationLog = new LogFactory(
        component.mediationAdapterSource,
        adapterContext,
        dispatchSource,
        1);
    SupplierFactory adapterKeySupplier = new SupplierFactory(component.adapterKeySource, 2);
    AdapterFactory adapterKeyFactory = new AdapterFactory(
        5,
        adapterKeySupplier,
        dispatchSource);

    UpdateFactory zoneUpdate = new UpdateFactory(
        zoneSource,
        gate,
        1);
    CompositeFactory zoneComposite = new CompositeFactory(
        zoneUpdate,
        dispatchSource,
        3);
    FlagFactory dispatchFlag = new FlagFactory(
        dispatchSource,
        1);

    GateValueFactory browserValue = new GateValueFactory(browserSource, 3);
    EventFactory browserEvent = new EventFactory(
        browserValue,
        dispatchSource,
        4);

    QuadFactory switchAdapterFactory = new QuadFactory(
        component.switchAdapter,
        component.switchAdapterConfig,
        adapterContext,
        dispatchSource);
    ComponentProvider gateComponent = new ComponentProvider(gate, 3);
    ValueFactory gateComponentValue = new ValueFactory(5, dispatchSource, gateComponent);
    InstanceHolder renderResultHolder = InstanceHolder.ofNullable(renderResult);
    ExecutorFactory renderResultFactory = new ExecutorFactory(renderResultHolder, 5);
    BinaryFactory renderResultBinary = new BinaryFactory(4, dispatchSource, renderResultFactory);
    // ServiceBindingFactory is called here with bridge first, unlike the earlier call that passes
    // executorSource, runtimeSource and then bridge.
    ServiceBindingFactory analyticsBinding =
        new ServiceBindingFactory(bridge, component.analyticsSource, executor);
    PipeFactory analyticsPipe = new PipeFactory(analyticsBinding, dispatchSource, 5);
    SingleFactory dispatchSingle = new SingleFactory(dispatchSource, 0);
    DefaultFactory inspectorDefault = new DefaultFactory(inspectorSource, 3);
    HandlerFactory inspectorHandler = new HandlerFactory(5, inspectorDefault, dispatchSource);
    Wrapper bridgeWrapper = new Wrapper(bridge, 4);
    ChainFactory bridgeChain = new ChainFactory(bridgeWrapper, dispatchSource, 2);
    HandlerFactory viewHandler = new HandlerFactory(4, bridge, component.viewSource);
    ValueFactory viewValue = new ValueFactory(3, dispatchSource, viewHandler);
    LoaderFactory levelLoader = new LoaderFactory(
        component.levelAdapter,
        component.levelAdapterConfig,
        adapterContext,
        1);
    LogFactory hostLog = new LogFactory(gate, bridge, hostSource, 2);
    BinaryFactory hostLogBinary = new BinaryFactory(5, dispatchSource, hostLog);
    WindowFactory displayWindow = new WindowFactory(
        component.displayAdapter,
        component.displayAdapterConfig,
        adapterContext,
        dispatchSource,
        3);
    DefaultFactory gateDefault = new DefaultFactory(gate, 2);
    FunctionFactory gateFunction = new FunctionFactory(gateDefault, gate, 8);
    KeyFactory groupKey = new KeyFactory(
        component.groupAdapter,
        component.groupAdapterConfig,
        adapterContext,
        dispatchSource,
        1);
    LimitFactory gateLimit = new LimitFactory(gate, 2);
    DependencyProvider gateLimitDependency = new DependencyProvider(5, gateLimit, dispatchSource);
    // compositeNode is shared by assembly and clientProvider.
    NodeFactory compositeNode = new NodeFactory(compositeProvider, 1);
    LazyProvider userSource = component.userSource;
    LazyProvider backgroundSource = component.backgroundSource;
    LazyProvider cacheStore = component.cacheStore;
    // Takes compositeProvider both directly and through compositeNode, along with
    // gateRuntimeProvider, appFactory and cacheStore.
    AssemblyFactory assembly = new AssemblyFactory(
        gate,
        compositeNode,
        userSource,
        compositeProvider,
        gateRuntimeProvider,
        bridge,
        appFactory,
        backgroundSource,
        cacheStore);
    NativeFactory nativeFactory = new NativeFactory(executorSource, bridge, cacheStore);

    // dispatchers is assigned here, just before dispatcherJoin reads it.
    ProviderSetBuilder dispatcherSetBuilder = ProviderSet.builder(1, 0);
    dispatcherSetBuilder.add(executor);
    this.dispatchers = dispatcherSetBuilder.build();
    JoinFactory dispatcherJoin = new JoinFactory(dispatchers, 2);
    DirectFactory contextDirect = new DirectFactory(context, 6);
    InvokerFactory contextInvoker = new InvokerFactory(contextDirect, 7);
    StateFactory adConfigState = new StateFactory(adConfigHolder, 0);
    EventFactory runtimeEvent = new EventFactory(bridge, runtimeSource, 3);
    LazyProvider remoteProvider =
        LazyProvider.of(new RemoteFactory(flagSource, gate, bridge, cacheStore));
    GuardFactory remoteGuard = new GuardFactory(1, remoteProvider, dispatchSource);
    // Shared by compound and requestPipe.
    LazyProvider requestJoinProvider = LazyProvider.of(new JoinFactory(requestSource, 1));
    CompoundFactory compound = new CompoundFactory(
        dispatchSource,
        executor,
        component.timeoutSource,
        deviceProvider,
        bridge,
        requestJoinProvider,
        requestSource,
        component.versionSource);
    OptionFactory dispatcherOption = new OptionFactory(dispatcherProvider, 6);
    LinkedFactory auctionLink = new LinkedFactory(gate, auctionSource, dispatchSource, 2);
    ListenerFactory listenerFactory = new ListenerFactory(
        settingsSource,
        gate,
        dispatchSource,
        topicsGate,
        bridge,
        hostSource);

    // Forty-one entries: thirty-nine add calls and two addAll calls, for dispatchSingle and
    // gateFunction.
    ProviderSetBuilder adapterSetBuilder = ProviderSet.builder(39, 2);
    adapterSetBuilder.add(bidQualifier);
    adapterSetBuilder.add(gateJobQueue);
    adapterSetBuilder.add(requestFunction);
    adapterSetBuilder.add(gateHostValue);
    adapterSetBuilder.add(formatRecord);
    adapterSetBuilder.add(extensionTask);
    adapterSetBuilder.add(networkView);
    adapterSetBuilder.add(bidDispatchQualifier);
    adapterSetBuilder.add(cacheEntry);
    adapterSetBuilder.add(customAdapterDelegate);
    adapterSetBuilder.add(mediationLog);
    adapterSetBuilder.add(adapterKeyFactory);
    adapterSetBuilder.add(zoneComposite);
    adapterSetBuilder.add(dispatchFlag);
    adapterSetBuilder.add(browserEvent);
    adapterSetBuilder.add(switchAdapterFactory);
    adapterSetBuilder.add(gateComponentValue);
    adapterSetBuilder.add(renderResultBinary);
    adapterSetBuilder.add(analyticsPipe);
    adapterSetBuilder.addAll(dispatchSingle);
    adapterSetBuilder.add(inspectorHandler);
    adapterSetBuilder.add(bridgeChain);
    adapterSetBuilder.add(viewValue);
    adapterSetBuilder.add(levelLoader);
    adapterSetBuilder.add(hostLogBinary);
    adapterSetBuilder.add(displayWindow);
    adapterSetBuilder.addAll(gateFunction);
    adapterSetBuilder.add(groupKey);
    adapterSetBuilder.add(gateLimitDependency);
    adapterSetBuilder.add(assembly);
    adapterSetBuilder.add(nativeFactory);
    adapterSetBuilder.add(dispatcherJoin);
    adapterSetBuilder.add(contextInvoker);
    adapterSetBuilder.add(adConfigState);
    adapterSetBuilder.add(runtimeEvent);
    adapterSetBuilder.add(remoteGuard);
    // The only entry in this set taken straight from the parent graph rather than built in this
    // constructor.
    adapterSetBuilder.add(component.extraAdapterFactory);
    adapterSetBuilder.add(compound);
    adapterSetBuilder.add(dispatcherOption);
    adapterSetBuilder.add(auctionLink);
    adapterSetBuilder.add(listenerFactory);
    ProviderSet adapterSet = adapterSetBuilder.build();

    // Wraps the adapter set with gate and clockProvider; aggregate is its only consumer.
    LayerFactory adapterLayer = new LayerFactory(
        gate,
        adapterSet,
        clockProvider,
        4);

    // Shared by windowIndexProvider and the public windowUnitProvider.
    LazyProvider windowProvider = LazyProvider.of(
        new WindowFactory(
            executorSource,
            backgroundSource,
            bridge,
            dispatcherProvider,
            0));

    LazyProvider windowIndexProvider = LazyProvider.of(new IndexFactory(windowProvider, 4));

    // A set with one addAll entry and no add entries, wrapped next by WrappedSetFactory.
    ProviderSetBuilder windowSetBuilder = ProviderSet.builder(0, 1);
    windowSetBuilder.addAll(windowIndexProvider);
    ProviderSet windowSet = windowSetBuilder.build();

    LazyProvider windowSetProvider = LazyProvider.of(new WrappedSetFactory(windowSet, 1));

    // Four inputs are cast to ValueProvider and throw ClassCastException otherwise. The same
    // aggregate is passed to model and to RendererFactory, so both share one instance.
    AggregateFactory aggregate = new AggregateFactory(
        notifierProvider,
        (ValueProvider) hostSource,
        (ValueProvider) component.idleSource,
        tokenFactory,
        (ValueProvider) component.jobSource,
        deviceNotifierProvider,
        (ValueProvider) settingsSource,
        charProvider,
        adapterLayer,
        bridge,
        windowSetProvider);

    ModelFactory model = new ModelFactory(
        gate,
        aggregate,
        stringProvider,
        environmentFactory,
        settingsSource);

    // Shared by modelSinkProvider in the storage set and the public modelIndexProvider.
    LazyProvider modelProvider = LazyProvider.of(new QualifierFactory(
        5,
        model,
        settingsSource));
    LazyProvider modelSinkProvider = LazyProvider.of(new SinkFactory(
        modelProvider,
        6));

    // Five add calls and two addAll calls, for keyedSinkFactory and settingsQueryFactory.
    ProviderSetBuilder storageSetBuilder = ProviderSet.builder(5, 2);
    storageSetBuilder.add(gateRuntimeIndex);
    storageSetBuilder.add(serviceNodeProvider);
    storageSetBuilder.add(moduleRelayProvider);
    storageSetBuilder.addAll(keyedSinkFactory);
    storageSetBuilder.addAll(settingsQueryFactory);
    storageSetBuilder.add(adStateHolder);
    storageSetBuilder.add(modelSinkProvider);
    ProviderSet storageSet = storageSetBuilder.build();

    this.storageProvider = LazyProvider.of(new QualifierFactory(
        1,
        settings,
        storageSet));

    // Shared by clientProvider and recursiveRenderer.
    SlotKeyFactory slotKey = new SlotKeyFactory(
        context,
        2);

    this.loggerProvider = LazyProvider.of(SimpleFactory.INSTANCE);
    this.clientProvider = LazyProvider.of(new ClientFactory(
        contentProvider,
        hostSource,
        compositeNode,
        userSource,
        gate,
        slotKey,
        loggerProvider,
        executorSource,
        flagSource));

    // Wraps this before the constructor finishes. eventProvider, renderProvider and the fields
    // assigned at the end are still null until it returns. The same holder goes to graph,
    // contextLink, deviceService and firstPartyRenderer.
    InstanceHolder componentHolder = InstanceHolder.of(this);
    LazyProvider contextSource = component.contextSource;
    // graph and contextLink take the same three inputs; graph feeds the session pipeline and
    // contextLink the rewarded pipeline.
    GraphFactory graph = new GraphFactory(deviceProvider, contextSource, componentHolder, 1);
    LazyProvider rendererSettings = component.rendererSettings;
    PipelineFactory sessionPipeline =
        new PipelineFactory(notifierProvider, rendererSettings, component.sessionSource, graph);
    LinkedFactory contextLink = new LinkedFactory(deviceProvider, contextSource, componentHolder);
    PipelineFactory rewardedPipeline =
        new PipelineFactory(notifierProvider, rendererSettings, component.rewardedSource, contextLink);
    // Combines both pipelines; it is the only renderer added to the map with put rather than
    // putProvider.
    ThirdPartyRendererFactory thirdPartyRenderer =
        new ThirdPartyRendererFactory(sessionPipeline, rewardedPipeline, bridge);
    ServiceFactory3 deviceService = new ServiceFactory3(deviceProvider, componentHolder, 1);
    PipeFactory requestPipe = new PipeFactory(requestJoinProvider, requestSource, 4);
    ViewFactory rtbRendererRewarded =
        new ViewFactory(notifierProvider, rendererSettings, deviceService, requestPipe, 3);
    // Assigned here, right before firstPartyProvider, which takes it.
    this.eventProvider = LazyProvider.of(new EventStreamFactory(gate, dispatchSource, clockProvider));
    LazySettingFactory linkFactory = new LazySettingFactory(component.linkSource, 1);
    LazyProvider policySource = component.policySource;
    // A second AggregateFactory with eleven inputs, separate from aggregate above.
    LazyProvider firstPartyProvider = LazyProvider.of(new AggregateFactory(
        deviceProvider,
        flagSource,
        eventProvider,
        hostSource,
        component.overlaySource,
        accountTokenProvider,
        linkFactory,
        policySource,
        component.quotaSource,
        measurementSource,
        component.nativeSource));
    FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(
        deviceProvider,
        hostSource,
        bridge,
        contextSource,
        componentHolder,
        firstPartyProvider,
        policySource,
        appFactory,
        measurementSource);
    TransportFactory transport = new TransportFactory(context, 3);
    RequestFactory rendererRequest = new RequestFactory(settings, 1);
    RecursiveRendererFactory recursiveRenderer = new RecursiveRendererFactory(
        bindingsHolder,
        transport,
        rendererRequest,
        slotKey,
        contentProvider,
        listener);

    // The capacity of 4 matches the four renderer keys. The map reaches batch and viewState
    // through the same rendererMapProvider.
    ProviderMapBuilder rendererMapBuilder = ProviderMap.builder(4);
    rendererMapBuilder.put("ThirdPartyRenderer", thirdPartyRenderer);
    rendererMapBuilder.putProvider("RtbRendererRewarded", rtbRendererRewarded);
    rendererMapBuilder.putProvider("FirstPartyRenderer", firstPartyRenderer);
    rendererMapBuilder.putProvider("RecursiveRenderer", recursiveRenderer);
    ProviderMap rendererMap = rendererMapBuilder.build();
    LazyProvider rendererMapProvider = LazyProvider.of(new DirectFactory(rendererMap, 3));

    // batch is consumed only by viewState.
    BatchFactory batch = new BatchFactory(
        gate,
        clockProvider,
        dispatchSource,
        rendererMapProvider,
        contentProvider,
        clientProvider);
    ViewStateFactory viewState = new ViewStateFactory(
        gate,
        notifierProvider,
        contentProvider,
        storageProvider,
        clientProvider,
        observerSource,
        rendererMapProvider,
        dispatchSource,
        listener,
        clockProvider,
        batch,
        appFactory);

    // The two-entry group set feeds groupProvider, a GroupFactory separate from groupFactory,
    // which wraps the first set.
    IndexFactory compositeIndex = new IndexFactory(compositeProvider, 3);
    LazyProvider serviceAdapterProvider = LazyProvider.of(new IndexedAdapter(serviceProvider, 6));
    ProviderSetBuilder groupSetBuilder = ProviderSet.builder(2, 0);
    groupSetBuilder.add(compositeIndex);
    groupSetBuilder.add(serviceAdapterProvider);
    ProviderSet groupSet = groupSetBuilder.build();
    LazyProvider groupProvider = LazyProvider.of(new GroupFactory(groupSet, 2));

    // A holder over a literal null, passed to RendererFactory.
    InstanceHolder emptyHolder = InstanceHolder.ofNullable(null);
    DefaultFactory networkDefault = new DefaultFactory(gate, 1);
    HostFactory windowHost = new HostFactory(component.windowSource, 1);
    // hook is shared by hookFunction and deviceChain.
    HookFactory hook = new HookFactory(
        gate,
        component.keyStore,
        windowHost,
        component.appSource,
        tokenSource,
        component.webSource);
    FunctionFactory hookFunction = new FunctionFactory(networkDefault, hook, 6);
    ContextHolder2 deviceHolder = new ContextHolder2(deviceProvider, 6);
    ChainFactory deviceChain = new ChainFactory(deviceHolder, hook, 1);
    NetworkFactory networkFactory = new NetworkFactory(
        gate,
        bridge,
        deviceChain,
        dispatchSource,
        stringProvider,
        clockProvider);
    // A single entry keyed Network, wrapped in ValueMap rather than ProviderMap and then paired
    // with groupFactory.
    LinkedHashMap networkEntries = CollectionUtils.newLinkedHashMap(1);
    networkEntries.put("Network", networkFactory);
    ValueMap networkMap = new ValueMap(networkEntries);
    FunctionFactory networkFunction = new FunctionFactory(networkMap, groupFactory, 5);
    // Takes eleven inputs and is the last object of the renderer graph; getAdRequest reads it.
    this.renderProvider = LazyProvider.of(new RendererFactory(
        rendererSetup,
        bridge,
        notifierProvider,
        settingsFunction,
        viewState,
        groupProvider,
        emptyHolder,
        hookFunction,
        aggregate,
        networkFunction,
        listener));

    // From here on, each factory is assigned to a public field; none of them feeds the objects
    // built above.
    this.keyIndexFactory = new IndexWrapper(keyedProvider, 6);
    this.localFactory = new LocalFactory(0);
    this.transformFactory = new TransformFactory(compositeProvider, 1);
    this.streamFactory = new StreamFactory(keyedProvider, 7);
    this.settingsWrapper = new Wrapper(settings, 1);
    LazyProvider defaultsProvider = LazyProvider.of(DefaultsFactory.INSTANCE);
    this.defaultsAdapter = new IndexedAdapter(defaultsProvider, 5);
    this.contextInjector = new ContextInjector(context);
    this.settingsSupplier = new SupplierHolder(settings, 1);
    this.nodeFactory = new NodeFactory(compositeProvider, 0);
    this.optionProvider = LazyProvider.of(new OptionFactory(serviceProvider, 3));
    this.keyedOptionFactory = new OptionFactory(keyedProvider, 4);
    this.requestFactory = new RequestFactory(settings, 0);
    this.basicFactory = new BasicFactory(3);
    this.elementFactory = new SetElementFactory(compositeProvider, 0);
    this.transformProvider = LazyProvider.of(new TransformFactory(serviceProvider, 4));
    this.keyedNodeFactory = new NodeFactory(keyedProvider, 6);
    this.pageFactory = new PageFactory(settings, 0);
    this.genericFactory = new GenericFactory(2);
    this.variantFactory = new VariantFactory(2);
    this.queryFactory = new QueryFactory(settings, 1);
    this.assemblyOptionProvider = LazyProvider.of(new OptionFactory(compositeProvider, 0));
    this.windowUnitProvider = LazyProvider.of(new UnitFactory(windowProvider, 2));
    this.indexProvider = LazyProvider.of(new IndexFactory(serviceProvider, 10));
    this.sinkProvider = LazyProvider.of(new SinkFactory(moduleProvider, 3));
    // The only use of publisher; this JobFactory constructor takes two objects, unlike the
    // int-taking calls above.
    this.authJobFactory = new JobFactory(publisher, keyedProvider);
    this.mappedFactory = new MappedFactory(settings, 1);
    this.markerFactory = new MarkerFactory(settings);
    this.configTransformProvider = LazyProvider.of(new TransformFactory(configProvider, 6));
    this.modelIndexProvider = LazyProvider.of(new IndexWrapper(modelProvider, 7));
    TransformFactory keyedTransform = new TransformFactory(keyedProvider, 5);
    PageFactory settingsPage = new PageFactory(settings, 1);
    // Two addAll calls and no add calls; the set is wrapped by WrappedSetFactory for
    // wrappedSetProvider.
    ProviderSetBuilder pageSetBuilder = ProviderSet.builder(0, 2);
    pageSetBuilder.addAll(keyedTransform);
    pageSetBuilder.addAll(settingsPage);
    ProviderSet pageSet = pageSetBuilder.build();
    this.wrappedSetProvider = LazyProvider.of(new WrappedSetFactory(pageSet, 0));
    this.namedFactory = new NamedFactory(settings, 0);
    this.defaultWrapper = new DefaultWrapper(1);
    this.settingsKeyFactory = new SlotKeyFactory(settings, 3);
    LookupFactory settingsLookup = new LookupFactory(settings, 3);
    // One addAll call; the set is wrapped by SetWrapperFactory for lookupSetProvider.
    ProviderSetBuilder lookupSetBuilder = ProviderSet.builder(0, 1);
    lookupSetBuilder.addAll(settingsLookup);
    ProviderSet lookupSet = lookupSetBuilder.build();
    this.lookupSetProvider = LazyProvider.of(new SetWrapperFactory(lookupSet, 2));
    this.utilityFactory = new UtilityFactory(1);
    this.outputFactory = new OutputFactory(0);
  }
}
