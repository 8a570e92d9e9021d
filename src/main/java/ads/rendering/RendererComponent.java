/*
 * Wires a large graph of provider objects in one constructor pass and keeps many of them in public
 * fields. Its inputs are the RendererModule sources, the constructor arguments and providers it
 * has already built. initSignals runs first and fills the non-final fields that the constructor
 * reads next. The constructor then builds the signals provider, a command and settings bundle, a
 * 44-entry set of request bindings that feeds a RendererDispatch, the coordinator and registry, a
 * lifecycle-keyed set, string-keyed renderer maps and the network, read and scan pieces. These
 * converge on loaderAssemblyProvider, after which initProviders builds the remaining fields from
 * providers assigned earlier. Beyond two null checks in initSignals the class makes no decisions,
 * so correctness rests on each object being created after every object it receives.
 */
package ads.rendering;

import ads.binding.MultiProvider;
import ads.util.ProviderUtil;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Public final fields are assigned in the constructor, while the non-final ones are written by
 * initSignals or initProviders; after construction nothing here reassigns either kind.
 */
public final class RendererComponent {
    /**
     * This field and the others up to lifecycleScope2 are assigned inside helper methods, which
     * Java does not allow for final fields. They therefore stay mutable and read as null until
     * initSignals or initProviders has run.
     */
    public ValueProvider sessionValue3;
    public Provider clockTaskWrap17;
    public MappedProvider poolMapped5;
    public ScopedProvider lifecycleScope5;
    public ScopedProvider lifecycleScope11;
    public ConstantProvider constant1;
    public ConstantProvider constant3;
    public ScopedProvider lifecycleScope14;
    public Provider sessionDelayed4;
    public Provider connectorValue7;
    public Provider clockTaskMapped19;
    public Provider cookieWrap24;
    public KeyedProvider poolKeyed;
    public ScopedProvider lifecycleScope7;
    public ScopedProvider lifecycleScope0;
    public Provider registryMapped15;
    public MappedProvider poolMapped3;
    public ScopedProvider lifecycleScope13;
    public Provider scopedSet;
    public ScopedProvider lifecycleScope1;
    public ConstantProvider constant4;
    public ScopedProvider lifecycleScope4;
    public AppHostProvider appHostProvider;
    public Provider queueProvider;
    public Provider appHostMapped;
    public Provider signalsSetupProvider;
    /**
     * Set by initSignals and read only at the end of the constructor, where it becomes the first
     * argument of LoaderAssembly.
     */
    public RendererFactory rendererFactory;
    public SignalsFactory signalsFactory;
    public Provider jobQueue;
    public Provider rendererTaskProvider;
    public Provider signalsSourceProvider;
    public Provider rendererSourceProvider;
    public Provider selectorProvider;
    public Provider stageProvider;
    public Provider poolProvider;
    public MappedProvider poolMapped6;
    public Provider registrySourceProvider;
    /**
     * Shared between the registry chain built in initSignals and the RendererRegistry the
     * constructor builds later.
     */
    public RegistryStage registryStage;
    public Provider registryEntryProvider;
    public ProviderSet signalsSet;
    public MappedProvider poolMapped4;
    public ScopedProvider lifecycleScope2;
    /**
     * A field initializer runs before the constructor body, so this already refers to the instance
     * when selfProvider wraps it partway through construction.
     */
    public final RendererComponent self = this;
    /**
     * Assigned first because initSignals reads this.module for its sources, and nearly every later
     * step passes it to a static RendererModule accessor.
     */
    public final RendererModule module;
    public final RendererContext rendererContext;
    public final Provider signalsProvider;
    public final Provider hostServiceProvider;
    public final ObserverFactory observerFactory;
    public final ProviderBundle providerBundle;
    public final Provider hostConfigProvider;
    public final Provider chainProvider;
    public final Provider counterProvider;
    public final CoreHolder coreHolder;
    public final OptionalProvider clockProvider;
    public final Provider clockTaskProvider;
    public final Provider clockTaskMapped16;
    public final Provider cookieProvider;
    public final Provider cookieMapped23;
    public final MappedProvider poolMapped0;
    public final ScopedProvider lifecycleScope3;
    public final Provider hostDataProvider;
    public final MappedProvider hostDataMapped9;
    public final MapHolder mapHolder;
    public final Provider mapHolderProvider;
    public final Provider signalsServiceProvider;
    public final CombineProvider topicsBinding;
    public final ContextProvider contextProvider;
    public final ZipProvider reportBinding;
    public final CombineProvider signalsBinding;
    public final ZipProvider observerBinding;
    public final ZipProvider responseBinding;
    public final CombineProvider callbackBinding;
    public final ZipProvider reportProviderBinding;
    public final ZipProvider delayBinding;
    public final ZipProvider eventBinding;
    public final ZipProvider stateBinding;
    public final MappedProvider executorMapped26;
    public final ZipProvider counterBinding;
    public final MappedProvider executorMapped25;
    public final ZipProvider timerBinding;
    public final CombineProvider metricsBinding;
    public final ZipProvider loggingBinding;
    public final ZipProvider policyBinding;
    public final Provider sessionProvider;
    public final Provider connectorProvider;
    /**
     * Takes the dispatch over the request bindings set and the connector set, and is itself handed
     * to the RendererRegistry and to LoaderAssembly.
     */
    public final RendererCoordinator coordinator;
    public final Provider rendererRegistryProvider;
    public final Provider lifecycleKeyedProvider;
    public final Provider rendererPoolProvider;
    public final Provider contextQueueProvider;
    public final Provider flagPoolProvider;
    /**
     * Last and widest object in the graph, gathering the router binder, loader set, signal router,
     * coordinator, bundle binder, scan router and read provider.
     */
    public final Provider loaderAssemblyProvider;
    public final MappedProvider poolMapped1;
    public final FlagProvider flags;
    public final ValueProvider sessionValue2;
    public final WrapProvider poolWrap;
    public final ScopedProvider lifecycleScope6;
    public final AppHostBinding appHostBinding;
    public final ValueProvider sessionValue1;
    public final Provider clockTaskMapped15;
    public final LifecycleBinding lifecycleBinding;
    public final ScopedProvider lifecycleScope8;
    public final MappedProvider hostDataMapped7;
    public final ConstantProvider constant2;
    /**
     * Wraps a one-entry set holding lifecycleScope9 and is the final assignment the constructor
     * makes.
     */
    public final Provider lifecycleSet;

    /**
     * Builds the graph strictly in dependency order, with every object created after the objects
     * it is given. clock and network may be null, because both are wrapped with
     * OptionalProvider.ofNullable. componentContext is read once, for ModuleScope, and
     * scopeContext is read only through initProviders.
     */
    public RendererComponent(RendererModule module,
                             ComponentContext componentContext,
                             RendererContext rendererContext,
                             ScopeContext scopeContext,
                             Lifecycle lifecycle,
                             AppHost appHost,
                             Settings settings,
                             Clock clock,
                             Network network) {
        this.module = module;
        this.rendererContext = rendererContext;
        // Must run before the constructor reads any of signalsSet, appHostProvider, appHostMapped,
        // signalsSetupProvider, rendererTaskProvider, poolProvider, jobQueue, queueProvider,
        // registrySourceProvider, registryStage, rendererFactory or signalsFactory. Those fields
        // are non-final, so an earlier read would give null instead of a compile error.
        initSignals(appHost);
        ProviderSet signals = this.signalsSet;
        // signalsSet only holds values once initSignals has run; the wrapper becomes the second
        // input of the zipped signals provider below.
        RendererSetWrapper signalsWrapper = new RendererSetWrapper(signals);
        // One executor reference is handed to executorTask, observerLoader, firstPartyTask and
        // networkLoader.
        ExecutorRef executor = MapFactory.EXECUTOR;
        Provider signalsSource = module.signalsSource;
        // The signals provider is reused by signalsServiceProvider, the coordinator, both
        // third-party adapters, the router binder, the scan router and the read provider.
        this.signalsProvider = Providers.lazy(new ZipProvider(signalsSource, signalsWrapper, 20));
        LogHolder logSource = module.logSource;
        ProxyProvider appMeasurementNpa = new ProxyProvider(logSource, 15, null);
        Provider uiSource = module.uiSource;
        ProxyProvider inspectorServerData = new ProxyProvider(uiSource, 12, null);
        // Sized for its two entries; as a LinkedHashMap it yields setAppMeasurementNPA before
        // setInspectorServerData when iterated.
        LinkedHashMap commandMap = MapFactory.linkedMap(2);
        commandMap.put("setAppMeasurementNPA", appMeasurementNpa);
        commandMap.put("setInspectorServerData", inspectorServerData);
        ProviderMap commands = new ProviderMap(commandMap);
        ContextHandle schedulerSource = module.schedulerSource;
        // Built early because setCookie, mapHolder, several binders, both third-party bindings,
        // the flag pool, rendererPoolProvider and SignalLookup all take this provider.
        this.hostServiceProvider = Providers.lazy(new ServiceProvider(appHost, schedulerSource, 1));
        // Proxies hostServiceProvider, so it has to follow the assignment just above it.
        ProxyProvider setCookie = new ProxyProvider(this.hostServiceProvider, 16, null);
        Provider uiBridgeSource = module.uiBridgeSource;
        ProxyProvider renderInBrowser = new ProxyProvider(uiBridgeSource, 14, null);
        Holder topicsSource = module.topicsSource;
        // Only the URL setting goes through Providers.lazy; the vertical setting, which proxies
        // the same topicsSource, is used as is.
        Provider contentUrlOptedOut = Providers.lazy(new ProxyProvider(topicsSource, 8, null));
        ProxyProvider contentVerticalOptedOut = new ProxyProvider(topicsSource, 9, null);
        ProxyProvider consentConfig = new ProxyProvider(schedulerSource, 13, null);
        Provider signalsZip = this.signalsProvider;
        ProxyProvider inspectorGesture = new ProxyProvider(uiSource, 10, null);
        Provider hostService = this.hostServiceProvider;
        ProxyProvider testMode = new ProxyProvider(uiSource, 17, null);
        // Unlike the other settings this one has no module source and is built from
        // Defaults.EMPTY_PROVIDER.
        Provider privacyConsent = ProviderWrappers.wrap(Defaults.EMPTY_PROVIDER);
        // Kept as a field because observerLoader also receives it further down, alongside the
        // topics proxy built from it here.
        this.observerFactory = new ObserverFactory(schedulerSource);
        ProxyProvider topicsApi = new ProxyProvider(this.observerFactory, 11, null);
        // Nine put calls follow, one per setting name, matching the size passed to the builder.
        MapBuilder settingsBuilder = new MapBuilder(9);
        settingsBuilder.put("setCookie", setCookie);
        settingsBuilder.put("setRenderInBrowser", renderInBrowser);
        settingsBuilder.put("contentUrlOptedOutSetting", contentUrlOptedOut);
        settingsBuilder.put("contentVerticalOptedOutSetting", contentVerticalOptedOut);
        settingsBuilder.put("setAppMeasurementConsentConfig", consentConfig);
        settingsBuilder.put("setInspectorGesture", inspectorGesture);
        settingsBuilder.put("setTestMode", testMode);
        settingsBuilder.put("setPrivacyPreservingApiConsent", privacyConsent);
        settingsBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsApi);
        ProviderMap settingMap = settingsBuilder.build();
        // Pairs the two commands with the nine settings; the bundle is read again only when
        // LoaderAssembly is built.
        this.providerBundle = new ProviderBundle(commands, settingMap);
        Provider settingsSource = module.settingsSource;
        Provider appSource = module.appSource;
        Provider consentSource = module.consentSource;
        // The argument order differs from the order of the locals: consent first, then settings,
        // then app.
        ConfigBundle configBundle = new ConfigBundle(consentSource, settingsSource, appSource);
        Provider appHostMapped = this.appHostMapped;
        // Reads appHostMapped set by initSignals, and must come before chainProvider, which takes
        // this provider as an argument.
        this.hostConfigProvider = Providers.lazy(new ServiceProvider(appHost, appHostMapped, 0));
        Provider flagsSource = module.flagsSource;
        Provider gatewaySource = module.gatewaySource;
        // The chain provider feeds rendererPoolProvider, recursiveLoader, defaultLoader, the
        // router and the router binder.
        chainProvider = Providers.lazy(new ChainProvider(settings, flagsSource, configBundle, this.hostConfigProvider, gatewaySource, 1));
        CounterHolder counterSource = module.counterSource;
        counterProvider = Providers.lazy(new ZipProvider(schedulerSource, counterSource, 19));
        // coreHolder takes counterProvider, so the counter must exist first; RendererPool in the
        // bindings set also takes counterProvider directly.
        coreHolder = new CoreHolder(counterProvider);
        // A null clock gives an empty optional rather than an exception here.
        clockProvider = OptionalProvider.ofNullable(clock);
        Provider rendererTask = this.rendererTaskProvider;
        // Combines rendererTaskProvider from initSignals with the optional clock. Five mapped
        // views of it (numbered 15, 16, 18, 19 and 20) and one wrap (17) are created across the
        // constructor and initProviders.
        clockTaskProvider = Providers.lazy(new CombineProvider(rendererTask, clockProvider, 6));
        clockTaskMapped16 = ProviderTransforms.mapped(clockTaskProvider, 16, null);
        Provider signalsSetup = this.signalsSetupProvider;
        Provider cookieSource = module.cookieSource;
        // Depends on signalsSetupProvider from initSignals; its views are mapped 23 and 22 and
        // wrapped 24 in initProviders.
        cookieProvider = Providers.lazy(new CombineProvider(signalsSetup, cookieSource, 7));
        cookieMapped23 = ProviderTransforms.mapped(cookieProvider, 23, null);
        Provider pool = this.poolProvider;
        // One of several MappedProvider views over poolProvider; this one and lifecycleScope3 go
        // into the lifecycle set with plain add calls.
        poolMapped0 = new MappedProvider(pool, 0);
        lifecycleScope3 = new ScopedProvider(lifecycle, 3);
        AppHostProvider hostProvider = this.appHostProvider;
        // Three mapped views are taken from this provider: 9 for the lifecycle set, 8 for the
        // network set and 7 for a field.
        hostDataProvider = Providers.lazy(new MultiProvider(uiSource, hostProvider, appHostMapped, 19));
        hostDataMapped9 = new MappedProvider(hostDataProvider, 9, 0);
        // mapHolder is used directly by the coordinator and mapJoiner, and indirectly through
        // mapHolderProvider.
        mapHolder = new MapHolder(hostService);
        mapHolderProvider = Providers.lazy(new CombineProvider(hostService, mapHolder, 15));
        // Combines the zipped signals with the host service; only the coordinator receives it.
        signalsServiceProvider = Providers.lazy(new CombineProvider(signalsZip, hostService, 14));
        Provider topicsSourceA = module.topicsSourceA;
        Provider topicsSourceB = module.topicsSourceB;
        TopicsBinder topicsBinder = new TopicsBinder(topicsSourceA, hostProvider, schedulerSource, topicsSourceB);
        Provider topicsSignals = module.signalsSource;
        // module.signalsSource is read a second time here; the same field already fed
        // signalsProvider.
        topicsBinding = new CombineProvider(topicsBinder, topicsSignals, 24);
        contextProvider = new ContextProvider(rendererContext);
        WrapProvider contextWrap = new WrapProvider(contextProvider, 3);
        // One plain add and one addCached follow, matching the two builder arguments.
        ProviderSetBuilder contextSetBuilder = ProviderSet.builder(1, 1);
        contextSetBuilder.add(contextWrap);
        ConstantProvider coreFlags = Modules.CORE_FLAGS;
        contextSetBuilder.addCached(coreFlags);
        // The context set is shared by reportBinder, launchBinder and contextSetMapped.
        ProviderSet contextSet = contextSetBuilder.build();
        // This is the same module.schedulerSource field that the schedulerSource local already
        // holds.
        ContextHandle reportScheduler = module.schedulerSource;
        ReportBinder reportBinder = new ReportBinder(reportScheduler, contextSet);
        Provider reportSignals = module.signalsSource;
        reportBinding = new ZipProvider(reportBinder, reportSignals, 10);
        Provider signalsConfig = RendererModule.configOf(module);
        Provider signalsOptions = RendererModule.optionsOf(module);
        Provider adapterSource = module.adapterSource;
        SignalsBinder signalsBinder = new SignalsBinder(adapterSource, signalsConfig, signalsOptions);
        // From here most binders are paired with a RendererModule.executorOf result, either by
        // ZipProvider or CombineProvider, each carrying its own number.
        signalsBinding = new CombineProvider(signalsBinder, RendererModule.executorOf(module), 25);
        ObserverBinder observerBinder = new ObserverBinder(hostService);
        observerBinding = new ZipProvider(observerBinder, RendererModule.executorOf(module), 4);
        ResponseBinder responseBinder = new ResponseBinder(RendererModule.contextOf(module));
        responseBinding = new ZipProvider(responseBinder, RendererModule.executorOf(module), 3);
        CallbackBinder callbackBinder = new CallbackBinder(RendererModule.contextOf(module));
        callbackBinding = new CombineProvider(callbackBinder, RendererModule.executorOf(module), 29);
        ReportProvider reportProvider = new ReportProvider(RendererModule.contextOf(module), RendererModule.gatewayOf(module), RendererModule.schedulerOf(module));
        reportProviderBinding = new ZipProvider(reportProvider, RendererModule.executorOf(module), 13);
        // The delay and state bindings pair module providers with the executor directly, with no
        // binder object in between.
        delayBinding = new ZipProvider(RendererModule.delayOf(module), RendererModule.executorOf(module), 15);
        EventBinder eventBinder = new EventBinder(RendererModule.contextOf(module));
        eventBinding = new ZipProvider(eventBinder, RendererModule.executorOf(module), 16);
        stateBinding = new ZipProvider(RendererModule.stateOf(module), RendererModule.executorOf(module), 0);
        // executorMapped26 and executorMapped25 are kept as fields, while executorMapped24 is a
        // local added with a plain add call.
        executorMapped26 = new MappedProvider(RendererModule.executorOf(module), 26, null);
        CounterBinder counterBinder = new CounterBinder(RendererModule.requestsOf(module), RendererModule.contextOf(module));
        this.counterBinding = new ZipProvider(counterBinder, RendererModule.executorOf(module), 12);
        this.executorMapped25 = new MappedProvider(RendererModule.executorOf(module), 25, null);
        TimerBinder timerBinder = new TimerBinder(RendererModule.timerOf(module));
        timerBinding = new ZipProvider(timerBinder, RendererModule.executorOf(module), 9);
        MetricsBinder metricsBinder = new MetricsBinder(RendererModule.metricsOf(module));
        metricsBinding = new CombineProvider(metricsBinder, RendererModule.executorOf(module), 27);
        LoggingBinder loggingBinder = new LoggingBinder(RendererModule.contextOf(module));
        this.loggingBinding = new ZipProvider(loggingBinder, RendererModule.executorOf(module), 14);
        // A null network becomes an empty optional that PolicyBinder receives.
        OptionalProvider networkProvider = OptionalProvider.ofNullable(network);
        PolicyBinder policyBinder = new PolicyBinder(networkProvider);
        policyBinding = new ZipProvider(policyBinder, RendererModule.executorOf(module), 1);
        Provider store = RendererModule.storeOf(module);
        AppHostProvider host = this.appHostProvider;
        // filterBinder reuses the same Modules.CORE_FLAGS constant that the context set caches.
        FilterBinder filterBinder = new FilterBinder(store, host, coreFlags);
        ZipProvider filterBinding = new ZipProvider(filterBinder, RendererModule.executorOf(module), 2);
        MappedProvider executorMapped24 = new MappedProvider(RendererModule.executorOf(module), 24, null);
        MapBinder mapBinder = new MapBinder(RendererModule.experimentsOf(module));
        ZipProvider mapBinding = new ZipProvider(mapBinder, RendererModule.executorOf(module), 8);
        SortBinder sortBinder = new SortBinder(host);
        ZipProvider sortBinding = new ZipProvider(sortBinder, RendererModule.executorOf(module), 6);
        TrimBinder trimBinder = new TrimBinder(host, RendererModule.cacheStoresOf(module));
        CombineProvider trimBinding = new CombineProvider(trimBinder, RendererModule.executorOf(module), 23);
        RefreshBinder refreshBinder = new RefreshBinder(RendererModule.contextOf(module), host, RendererModule.gatewayOf(module));
        ZipProvider refreshBinding = new ZipProvider(refreshBinder, RendererModule.executorOf(module), 11);
        UpdateBinder updateBinder = new UpdateBinder(RendererModule.gatewayOf(module));
        CombineProvider updateBinding = new CombineProvider(updateBinder, RendererModule.executorOf(module), 28);
        SchedulerBinder schedulerBinder = new SchedulerBinder(RendererModule.contextOf(module));
        ContextHandle schedulerContext = RendererModule.contextOf(module);
        // The only binder in this run that is paired with contextOf instead of executorOf; it is
        // also added with a plain add call.
        ZipProvider schedulerBinding = new ZipProvider(schedulerBinder, schedulerContext, 5);
        CompletionBinder completionBinder = new CompletionBinder(RendererModule.contextOf(module), RendererModule.adProvidersOf(module));
        ZipProvider completionBinding = new ZipProvider(completionBinder, RendererModule.executorOf(module), 7);
        DispatchBinder dispatchBinder = new DispatchBinder(RendererModule.contextOf(module));
        CombineProvider dispatchBinding = new CombineProvider(dispatchBinder, RendererModule.executorOf(module), 26);
        Provider mapHolderLazy = mapHolderProvider;
        Holder holder = RendererModule.holderOf(module);
        // Uses mapHolderProvider, which must therefore be assigned before this point.
        MultiProvider hostMapBinding = new MultiProvider(host, mapHolderLazy, holder, 29);
        ModuleScope moduleScope = new ModuleScope(componentContext);
        // The module scope wraps componentContext, the only use of that constructor argument.
        LaunchBinder launchBinder = new LaunchBinder(moduleScope, hostService, contextSet);
        Provider sessionSource = RendererModule.sessionOf(module);
        CounterHolder sessionCounter = RendererModule.counterOf(module);
        Provider sessionCounterProvider = Providers.lazy(new MultiProvider(sessionSource, sessionCounter, host, 7));
        // sessionProvider feeds RendererTracker, RendererPool and the session value and delayed
        // views, numbered 1 to 6, built here and in initProviders.
        this.sessionProvider = ProviderTransforms.combined(RendererModule.sessionOf(module), sessionCounterProvider, 12);
        // One tracker is shared by the RendererPool in the bindings set and the one behind
        // rendererPoolProvider.
        RendererTracker rendererTracker = new RendererTracker(this.sessionProvider);
        ContextHandle poolContext = RendererModule.contextOf(module);
        Provider ctaService = RendererModule.ctaServiceOf(module);
        Provider signalsSetupLazy = this.signalsSetupProvider;
        Provider core = RendererModule.coreOf(module);
        Provider extras = RendererModule.extrasOf(module);
        // This pool instance goes into the bindings set; rendererPoolProvider and flagPoolProvider
        // are separate RendererPool objects with other arguments.
        RendererPool rendererPool = new RendererPool(poolContext, rendererTracker, ctaService, this.sessionProvider, counterProvider, host, signalsSetupLazy, core, extras, 3);
        Provider sessionForBinding = RendererModule.sessionOf(module);
        CombineProvider sessionBinding = new CombineProvider(sessionForBinding, host, 18);
        MappedProvider contextSetMapped = new MappedProvider(contextSet, 22, null);
        AppHostSource appHostSource = new AppHostSource(appHost);
        MappedProvider appHostSourceMapped = new MappedProvider(appHostSource, 27, null);
        ContextHandle joinerContext = RendererModule.contextOf(module);
        RendererJoiner mapJoiner = new RendererJoiner(mapHolder, mapHolderLazy, joinerContext, signalsSetupLazy, 18);
        MappedProvider clockMapped = new MappedProvider(clockProvider, 28, null);
        Gateway hostGateway = RendererModule.gatewayOf(module);
        CounterHolder hostCounter = RendererModule.counterOf(module);
        MultiProvider hostGatewayBinding = new MultiProvider(host, hostGateway, hostCounter, 27);
        Provider status = RendererModule.statusOf(module);
        ContextHandle statusContext = RendererModule.contextOf(module);
        Provider statusProvider = Providers.lazy(new CombineProvider(status, statusContext, 13, 0));
        Provider statusExecutor = RendererModule.executorOf(module);
        // This CombineProvider takes two arguments and no number, unlike the other bindings.
        CombineProvider statusBinding = new CombineProvider(statusProvider, statusExecutor);
        Provider handlers = RendererModule.handlersOf(module);
        // handlersProvider is shared by listingBinder and proxyAdapter, and both also receive the
        // raw handlersOf provider.
        Provider handlersProvider = Providers.lazy(new MappedProvider(handlers, 19, null));
        Provider listingExecutor = RendererModule.executorOf(module);
        Provider listings = RendererModule.listingsOf(module);
        Provider listingHandlers = RendererModule.handlersOf(module);
        Provider logger = RendererModule.loggerOf(module);
        ListingBinder listingBinder = new ListingBinder(listingExecutor, coreFlags, listings, hostService, host, handlersProvider, listingHandlers, logger);
        Provider queue = this.jobQueue;
        Provider hostMapped = this.appHostMapped;
        // Pairs jobQueue with appHostMapped, both from initSignals, without an executor.
        ZipProvider queueBinding = new ZipProvider(queue, hostMapped, 17);
        Provider taskExecutor = RendererModule.executorOf(module);
        OptionalProvider optional = RendererModule.optionalOf(module);
        RendererTask executorTask = new RendererTask(executor, taskExecutor, coreFlags, hostService, host, optional, 11);
        ContextHandle metricsContext = RendererModule.contextOf(module);
        Provider metrics = RendererModule.metricsOf(module);
        Provider metricsExecutor = RendererModule.executorOf(module);
        MultiProvider metricsContextBinding = new MultiProvider(metricsContext, metrics, metricsExecutor, 28, 0);
        ContextHandle mappedContext = RendererModule.contextOf(module);
        MappedProvider contextMapped = new MappedProvider(mappedContext, 21, null);
        Holder loaderHolder = RendererModule.holderOf(module);
        ContextHandle loaderContext = RendererModule.contextOf(module);
        Provider loaderExecutor = RendererModule.executorOf(module);
        Gateway loaderGateway = RendererModule.gatewayOf(module);
        RendererLoader observerLoader = new RendererLoader(loaderHolder, loaderContext, executor, loaderExecutor, observerFactory, host, loaderGateway, 8);
        // Every request binding, collected into one set.
        ProviderSetBuilder bindingsBuilder = ProviderSet.builder(42, 2);
        bindingsBuilder.addCached(topicsBinding);
        bindingsBuilder.addCached(reportBinding);
        bindingsBuilder.addCached(signalsBinding);
        bindingsBuilder.addCached(observerBinding);
        bindingsBuilder.addCached(responseBinding);
        bindingsBuilder.addCached(callbackBinding);
        bindingsBuilder.addCached(reportProviderBinding);
        bindingsBuilder.addCached(delayBinding);
        bindingsBuilder.addCached(eventBinding);
        bindingsBuilder.addCached(stateBinding);
        bindingsBuilder.addCached(executorMapped26);
        bindingsBuilder.addCached(this.counterBinding);
        bindingsBuilder.addCached(this.executorMapped25);
        bindingsBuilder.addCached(timerBinding);
        bindingsBuilder.addCached(metricsBinding);
        bindingsBuilder.addCached(this.loggingBinding);
        bindingsBuilder.addCached(policyBinding);
        bindingsBuilder.addCached(filterBinding);
        // One of the two plain add calls; the other is schedulerBinding.
        bindingsBuilder.add(executorMapped24);
        bindingsBuilder.addCached(mapBinding);
        bindingsBuilder.addCached(sortBinding);
        bindingsBuilder.addCached(trimBinding);
        bindingsBuilder.addCached(refreshBinding);
        bindingsBuilder.addCached(updateBinding);
        bindingsBuilder.add(schedulerBinding);
        bindingsBuilder.addCached(completionBinding);
        bindingsBuilder.addCached(dispatchBinding);
        bindingsBuilder.addCached(hostMapBinding);
        bindingsBuilder.addCached(launchBinder);
        bindingsBuilder.addCached(rendererPool);
        bindingsBuilder.addCached(sessionBinding);
        bindingsBuilder.addCached(contextSetMapped);
        bindingsBuilder.addCached(appHostSourceMapped);
        bindingsBuilder.addCached(mapJoiner);
        bindingsBuilder.addCached(clockMapped);
        bindingsBuilder.addCached(hostGatewayBinding);
        bindingsBuilder.addCached(statusBinding);
        // Whatever the module supplies through bindingsOf enters the set as a single cached entry.
        bindingsBuilder.addCached(RendererModule.bindingsOf(this.module));
        bindingsBuilder.addCached(listingBinder);
        bindingsBuilder.addCached(queueBinding);
        bindingsBuilder.addCached(executorTask);
        bindingsBuilder.addCached(metricsContextBinding);
        bindingsBuilder.addCached(contextMapped);
        bindingsBuilder.addCached(observerLoader);
        // The built set is passed only to rendererDispatch.
        ProviderSet bindings = bindingsBuilder.build();
        RendererModule owner = this.module;
        ContextHandle dispatchContext = RendererModule.contextOf(owner);
        Provider queueLazy = this.queueProvider;
        Provider batches = RendererModule.batchesOf(owner);
        // The dispatch is consumed only by the coordinator below.
        RendererDispatch rendererDispatch = new RendererDispatch(dispatchContext, bindings, queueLazy, batches);
        Provider connectorSession = RendererModule.sessionOf(owner);
        Provider connectorCore = RendererModule.coreOf(owner);
        AppHostProvider connectorHost = this.appHostProvider;
        Provider connectorHostMapped = this.appHostMapped;
        // Kept as a final field because initProviders later reads it for connectorValue7.
        connectorProvider = Providers.lazy(new RendererJoiner(connectorSession, connectorCore, connectorHost, connectorHostMapped, 3));
        Provider connectorValue = Providers.lazy(new ValueProvider(connectorProvider, 8, null));
        // One plain add follows, matching builder(0, 1).
        ProviderSetBuilder connectorSetBuilder = ProviderSet.builder(0, 1);
        connectorSetBuilder.add(connectorValue);
        Provider connectorSet = ProviderUtil.wrap(connectorSetBuilder.build(), 12);
        RendererModule coordinatorModule = this.module;
        Gateway coordinatorGateway = RendererModule.gatewayOf(coordinatorModule);
        SignalsFactory factory = this.signalsFactory;
        Holder coordinatorHolder = RendererModule.holderOf(coordinatorModule);
        Provider coordinatorQueue = this.jobQueue;
        AppHostProvider coordinatorHost = this.appHostProvider;
        // Needs rendererDispatch, connectorSet, mapHolder and signalsServiceProvider to exist
        // already, so it follows all of them.
        coordinator = new RendererCoordinator(this.signalsProvider, coordinatorGateway, mapHolder, factory, mapHolderProvider, signalsServiceProvider, coordinatorHolder, coordinatorQueue, rendererDispatch, coordinatorHost, connectorSet);
        ContextHandle registryContext = RendererModule.contextOf(coordinatorModule);
        Provider registrySource = this.registrySourceProvider;
        RegistryStage stage = this.registryStage;
        Holder registryHolder = RendererModule.holderOf(coordinatorModule);
        // Needs the coordinator and registryStage from initSignals, so it cannot come earlier.
        RendererRegistry rendererRegistry = new RendererRegistry(registryContext, coordinator, registrySource, stage, registryHolder);
        Holder registryBinding = RendererModule.holderOf(coordinatorModule);
        rendererRegistryProvider = Providers.lazy(new CombineProvider(rendererRegistry, registryBinding, 16));
        // The 14 view joins the lifecycle set; initProviders takes a separate 15 view of the same
        // registry provider.
        Provider registryMapped14 = Providers.lazy(new MappedProvider(rendererRegistryProvider, 14, 0));
        // Five addCached and two add calls follow, matching builder(5, 2).
        ProviderSetBuilder lifecycleSetBuilder = ProviderSet.builder(5, 2);
        lifecycleSetBuilder.addCached(coreHolder);
        lifecycleSetBuilder.addCached(clockTaskMapped16);
        lifecycleSetBuilder.addCached(cookieMapped23);
        lifecycleSetBuilder.add(poolMapped0);
        lifecycleSetBuilder.add(lifecycleScope3);
        lifecycleSetBuilder.addCached(hostDataMapped9);
        lifecycleSetBuilder.addCached(registryMapped14);
        ProviderSet lifecycleBindings = lifecycleSetBuilder.build();
        // The keyed lifecycle provider reaches only the router binder.
        lifecycleKeyedProvider = Providers.lazy(new KeyedProvider(lifecycle, lifecycleBindings));
        AppDelegate appDelegate = new AppDelegate(appHost);
        Provider priority = Providers.lazy(Modules.PRIORITY);
        Provider chain = chainProvider;
        RendererModule poolModule = this.module;
        Gateway poolGateway = RendererModule.gatewayOf(poolModule);
        Provider poolCta = RendererModule.ctaServiceOf(poolModule);
        Provider poolSession = RendererModule.sessionOf(poolModule);
        Provider poolStatus = RendererModule.statusOf(poolModule);
        // This pool reaches the router and router binder, and shares rendererTracker with the
        // earlier pool.
        rendererPoolProvider = Providers.lazy(new RendererPool(chain, poolGateway, rendererTracker, poolCta, this.hostServiceProvider, appDelegate, priority, poolSession, poolStatus, 4));
        ModuleHelper moduleHelper = new ModuleHelper(rendererContext);
        PlatformHelper platformHelper = new PlatformHelper(appHost);
        // The three helpers are reused by defaultLoader below, passed in a different argument
        // order.
        WrapHelper wrapHelper = new WrapHelper(lifecycle);
        OptionalProvider nativeOptional = RendererModule.optionalOf(poolModule);
        RendererLoader recursiveLoader = new RendererLoader(nativeOptional, moduleHelper, platformHelper, wrapHelper, chain, this.hostConfigProvider, 5);
        MapBuilder recursiveBuilder = ProviderMap.builder(1);
        // A one-entry map keyed by name; it becomes the first map given to the renderers task.
        recursiveBuilder.putBinding("RecursiveRendererNative", recursiveLoader);
        ProviderMap recursiveRenderers = recursiveBuilder.build();
        // Hands this component to the third-party bindings and firstPartyTask while construction
        // is still running; fields assigned after this point, including every field set in
        // initProviders, still hold null at this moment.
        OptionalProvider selfProvider = OptionalProvider.of(this.self);
        Provider thirdPartyHost = this.hostServiceProvider;
        RendererModule adapterModule = this.module;
        Provider consumers = RendererModule.consumersOf(adapterModule);
        // The two bindings share the host and self providers and differ in their third input:
        // consumers here, the gateway for the RTB binding.
        MultiProvider thirdPartyBinding = new MultiProvider(thirdPartyHost, selfProvider, consumers, 23);
        Provider adapterSignals = this.signalsProvider;
        Provider nativeService = RendererModule.nativeServiceOf(adapterModule);
        Provider nativeProvider = RendererModule.nativeProviderOf(adapterModule);
        ThirdPartyAdapter thirdPartyAdapter = new ThirdPartyAdapter(adapterSignals, nativeService, nativeProvider, thirdPartyBinding);
        Provider proxyHandlers = RendererModule.handlersOf(adapterModule);
        ProxyAdapter proxyAdapter = new ProxyAdapter(handlersProvider, proxyHandlers);
        Gateway rtbGateway = RendererModule.gatewayOf(adapterModule);
        MultiProvider rtbBinding = new MultiProvider(thirdPartyHost, selfProvider, rtbGateway, 24);
        Provider rtbNativeService = RendererModule.nativeServiceOf(adapterModule);
        // Reuses the signals and binding pattern of thirdPartyAdapter, but with proxyAdapter in
        // the place that took nativeProviderOf there.
        ThirdPartyAdapter rtbAdapter = new ThirdPartyAdapter(adapterSignals, rtbNativeService, proxyAdapter, rtbBinding);
        MapBuilder adapterBuilder = ProviderMap.builder(2);
        adapterBuilder.putBinding("ThirdPartyRenderer", thirdPartyAdapter);
        adapterBuilder.putBinding("RtbRendererNative", rtbAdapter);
        ProviderMap adapterRenderers = adapterBuilder.build();
        ContextHandle reportContext = RendererModule.contextOf(this.module);
        Provider reportProxy = ProviderWrappers.wrap(new ProxyProvider(reportContext, 6, null));
        Provider reportSession = RendererModule.sessionOf(this.module);
        // reportCombined is consumed only by rendererBatch.
        Provider reportCombined = ProviderWrappers.wrap(new CombineProvider(reportProxy, reportSession, 2, 0));
        RendererModule firstPartyModule = this.module;
        ContextHandle queueContext = RendererModule.contextOf(firstPartyModule);
        Provider queueExecutor = RendererModule.executorOf(firstPartyModule);
        RendererModule.parserOf(firstPartyModule);
        Provider contextQueue = this.queueProvider;
        // Feeds only flagPoolProvider.
        contextQueueProvider = Providers.lazy(new MultiProvider(queueContext, queueExecutor, contextQueue, 1));
        EventHolder events = RendererModule.eventsOf(firstPartyModule);
        ValueProvider eventValue = new ValueProvider(events, 29, null);
        FlagProvider defaultFlags = Defaults.FLAGS;
        Provider flagHost = this.hostServiceProvider;
        Provider flagStatus = RendererModule.statusOf(firstPartyModule);
        Gateway flagGateway = RendererModule.gatewayOf(firstPartyModule);
        PoolHolder flagPool = RendererModule.poolOf(firstPartyModule);
        Provider flagTasks = this.rendererTaskProvider;
        Provider flagDispatch = RendererModule.dispatchOf(firstPartyModule);
        Provider flagAssembler = RendererModule.assemblerOf(firstPartyModule);
        // Starts from Defaults.FLAGS and receives contextQueueProvider and the event value, so
        // both must exist first.
        flagPoolProvider = Providers.lazy(new RendererPool(defaultFlags, flagHost, flagStatus, contextQueueProvider, flagGateway, flagPool, flagTasks, eventValue, flagDispatch, flagAssembler, 0));
        Provider nativeHelper = Providers.lazy(Modules.NATIVE_HELPER);
        AppHostProvider listingHost = this.appHostProvider;
        Provider listingConsumers = RendererModule.consumersOf(firstPartyModule);
        Provider listingBatches = RendererModule.batchesOf(firstPartyModule);
        Provider listingGenerator = RendererModule.generatorOf(firstPartyModule);
        Provider listingFormat = RendererModule.formatOf(firstPartyModule);
        // The listing provider depends on flagPoolProvider and is handed, along with it, to
        // rendererBatch.
        Provider listingProvider = Providers.lazy(new ListingBinder(listingHost, listingConsumers, flagPoolProvider, flagHost, listingBatches, listingGenerator, listingFormat, nativeHelper, 0));
        Provider batchStatus = RendererModule.statusOf(firstPartyModule);
        Gateway batchGateway = RendererModule.gatewayOf(firstPartyModule);
        PoolHolder batchPool = RendererModule.poolOf(firstPartyModule);
        Provider batchExecutor = RendererModule.executorOf(firstPartyModule);
        Provider batchBatches = RendererModule.batchesOf(firstPartyModule);
        Provider batchGenerator = RendererModule.generatorOf(firstPartyModule);
        Provider batchFormat = RendererModule.formatOf(firstPartyModule);
        Provider batchDispatch = RendererModule.dispatchOf(firstPartyModule);
        Provider batchAssembler = RendererModule.assemblerOf(firstPartyModule);
        RendererBatch rendererBatch = new RendererBatch(flagHost, reportCombined, batchStatus, batchGateway, batchPool, flagTasks, listingHost, listingProvider, flagPoolProvider, batchExecutor, batchBatches, batchGenerator, batchFormat, nativeHelper, batchDispatch, batchAssembler);
        BatchHandle batchHandle = new BatchHandle(rendererBatch);
        // The wrapper receives the batch both directly and through its handle.
        BatchWrapper batchWrapper = new BatchWrapper(rendererBatch, batchHandle);
        Provider wrapper = RendererModule.wrapperOf(firstPartyModule);
        Provider firstPartySetup = this.signalsSetupProvider;
        // The only renderer in the first-party map.
        RendererTask firstPartyTask = new RendererTask(selfProvider, executor, batchWrapper, wrapper, nativeHelper, firstPartySetup, 7);
        MapBuilder firstPartyBuilder = ProviderMap.builder(1);
        firstPartyBuilder.putBinding("FirstPartyRenderer", firstPartyTask);
        ProviderMap firstPartyRenderers = firstPartyBuilder.build();
        RendererModule loaderModule = this.module;
        OptionalProvider loaderOptional = RendererModule.optionalOf(loaderModule);
        EventHolder loaderEvents = RendererModule.eventsOf(loaderModule);
        Provider loaderChain = chainProvider;
        Provider defaultLoader = Providers.lazy(new RendererLoader(loaderOptional, platformHelper, wrapHelper, moduleHelper, loaderEvents, loaderChain, 0));
        // Combines the recursive, adapter and first-party maps with defaultLoader and
        // contextProvider; the router and the router binder share the result.
        Provider renderers = Providers.lazy(new RendererTask(recursiveRenderers, adapterRenderers, firstPartyRenderers, defaultLoader, contextProvider, 3));
        Provider routerExecutor = RendererModule.executorOf(loaderModule);
        RendererRouter rendererRouter = new RendererRouter(routerExecutor, renderers, loaderChain, rendererPoolProvider);
        ContextHandle routerContext = RendererModule.contextOf(loaderModule);
        Provider routerGenerator = RendererModule.generatorOf(loaderModule);
        Provider routerExecutorAgain = RendererModule.executorOf(loaderModule);
        Provider routerQueue = this.queueProvider;
        Provider routerSetup = this.signalsSetupProvider;
        // Takes the router as well as most of its inputs again, so it must be built after
        // rendererRouter.
        RendererRouterBinder routerBinder = new RendererRouterBinder(routerContext, this.signalsProvider, loaderChain, lifecycleKeyedProvider, rendererPoolProvider, routerGenerator, renderers, routerExecutorAgain, this.hostConfigProvider, routerQueue, rendererRouter, routerSetup);
        ValueProvider sessionValue6 = new ValueProvider(this.sessionProvider, 6, 0);
        Provider clockTaskMapped18 = ProviderTransforms.mapped(clockTaskProvider, 18, null);
        // Two addCached calls and no plain add, matching builder(2, 0).
        ProviderSetBuilder loaderSetBuilder = ProviderSet.builder(2, 0);
        loaderSetBuilder.addCached(sessionValue6);
        loaderSetBuilder.addCached(clockTaskMapped18);
        Provider loaderSet = ProviderUtil.wrap(loaderSetBuilder.build(), 11);
        // An explicitly empty optional passed to LoaderAssembly.
        OptionalProvider emptyOptional = OptionalProvider.ofNullable(null);
        RendererModule cacheModule = this.module;
        CacheWriter cacheWriter = new CacheWriter(RendererModule.contextOf(cacheModule));
        CacheBinder cacheBinder = new CacheBinder(RendererModule.cacheOf(cacheModule));
        ContextHandle taskContext = RendererModule.contextOf(cacheModule);
        IdHolder ids = RendererModule.idsOf(cacheModule);
        Provider info = RendererModule.infoOf(cacheModule);
        Provider cacheNetwork = RendererModule.networkOf(cacheModule);
        // cacheTask is shared by signalRouter and signalBinder, and cacheBinder is later shared
        // with readJoiner.
        RendererTask cacheTask = new RendererTask(taskContext, ids, cacheBinder, info, cacheNetwork);
        Provider routerNetwork = RendererModule.networkOf(cacheModule);
        SignalRouter signalRouter = new SignalRouter(cacheWriter, cacheTask, routerNetwork, RendererModule.contextOf(cacheModule), RendererModule.gatewayOf(cacheModule));
        SignalLookup signalLookup = new SignalLookup(this.hostServiceProvider);
        SignalBinder signalBinder = new SignalBinder(signalLookup, cacheTask);
        ContextHandle networkContext = RendererModule.contextOf(cacheModule);
        AppHostProvider networkHost = this.appHostProvider;
        Provider networkExecutor = RendererModule.executorOf(cacheModule);
        Provider networkRegistry = this.registrySourceProvider;
        Provider networkQueue = this.queueProvider;
        RendererLoader networkLoader = new RendererLoader(networkContext, networkHost, signalBinder, executor, networkExecutor, networkRegistry, networkQueue, 4);
        LinkedHashMap networkMap = MapFactory.linkedMap(1);
        networkMap.put("Network", networkLoader);
        // The Network loader is the single entry in this map, which bundleBinder receives.
        ProviderMapFactory networkRenderers = new ProviderMapFactory(networkMap);
        ValueProvider sessionValue5 = new ValueProvider(this.sessionProvider, 5, 0);
        Provider clockTaskMapped20 = ProviderTransforms.mapped(clockTaskProvider, 20, null);
        RendererModule scanModule = this.module;
        ContextHandle delayedContext = RendererModule.contextOf(scanModule);
        AppHostProvider delayedHost = this.appHostProvider;
        Gateway delayedGateway = RendererModule.gatewayOf(scanModule);
        Holder delayedHolder = RendererModule.holderOf(scanModule);
        Provider delayedConfig = RendererModule.configOf(scanModule);
        Provider delayedNetwork = RendererModule.networkOf(scanModule);
        // Both the loader and the module's renderers are wrapped with ProviderTransforms.delayed
        // before they join the network set.
        Provider delayedLoader = ProviderTransforms.delayed(Providers.lazy(new RendererLoader(delayedContext, delayedHost, delayedGateway, delayedHolder, delayedConfig, delayedNetwork, 2)), 26, 0);
        Provider delayedRenderers = ProviderTransforms.delayed(RendererModule.renderersOf(scanModule), 24, 0);
        Provider cookieMapped22 = ProviderTransforms.mapped(cookieProvider, 22, null);
        Provider scanPool = this.poolProvider;
        MappedProvider poolMapped2 = new MappedProvider(scanPool, 2);
        ScopedProvider lifecycleScope12 = new ScopedProvider(lifecycle, 12);
        MappedProvider hostDataMapped8 = new MappedProvider(hostDataProvider, 8, 0);
        ScanSource scanSource = new ScanSource(RendererModule.contextOf(scanModule), RendererModule.requestsOf(scanModule));
        Provider scanMapped = Providers.lazy(new MappedProvider(scanSource, 12, 0));
        // Seven addCached and two add calls follow, matching builder(7, 2).
        ProviderSetBuilder networkSetBuilder = ProviderSet.builder(7, 2);
        networkSetBuilder.addCached(sessionValue5);
        networkSetBuilder.addCached(clockTaskMapped20);
        networkSetBuilder.addCached(delayedLoader);
        networkSetBuilder.addCached(delayedRenderers);
        networkSetBuilder.addCached(cookieMapped22);
        networkSetBuilder.add(poolMapped2);
        networkSetBuilder.add(lifecycleScope12);
        networkSetBuilder.addCached(hostDataMapped8);
        networkSetBuilder.addCached(scanMapped);
        ProviderSet networkBindings = networkSetBuilder.build();
        // One wrapper over the network set is shared by bundleBinder and readProvider.
        BundleWrapper bundleWrapper = new BundleWrapper(networkBindings);
        BundleBinder bundleBinder = new BundleBinder(networkRenderers, bundleWrapper);
        RendererModule readModule = this.module;
        ScanBinder scanBinder = new ScanBinder(RendererModule.contextOf(readModule), RendererModule.executorOf(readModule));
        ScanProvider scanProvider = new ScanProvider(scanBinder);
        Provider readSignals = this.signalsProvider;
        // The scan path runs binder, then provider, then router, and the router also takes the
        // signals provider.
        ScanRouter scanRouter = new ScanRouter(scanProvider, readSignals);
        ReadBinder readBinder = new ReadBinder(RendererModule.contextOf(readModule), RendererModule.executorOf(readModule));
        ContextHandle joinContext = RendererModule.contextOf(readModule);
        OptionHolder parsers = RendererModule.parsersOf(readModule);
        OptionHolder renderOptions = RendererModule.renderOptionsOf(readModule);
        // Reuses the cacheBinder built for cacheTask.
        RendererJoiner readJoiner = new RendererJoiner(joinContext, parsers, renderOptions, cacheBinder);
        ReadRouter readRouter = new ReadRouter(readBinder, readJoiner);
        AppHostProvider readHost = this.appHostProvider;
        Gateway readGateway = RendererModule.gatewayOf(readModule);
        Provider readNetwork = RendererModule.networkOf(readModule);
        Provider readQueue = this.queueProvider;
        ContextHandle readContext = RendererModule.contextOf(readModule);
        ReadProvider readProvider = new ReadProvider(bundleWrapper, readRouter, readSignals, readHost, readGateway, readNetwork, readQueue, readContext);
        RendererFactory factoryForLoader = this.rendererFactory;
        // Every argument is assigned by now; only fields set later in this constructor or in
        // initProviders are excluded from it.
        loaderAssemblyProvider = Providers.lazy(new LoaderAssembly(factoryForLoader, readHost, readSignals, this.providerBundle, routerBinder, loaderSet, emptyOptional, signalRouter, coordinator, bundleBinder, this.hostConfigProvider, scanRouter, readProvider));
        Provider assemblyPool = this.poolProvider;
        poolMapped1 = new MappedProvider(assemblyPool, 1);
        // A constant flag value stored as a field.
        flags = new FlagProvider(29, 0);
        Provider session = this.sessionProvider;
        sessionValue2 = new ValueProvider(session, 2, 0);
        poolWrap = new WrapProvider(assemblyPool);
        lifecycleScope6 = new ScopedProvider(lifecycle, 6);
        appHostBinding = new AppHostBinding(appHost);
        sessionValue1 = new ValueProvider(session, 1, 0);
        clockTaskMapped15 = ProviderTransforms.mapped(clockTaskProvider, 15, null);
        // Must follow the assignments of sessionProvider, clockTaskProvider, cookieProvider,
        // connectorProvider and rendererRegistryProvider, which initProviders reads; called
        // earlier, it would receive null for each.
        initProviders(scopeContext, lifecycle);
        lifecycleBinding = new LifecycleBinding(lifecycle);
        lifecycleScope8 = new ScopedProvider(lifecycle, 8);
        hostDataMapped7 = new MappedProvider(hostDataProvider, 7, 0);
        constant2 = new ConstantProvider(2, 0);
        ScopedProvider lifecycleScope9 = new ScopedProvider(lifecycle, 9);
        // One plain add, wrapped with number 5 into the lifecycleSet field.
        ProviderSetBuilder lifecycleWrapBuilder = ProviderSet.builder(0, 1);
        lifecycleWrapBuilder.add(lifecycleScope9);
        this.lifecycleSet = ProviderUtil.wrap(lifecycleWrapBuilder.build(), 5);
    }

    // Creates the providers that the constructor reads before building the rest.
    public final void initSignals(AppHost appHost) {
        // Created first because appHostMapped, signalsSetupProvider, rendererFactory and, in the
        // constructor, many bindings read it.
        this.appHostProvider = new AppHostProvider(appHost);
        RendererModule module = this.module;
        Provider queueSource = module.queueSource;
        // The queue provider is read by rendererFactory, the dispatch, contextQueueProvider, the
        // network loader, the router binder and the read provider.
        this.queueProvider = Providers.lazy(new CoreHolder(queueSource, 8));
        AppHostProvider hostProvider = this.appHostProvider;
        appHostMapped = Providers.lazy(new MappedProvider(hostProvider, 13, null));
        Provider hostMapped = appHostMapped;
        ContextHandle schedulerSource = module.schedulerSource;
        Provider cookieSource = module.cookieSource;
        CounterHolder counterSource = module.counterSource;
        ConstantProvider coreFlags = Modules.CORE_FLAGS;
        Provider configSource = module.configSource;
        // Built from appHostProvider and appHostMapped, so both must come before it;
        // rendererFactory and stageProvider in this method also read it.
        this.signalsSetupProvider = Providers.lazy(new SignalsSetup(schedulerSource, cookieSource, counterSource, hostProvider, hostMapped, coreFlags, configSource, 1));
        Provider signalsSetup = this.signalsSetupProvider;
        OptionalProvider optionalSource = module.optionalSource;
        Gateway gateway = module.gateway;
        Provider queue = this.queueProvider;
        // Needs queueProvider and signalsSetupProvider from the lines above.
        this.rendererFactory = new RendererFactory(optionalSource, schedulerSource, gateway, hostProvider, coreFlags, queue, signalsSetup);
        this.signalsFactory = new SignalsFactory(schedulerSource);
        jobQueue = Providers.lazy(Modules.QUEUE);
        Provider jobs = jobQueue;
        SignalsFactory factory = this.signalsFactory;
        ConstantProvider base = Modules.BASE;
        // Needs signalsFactory and jobQueue, so it is built after both; the selector and the
        // constructor's clockTaskProvider read it.
        this.rendererTaskProvider = Providers.lazy(new RendererTask(schedulerSource, factory, gateway, base, jobs, 4));
        this.signalsSourceProvider = Providers.lazy(Modules.SIGNALS_SOURCE);
        this.rendererSourceProvider = Providers.lazy(Modules.RENDERER_SOURCE);
        // Sized for the two signal keys that follow.
        LinkedHashMap map = MapFactory.linkedMap(2);
        Signal signalsKey = Signal.SIGNALS;
        Provider signalsSource = this.signalsSourceProvider;
        // Stops with a NullPointerException before a null provider can be stored in the map; the
        // renderer source gets the same check.
        if (signalsSource == null) {
            throw new NullPointerException("provider");
        }
        map.put(signalsKey, signalsSource);
        Signal rendererKey = Signal.RENDERER;
        Provider rendererSource = this.rendererSourceProvider;
        if (rendererSource == null) {
            throw new NullPointerException("provider");
        }
        map.put(rendererKey, rendererSource);
        ProviderMap sources = new ProviderMap(map);
        Provider rendererTask = this.rendererTaskProvider;
        // The selector pairs rendererTaskProvider with the two-entry source map.
        RendererSelector selector = new RendererSelector(rendererTask, sources);
        this.selectorProvider = Providers.lazy(new WrapProvider(selector, 21, 0));
        List listeners = new ArrayList<>(2);
        listeners.add(Modules.FIRST_LISTENER);
        listeners.add(Modules.SECOND_LISTENER);
        // Both listeners go into the first list, and the second list is empty.
        ProviderSet listenerSet = new ProviderSet(listeners, Collections.emptyList());
        Provider setup = this.signalsSetupProvider;
        // The stage chains setup, listeners and module.flagsSource into one lazy MultiProvider,
        // then takes the 26 mapped view of it.
        this.stageProvider = ProviderTransforms.mapped(Providers.lazy(new MultiProvider(setup, listenerSet, module.flagsSource, 18)), 26, null);
        // All pool views, including poolMapped6 and those built in the constructor and
        // initProviders, derive from this provider.
        this.poolProvider = Providers.lazy(new CombineProvider(module.poolSource, module.optionalSource, 9));
        Provider pool = this.poolProvider;
        this.poolMapped6 = new MappedProvider(pool, 6);
        registrySourceProvider = Providers.lazy(Modules.REGISTRY_SOURCE);
        Provider registrySource = registrySourceProvider;
        // The registry chain runs base, stage, filter, entry: each step wraps the previous one,
        // and registryStage is also kept for the RendererRegistry.
        RegistryBase registryBase = new RegistryBase(module.schedulerSource);
        registryStage = new RegistryStage(registryBase, module.filterSource);
        RegistryStage stage = registryStage;
        RegistryFilter registryFilter = new RegistryFilter(stage, module.topicsSource);
        RegistryEntry registryEntry = new RegistryEntry(registrySource, registryFilter);
        this.registryEntryProvider = Providers.lazy(new MappedProvider(registryEntry, 16, 0));
        // The "individual" list ends up holding stageProvider and registryEntryProvider, and
        // "collections" holds selectorProvider and poolMapped6; the interleaved add calls do not
        // mix the two lists.
        List individual = new ArrayList<>(2);
        List collections = new ArrayList<>(2);
        collections.add(this.selectorProvider);
        individual.add(this.stageProvider);
        collections.add(this.poolMapped6);
        individual.add(this.registryEntryProvider);
        // Assigned last, because each of its four members must already exist; the constructor
        // reads it right after this method returns.
        signalsSet = new ProviderSet(individual, collections);
    }

    // Builds the remaining providers that are only exposed as fields.
    public final void initProviders(ScopeContext scopeContext, Lifecycle lifecycle) {
        // Every pool view below reads the same poolProvider set in initSignals.
        Provider pool = this.poolProvider;
        poolMapped4 = new MappedProvider(pool, 4);
        lifecycleScope2 = new ScopedProvider(lifecycle, 2);
        Provider session = this.sessionProvider;
        sessionValue3 = new ValueProvider(session, 3, 0);
        Provider clockTask = clockTaskProvider;
        clockTaskWrap17 = Providers.lazy(new WrapProvider(clockTask, 17, null));
        poolMapped5 = new MappedProvider(pool, 5);
        lifecycleScope5 = new ScopedProvider(lifecycle, 5);
        lifecycleScope11 = new ScopedProvider(lifecycle, 11);
        constant1 = new ConstantProvider(1, 0);
        constant3 = new ConstantProvider(3, 0);
        lifecycleScope14 = new ScopedProvider(lifecycle, 14);
        sessionDelayed4 = ProviderTransforms.delayed(session, 4, 0);
        // Reads connectorProvider, which the constructor assigns before calling this method.
        connectorValue7 = Providers.lazy(new ValueProvider(connectorProvider, 7, null));
        clockTaskMapped19 = ProviderTransforms.mapped(clockTask, 19, null);
        cookieWrap24 = Providers.lazy(new WrapProvider(cookieProvider, 24, null));
        // The only use of scopeContext, pairing it with the pool provider.
        poolKeyed = new KeyedProvider(scopeContext, pool);
        lifecycleScope7 = new ScopedProvider(lifecycle, 7);
        lifecycleScope0 = new ScopedProvider(lifecycle, 0);
        // Reads rendererRegistryProvider, assigned in the constructor before this method is
        // called.
        registryMapped15 = Providers.lazy(new MappedProvider(rendererRegistryProvider, 15, 0));
        poolMapped3 = new MappedProvider(pool, 3);
        lifecycleScope13 = new ScopedProvider(lifecycle, 13);
        List collections = new ArrayList<>(2);
        collections.add(poolMapped3);
        collections.add(lifecycleScope13);
        // The first list is empty and the second holds poolMapped3 and lifecycleScope13, wrapped
        // with number 10.
        scopedSet = ProviderUtil.wrap(new ProviderSet(Collections.emptyList(), collections), 10);
        lifecycleScope1 = new ScopedProvider(lifecycle, 1);
        constant4 = new ConstantProvider(4, 0);
        lifecycleScope4 = new ScopedProvider(lifecycle, 4);
    }
}
