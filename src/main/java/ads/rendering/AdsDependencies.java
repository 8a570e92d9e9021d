/*
 * Wires the ad rendering object graph by hand. Every dependency is a provider object built once
 * during construction, and the three accessor methods at the end read from that graph.
 * Construction runs in two stages. initProviders first fills the non-final fields from the
 * InitModule and the AdsComponent. The constructor body then reads those fields to build device
 * and app signal providers, setting handlers, the ad renderer, the app-open and native renderers,
 * and finally the renderer registry. getRenderer pulls from that registry on every call,
 * getSignals reads the RuntimeModule directly and getInitInfo reads the InitModule.
 */
package ads.rendering;

import factories.TripleFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import wrappers.SetProviders;

/**
 * Extends ComponentBase, and the three overridden accessors at the end are its only behaviour.
 * Every other member is a public provider field that the constructor assigns and other code may
 * read.
 */
public final class AdsDependencies extends ComponentBase {
  /**
   * The fields from here down to renderProviders are assigned inside initProviders, not in the
   * constructor body. Java forbids assigning final fields from an ordinary method, so these cannot
   * be final. They stay null until initProviders has run.
   */
  public AdsSourceFactory adsSource;
  public ValueProvider configProvider;
  public ValueProvider adLoaderProvider;
  public ValueProvider signalsProvider;
  public AdRequestFactory adRequestHolder;
  public GatewayFactory gateway;
  public ValueProvider rendererProvider;
  public ValueProvider pipelineProvider;
  public ValueProvider signalsListProvider;
  public ValueProvider rendererListProvider;
  public ValueProvider adapterProvider;
  public ValueProvider renderersProvider;
  public ValueProvider settingsProvider;
  public SourceFactory settingsHolder;
  public ValueProvider eventsProvider;
  public EventsFactory eventsHolder;
  public ValueProvider eventsFlowProvider;
  public ProviderSet renderProviders;
  /**
   * Set by a field initializer, which runs before the constructor body. It is therefore already
   * non-null when the constructor wraps it with InstanceProvider.of, and it always equals this.
   */
  public final AdsDependencies self = this;
  /**
   * Assigned first in the constructor because initProviders reads this.component. Moving this
   * assignment below the initProviders call would make that method see null.
   */
  public final AdsComponent component;
  public final InitModule initModule;
  public final RuntimeModule runtimeContext;
  public final ValueProvider appMeasurementProvider;
  public final ValueProvider featureFlagsProvider;
  public final InterstitialHelperFactory interstitialHelper;
  /**
   * Holds the SettingHandlers built from the two setting-name maps. Inside this class it is read
   * only as an argument to the renderer registry.
   */
  public final SettingHandlers settingHandlers;
  public final ValueProvider sessionProvider;
  public final ValueProvider bannerProvider;
  public final ValueProvider adUnitProvider;
  public final LazyFacade lazyFacade;
  public final InstanceProvider consentSourceHolder;
  public final ValueProvider loaderProvider;
  public final ValueProvider loaderProviderLazy;
  public final ValueProvider consentProvider;
  public final ValueProvider consentProviderLazy;
  public final SourceFactory clientHolder;
  public final RuntimeFactory nativeClient;
  public final ValueProvider mediationProvider;
  public final SourceFactory mediationHolder;
  public final SignalsSourceFactory signalsSource;
  public final ValueProvider signalStore;
  public final ValueProvider tokenProvider;
  public final DualFactory topicsProvider;
  public final PairFactory consentSignalProvider;
  public final DualFactory clockSignalProvider;
  public final PairFactory featureProvider;
  public final PairFactory appInfoProvider;
  public final DualFactory audioProvider;
  public final PairFactory deviceProvider;
  public final PairFactory networkStateProvider;
  public final PairFactory screenProvider;
  public final PairFactory locationProvider;
  public final SourceFactory throttleHolder;
  public final PairFactory packageProvider;
  public final SourceFactory retryHolder;
  public final PairFactory volumeProvider;
  public final DualFactory telephonyProvider;
  public final ValueProvider storeProvider;
  public final ValueProvider rendererSupplier;
  public final AdRendererFactory adRenderer;
  public final ValueProvider loaderFactory;
  public final ValueProvider sessionFactory;
  public final ValueProvider interstitialLoader;
  public final ValueProvider appOpenLoader;
  public final ValueProvider rendererRegistry;
  public final SourceFactory adapterHolder;
  public final FixedFactory clientInfo;
  public final StoreIndexFactory signalHolder;
  public final AdapterFactory loggerAdapter;
  public final RuntimeFactory requestHolder;
  public final InitQueueFactory queueProvider;
  public final StoreIndexFactory jobHolder;
  public final ValueProvider cacheProvider;
  public final SourceFactory timerHolder;
  public final RuntimeFactory eventHolder;
  public final RuntimeFactory trackerHolder;
  public final StoreIndexFactory uploadHolder;
  public final ValueProvider dispatcherProvider;
  public final SourceFactory priorityOne;
  public final RuntimeFactory queueFactory;
  public final ConstantFactory parserHolder;
  public final ConstantFactory encoderHolder;
  public final RuntimeFactory bufferProvider;
  public final ValueProvider listenerProvider;
  public final ValueProvider rendererHolder;
  public final ValueProvider decoderProvider;
  public final ValueProvider readerProvider;
  public final CompositeFactory sinkFactory;
  public final RuntimeFactory writerHolder;
  public final RuntimeFactory fileHolder;
  public final ValueProvider loaderHolder;
  public final ValueProvider viewProvider;
  public final RuntimeFactory viewHolder;
  public final ConstantFactory priorityFour;
  public final RuntimeFactory channelHolder;
  public final ValueProvider priorityTwo;
  public final ConstantFactory priorityZero;
  public final ConstantFactory priorityThree;

  /**
   * Builds the whole graph in one pass. Each provider is created after the ones it takes as
   * arguments, so the statement order is the dependency order. consentSource and nativeSource go
   * through InstanceProvider.ofNullable, host only reaches sinkFactory, and uploads only reaches
   * the banner provider. AdsComponent lookups such as appContextOf and executorOf are repeated for
   * each consumer instead of being stored once, and each result goes to the factory built next to
   * it.
   */
  public AdsDependencies(AdsComponent components, HostModule host, RuntimeModule runtime, InitModule init, UploadModule uploads, ConsentSource consentSource, NativeSource nativeSource) {
    this.component = components;
    this.initModule = init;
    this.runtimeContext = runtime;
    // Must stay after the three assignments above and before everything below. It sets adsSource,
    // configProvider, adLoaderProvider, signalsProvider, pipelineProvider, rendererProvider,
    // settingsProvider, eventsProvider, eventsHolder and renderProviders, which the rest of this
    // constructor reads.
    initProviders(init);
    // renderProviders is the set assembled at the end of initProviders. It reaches the rest of the
    // graph only through the app-measurement provider built from this ProviderSetFactory.
    ProviderSet renderSet = this.renderProviders;
    ProviderSetFactory renderSetFactory = new ProviderSetFactory(renderSet);
    SharedSource sharedSource = ProviderUtils.sharedSource;
    ValueProvider contextProvider = components.contextProvider;
    // The app-measurement provider is reused under the aliases measurement, rtbMeasurement and
    // clickMeasurement. The token provider, the RTB and third-party renderers, native click, the
    // native renderer, the app-open manager and the registry therefore all share this one
    // provider.
    this.appMeasurementProvider = CachingProviders.cached(new PairFactory(contextProvider, renderSetFactory, 20));
    NpaSource npaSource = components.npaSource;
    SingleProviderFactory npaSetting = new SingleProviderFactory(npaSource, 15, null);
    ValueProvider inspector = components.inspectorProvider;
    SingleProviderFactory inspectorServerData = new SingleProviderFactory(inspector, 12, null);
    // Holds two settings in a plain LinkedHashMap wrapped in FactoryMap, and the size argument
    // matches the two puts. The other nine settings go through FactoryMapBuilder below, and both
    // maps end up together in SettingHandlers.
    LinkedHashMap map = ProviderUtils.newLinkedHashMap(2);
    map.put("setAppMeasurementNPA", npaSetting);
    map.put("setInspectorServerData", inspectorServerData);
    FactoryMap directSettings = new FactoryMap(map);
    ContextFactory contextFactory = components.contextFactory;
    // Built before cookieSetting because that setting reads this.featureFlagsProvider. If this
    // came after it, the setting would capture null.
    this.featureFlagsProvider = CachingProviders.cached(new InitProviderFactory(init, contextFactory, 1));
    SingleProviderFactory cookieSetting = new SingleProviderFactory(this.featureFlagsProvider, 16, null);
    ValueProvider browserSetting = components.browserSettingProvider;
    SingleProviderFactory renderInBrowserSetting = new SingleProviderFactory(browserSetting, 14, null);
    SettingTracker contentTracker = components.contentSettingTracker;
    // Built from the same tracker as the content-vertical setting on the next line. Only this one
    // is wrapped with CachingProviders.cached before it goes into the map.
    ValueProvider contentUrlSetting = CachingProviders.cached(new SingleProviderFactory(contentTracker, 8, null));
    SingleProviderFactory contentVerticalSetting = new SingleProviderFactory(contentTracker, 9, null);
    SingleProviderFactory consentConfigSetting = new SingleProviderFactory(contextFactory, 13, null);
    ValueProvider measurement = this.appMeasurementProvider;
    SingleProviderFactory inspectorGestureSetting = new SingleProviderFactory(inspector, 10, null);
    ValueProvider featureFlags = this.featureFlagsProvider;
    SingleProviderFactory testModeSetting = new SingleProviderFactory(inspector, 17, null);
    // Comes from a static shared factory through LazyProviders.lazyOf, not from the component. It
    // therefore depends on no constructor argument.
    ValueProvider privacyConsentSetting = LazyProviders.lazyOf(SharedFactories.privacyApiConsentFactory);
    // Assigned before topicsSetting, which takes it as its source. It is also passed later to the
    // tracked network signal factory.
    this.interstitialHelper = new InterstitialHelperFactory(contextFactory);
    SingleProviderFactory topicsSetting = new SingleProviderFactory(this.interstitialHelper, 11, null);
    // Sized 9 to match the nine putFactory calls that follow. The map keys are the setting names.
    FactoryMapBuilder settingsBuilder = new FactoryMapBuilder(9);
    settingsBuilder.putFactory("setCookie", cookieSetting);
    settingsBuilder.putFactory("setRenderInBrowser", renderInBrowserSetting);
    settingsBuilder.putFactory("contentUrlOptedOutSetting", contentUrlSetting);
    settingsBuilder.putFactory("contentVerticalOptedOutSetting", contentVerticalSetting);
    settingsBuilder.putFactory("setAppMeasurementConsentConfig", consentConfigSetting);
    settingsBuilder.putFactory("setInspectorGesture", inspectorGestureSetting);
    settingsBuilder.putFactory("setTestMode", testModeSetting);
    settingsBuilder.putFactory("setPrivacyPreservingApiConsent", privacyConsentSetting);
    settingsBuilder.putFactory("invokeGetTopicsApiWithRecordObservation", topicsSetting);
    FactoryMap builtSettings = settingsBuilder.build();
    this.settingHandlers = new SettingHandlers(directSettings, builtSettings);
    ValueProvider adSizeProvider = components.adSizeProvider;
    ValueProvider layoutProvider = components.layoutProvider;
    ValueProvider viewConfigProvider = components.viewConfigProvider;
    // layoutFactory is used only inside the banner provider.
    LayoutFactory layoutFactory = new LayoutFactory(viewConfigProvider, adSizeProvider, layoutProvider);
    ValueProvider adLoader = this.adLoaderProvider;
    // adLoader is this.adLoaderProvider from initProviders. sessionProvider is later shared by the
    // banner provider, the recursive app-open renderer, the app-open manager and the registry.
    sessionProvider = CachingProviders.cached(new InitProviderFactory(init, adLoader, 0));
    ValueProvider bannerClock = components.timeProvider;
    ValueProvider uploadQueue = components.uploadQueueProvider;
    // bannerProvider feeds the interstitial loader, the recursive renderer, the app-open loader
    // factory and the app-open manager, so all of them share this one provider.
    bannerProvider = CachingProviders.cached(new BannerFactory(uploads, bannerClock, layoutFactory, sessionProvider, uploadQueue, 1));
    SettingsFactory settingsFactory = components.settingsFactory;
    // adUnitProvider feeds lazyFacade and the loader signal.
    adUnitProvider = CachingProviders.cached(new PairFactory(contextFactory, settingsFactory, 19));
    lazyFacade = new LazyFacade(adUnitProvider);
    // consentSource is wrapped with ofNullable. The same call is used further down for
    // nativeSource and for an explicit null, while self is wrapped with of.
    consentSourceHolder = InstanceProvider.ofNullable(consentSource);
    ValueProvider pipeline = this.pipelineProvider;
    // loaderProvider and the consentProvider below are each reused through ProviderAdapters.adapt
    // with different integer arguments. Those adapters serve the session set, the banner set, the
    // network signal set and several public fields, and every adapter wraps the same underlying
    // provider.
    loaderProvider = CachingProviders.cached(new DualFactory(pipeline, consentSourceHolder, 6));
    loaderProviderLazy = ProviderAdapters.adapt(loaderProvider, 16, null);
    ValueProvider signals = this.signalsProvider;
    ValueProvider requestOptions = components.requestOptionsProvider;
    consentProvider = CachingProviders.cached(new DualFactory(signals, requestOptions, 7));
    consentProviderLazy = ProviderAdapters.adapt(consentProvider, 23, null);
    ValueProvider settings = this.settingsProvider;
    clientHolder = new SourceFactory(settings, 0);
    // nativeClient and clientHolder become the two collection entries of the session set.
    nativeClient = new RuntimeFactory(runtime, 3);
    AdsSourceFactory adsSourceFactory = this.adsSource;
    // mediationProvider is shared. mediationHolder goes into the session set, and a second
    // SourceFactory over it goes into the network signal set.
    mediationProvider = CachingProviders.cached(new TripleFactory(inspector, adsSourceFactory, adLoader, 19));
    mediationHolder = new SourceFactory(mediationProvider, 9, 0);
    // signalsSource and signalStore are built from featureFlags. Both go to the signal-store
    // signal and also directly to the ad renderer.
    signalsSource = new SignalsSourceFactory(featureFlags);
    signalStore = CachingProviders.cached(new DualFactory(featureFlags, signalsSource, 15));
    tokenProvider = CachingProviders.cached(new DualFactory(measurement, featureFlags, 14));
    ValueProvider topicsStoreSource = components.topicsStoreProvider;
    ValueProvider topicsClient = components.topicsClientProvider;
    TopicsFactory topicsFactory = new TopicsFactory(topicsStoreSource, adsSourceFactory, contextFactory, topicsClient);
    ValueProvider topicsContext = components.contextProvider;
    // First of the per-device signal providers. Most of the blocks that follow pair a signal
    // factory with its own executorOf result in a PairFactory or DualFactory. Each resulting
    // provider is added once to the large signal set further down.
    topicsProvider = new DualFactory(topicsFactory, topicsContext, 24);
    // Builds a one-entry set holding only the shared factory. It is passed to the consent signal
    // factory and is also added to the large signal set through a SourceFactory.
    ProviderSetBuilder sharedSetBuilder = ProviderSet.builder(1, 0);
    FixedFactory sharedFactory = SharedFactories.sharedFactory;
    sharedSetBuilder.addProvider(sharedFactory);
    ProviderSet sharedSet = sharedSetBuilder.build();
    ContextFactory consentContext = components.contextFactory;
    ConsentSignalFactory consentSignal = new ConsentSignalFactory(consentContext, sharedSet);
    ValueProvider consentExecutor = AdsComponent.executorOf(components);
    consentSignalProvider = new PairFactory(consentSignal, consentExecutor, 10);
    ValueProvider clock = AdsComponent.clockOf(components);
    ValueProvider storage = AdsComponent.storageOf(components);
    ValueProvider preferences = AdsComponent.preferencesOf(components);
    ClockSignalFactory clockSignal = new ClockSignalFactory(clock, storage, preferences);
    ValueProvider clockSignalExecutor = AdsComponent.executorOf(components);
    clockSignalProvider = new DualFactory(clockSignal, clockSignalExecutor, 25);
    FeatureSignalFactory featureSignal = new FeatureSignalFactory(featureFlags);
    ValueProvider featureExecutor = AdsComponent.executorOf(components);
    featureProvider = new PairFactory(featureSignal, featureExecutor, 4);
    ContextFactory appInfoContext = AdsComponent.appContextOf(components);
    AppInfoSignalFactory appInfoSignal = new AppInfoSignalFactory(appInfoContext);
    ValueProvider appInfoExecutor = AdsComponent.executorOf(components);
    appInfoProvider = new PairFactory(appInfoSignal, appInfoExecutor, 3);
    ContextFactory audioContext = AdsComponent.appContextOf(components);
    AudioSignalFactory audioSignal = new AudioSignalFactory(audioContext);
    ValueProvider audioExecutor = AdsComponent.executorOf(components);
    audioProvider = new DualFactory(audioSignal, audioExecutor, 29);
    ContextFactory deviceContext = AdsComponent.appContextOf(components);
    VersionInfo deviceVersion = AdsComponent.versionInfoOf(components);
    DeviceInfo deviceInfo = AdsComponent.deviceInfoOf(components);
    DeviceSignalFactory deviceSignal = new DeviceSignalFactory(deviceContext, deviceVersion, deviceInfo);
    ValueProvider deviceExecutor = AdsComponent.executorOf(components);
    deviceProvider = new PairFactory(deviceSignal, deviceExecutor, 13);
    ValueProvider networkState = AdsComponent.networkStateOf(components);
    ValueProvider networkStateExecutor = AdsComponent.executorOf(components);
    networkStateProvider = new PairFactory(networkState, networkStateExecutor, 15);
    ContextFactory screenContext = AdsComponent.appContextOf(components);
    ScreenSignalFactory screenSignal = new ScreenSignalFactory(screenContext);
    ValueProvider screenExecutor = AdsComponent.executorOf(components);
    screenProvider = new PairFactory(screenSignal, screenExecutor, 16);
    ValueProvider location = AdsComponent.locationOf(components);
    ValueProvider locationExecutor = AdsComponent.executorOf(components);
    locationProvider = new PairFactory(location, locationExecutor, 0);
    ValueProvider throttleExecutor = AdsComponent.executorOf(components);
    // throttleHolder, retryHolder and collectionProvider wrap only an executor, with no signal
    // factory. Of the three, collectionProvider is the one added as a collection provider rather
    // than a single one.
    throttleHolder = new SourceFactory(throttleExecutor, 26, null);
    ValueProvider packageInfo = AdsComponent.packageInfoOf(components);
    ContextFactory packageSignalContext = AdsComponent.appContextOf(components);
    PackageSignalFactory packageSignal = new PackageSignalFactory(packageInfo, packageSignalContext);
    ValueProvider packageExecutor = AdsComponent.executorOf(components);
    this.packageProvider = new PairFactory(packageSignal, packageExecutor, 12);
    ValueProvider retryExecutor = AdsComponent.executorOf(components);
    this.retryHolder = new SourceFactory(retryExecutor, 25, null);
    ValueProvider audioState = AdsComponent.audioStateOf(components);
    VolumeSignalFactory volumeSignal = new VolumeSignalFactory(audioState);
    ValueProvider volumeExecutor = AdsComponent.executorOf(components);
    volumeProvider = new PairFactory(volumeSignal, volumeExecutor, 9);
    ValueProvider telephony = AdsComponent.telephonyOf(components);
    TelephonySignalFactory telephonySignal = new TelephonySignalFactory(telephony);
    ValueProvider telephonySignalExecutor = AdsComponent.executorOf(components);
    telephonyProvider = new DualFactory(telephonySignal, telephonySignalExecutor, 27);
    ContextFactory localeContext = AdsComponent.appContextOf(components);
    LocaleSignalFactory localeSignal = new LocaleSignalFactory(localeContext);
    ValueProvider localeExecutor = AdsComponent.executorOf(components);
    PairFactory localeProvider = new PairFactory(localeSignal, localeExecutor, 14);
    // nativeSource is wrapped with ofNullable before NativeSignalFactory receives it.
    InstanceProvider nativeInstance = InstanceProvider.ofNullable(nativeSource);
    NativeSignalFactory nativeSignal = new NativeSignalFactory(nativeInstance);
    ValueProvider nativeExecutor = AdsComponent.executorOf(components);
    PairFactory nativeSignalProvider = new PairFactory(nativeSignal, nativeExecutor, 1);
    ValueProvider adId = AdsComponent.adIdOf(components);
    AdsSourceFactory signalAdsSource = this.adsSource;
    // Uses signalAdsSource, which is this.adsSource from initProviders, together with the same
    // shared factory that fills the one-entry set.
    AdIdSignalFactory adIdSignal = new AdIdSignalFactory(adId, signalAdsSource, sharedFactory);
    ValueProvider adIdExecutor = AdsComponent.executorOf(components);
    PairFactory adIdProvider = new PairFactory(adIdSignal, adIdExecutor, 2);
    ValueProvider collectionExecutor = AdsComponent.executorOf(components);
    SourceFactory collectionProvider = new SourceFactory(collectionExecutor, 24, null);
    ValueProvider sdkEnvironment = AdsComponent.sdkEnvironmentOf(components);
    EnvironmentSignalFactory environmentSignal = new EnvironmentSignalFactory(sdkEnvironment);
    ValueProvider environmentExecutor = AdsComponent.executorOf(components);
    PairFactory environmentProvider = new PairFactory(environmentSignal, environmentExecutor, 8);
    SourceSignalFactory sourceSignal = new SourceSignalFactory(signalAdsSource);
    ValueProvider sourceExecutor = AdsComponent.executorOf(components);
    PairFactory sourceProvider = new PairFactory(sourceSignal, sourceExecutor, 6);
    ValueProvider battery = AdsComponent.batteryOf(components);
    BatterySignalFactory batterySignal = new BatterySignalFactory(signalAdsSource, battery);
    ValueProvider batteryExecutor = AdsComponent.executorOf(components);
    DualFactory batteryProvider = new DualFactory(batterySignal, batteryExecutor, 23);
    ContextFactory versionContext = AdsComponent.appContextOf(components);
    VersionInfo versionSignalInfo = AdsComponent.versionInfoOf(components);
    VersionSignalFactory versionSignal = new VersionSignalFactory(versionContext, signalAdsSource, versionSignalInfo);
    ValueProvider versionExecutor = AdsComponent.executorOf(components);
    PairFactory versionProvider = new PairFactory(versionSignal, versionExecutor, 11);
    VersionInfo buildInfo = AdsComponent.versionInfoOf(components);
    BuildSignalFactory buildSignal = new BuildSignalFactory(buildInfo);
    ValueProvider buildExecutor = AdsComponent.executorOf(components);
    DualFactory buildProvider = new DualFactory(buildSignal, buildExecutor, 28);
    ContextFactory memoryContext = AdsComponent.appContextOf(components);
    MemorySignalFactory memorySignal = new MemorySignalFactory(memoryContext);
    ContextFactory memoryAppContext = AdsComponent.appContextOf(components);
    // Unlike its neighbours, the memory signal is paired with an application context instead of an
    // executor. The result is added to the signal set as a collection provider.
    PairFactory memoryProvider = new PairFactory(memorySignal, memoryAppContext, 5);
    ContextFactory displayContext = AdsComponent.appContextOf(components);
    ValueProvider display = AdsComponent.displayOf(components);
    DisplaySignalFactory displaySignal = new DisplaySignalFactory(displayContext, display);
    ValueProvider displayExecutor = AdsComponent.executorOf(components);
    PairFactory displayProvider = new PairFactory(displaySignal, displayExecutor, 7);
    ContextFactory networkContext = AdsComponent.appContextOf(components);
    NetworkSignalFactory networkSignal = new NetworkSignalFactory(networkContext);
    ValueProvider networkExecutor = AdsComponent.executorOf(components);
    DualFactory networkProvider = new DualFactory(networkSignal, networkExecutor, 26);
    ValueProvider storeSourceConfig = AdsComponent.configStoreOf(components);
    SettingsFactory appSettings = AdsComponent.appSettingsOf(components);
    // The config store is read twice: once inside this TripleFactory and again as the first
    // argument to combine. storeProvider is therefore built from the store plus a provider derived
    // from it.
    ValueProvider storeSource = CachingProviders.cached(new TripleFactory(storeSourceConfig, appSettings, signalAdsSource, 7));
    this.storeProvider = ProviderAdapters.combine(AdsComponent.configStoreOf(components), storeSource, 12);
    // storeFactory is shared by the loader signal below and by the interstitial loader, both
    // through AdLoaderFactory.
    StoreFactory storeFactory = new StoreFactory(this.storeProvider);
    ContextFactory loaderContext = AdsComponent.appContextOf(components);
    ValueProvider eventLogger = AdsComponent.eventLoggerOf(components);
    ValueProvider loaderSignals = this.signalsProvider;
    ValueProvider baseClock = AdsComponent.baseClockOf(components);
    ValueProvider crashReporter = AdsComponent.crashReporterOf(components);
    // AdLoaderFactory is used three times in this constructor, each with a different argument
    // list. This one becomes an entry of the signal set, and the other two become
    // interstitialLoader and the app-open ad loader.
    AdLoaderFactory loaderSignal = new AdLoaderFactory(loaderContext, storeFactory, eventLogger, this.storeProvider, adUnitProvider, signalAdsSource, loaderSignals, baseClock, crashReporter, 3);
    ValueProvider configStore = AdsComponent.configStoreOf(components);
    DualFactory configStoreSignal = new DualFactory(configStore, signalAdsSource, 18);
    SourceFactory sharedSetSignal = new SourceFactory(sharedSet, 22, null);
    InitValueFactory initValue = new InitValueFactory(init);
    SourceFactory initValueSignal = new SourceFactory(initValue, 27, null);
    ContextFactory storeContext = AdsComponent.appContextOf(components);
    QuadFactory signalStoreSignal = new QuadFactory(signalsSource, signalStore, storeContext, loaderSignals, 18);
    SourceFactory consentSourceSignal = new SourceFactory(consentSourceHolder, 28, null);
    VersionInfo settingsVersion = AdsComponent.versionInfoOf(components);
    SettingsFactory settingsSource = AdsComponent.appSettingsOf(components);
    TripleFactory settingsSignal = new TripleFactory(signalAdsSource, settingsVersion, settingsSource, 27);
    ValueProvider scheduler = AdsComponent.schedulerOf(components);
    ContextFactory schedulerContext = AdsComponent.appContextOf(components);
    ValueProvider scheduledSource = CachingProviders.cached(new DualFactory(scheduler, schedulerContext, 13, 0));
    ValueProvider scheduledExecutor = AdsComponent.executorOf(components);
    DualFactory scheduledSignal = new DualFactory(scheduledSource, scheduledExecutor);
    ValueProvider cacheClock = AdsComponent.clockOf(components);
    // clockCache is used both by the renderer signal and by the RTB clock of the app-open
    // renderers.
    ValueProvider clockCache = CachingProviders.cached(new SourceFactory(cacheClock, 19, null));
    ValueProvider rendererExecutor = AdsComponent.executorOf(components);
    ValueProvider signalCache = AdsComponent.signalCacheOf(components);
    ValueProvider rendererClock = AdsComponent.clockOf(components);
    ValueProvider sessionTracker = AdsComponent.sessionTrackerOf(components);
    // This RendererFactory takes the executor, signal cache, clocks and session tracker. A second
    // RendererFactory later builds the first-party app-open renderer from a different argument
    // list.
    RendererFactory rendererSignal = new RendererFactory(rendererExecutor, sharedFactory, signalCache, featureFlags, signalAdsSource, clockCache, rendererClock, sessionTracker);
    ValueProvider renderer = this.rendererProvider;
    ValueProvider adLoaderForRenderer = this.adLoaderProvider;
    PairFactory rendererLoaderSignal = new PairFactory(renderer, adLoaderForRenderer, 17);
    ValueProvider multiExecutor = AdsComponent.executorOf(components);
    InstanceProvider versionHolder = AdsComponent.versionHolderOf(components);
    MultiFactory multiSignal = new MultiFactory(sharedSource, multiExecutor, sharedFactory, featureFlags, signalAdsSource, versionHolder, 11);
    ContextFactory telephonyContext = AdsComponent.appContextOf(components);
    ValueProvider telephonySource = AdsComponent.telephonyOf(components);
    ValueProvider telephonyExecutor = AdsComponent.executorOf(components);
    TripleFactory telephonyContextSignal = new TripleFactory(telephonyContext, telephonySource, telephonyExecutor, 28, 0);
    ContextFactory contextSignalSource = AdsComponent.appContextOf(components);
    SourceFactory contextSignal = new SourceFactory(contextSignalSource, 21, null);
    SettingTracker trackerSource = AdsComponent.settingTrackerOf(components);
    ContextFactory trackedNetworkContext = AdsComponent.appContextOf(components);
    ValueProvider trackedNetworkExecutor = AdsComponent.executorOf(components);
    VersionInfo trackedNetworkVersion = AdsComponent.versionInfoOf(components);
    NetworkFactory trackedNetworkSignal = new NetworkFactory(trackerSource, trackedNetworkContext, sharedSource, trackedNetworkExecutor, this.interstitialHelper, signalAdsSource, trackedNetworkVersion, 8);
    // The arguments 40 and 2 match the 40 addProvider calls and the 2 addCollectionProvider calls
    // below, which add collectionProvider and memoryProvider. Every builder in this class is sized
    // to the exact counts that follow it. Keep these numbers in step when entries are added or
    // removed.
    ProviderSetBuilder signalSetBuilder = ProviderSet.builder(40, 2);
    signalSetBuilder.addProvider(topicsProvider);
    signalSetBuilder.addProvider(consentSignalProvider);
    signalSetBuilder.addProvider(clockSignalProvider);
    signalSetBuilder.addProvider(featureProvider);
    signalSetBuilder.addProvider(appInfoProvider);
    signalSetBuilder.addProvider(audioProvider);
    signalSetBuilder.addProvider(deviceProvider);
    signalSetBuilder.addProvider(networkStateProvider);
    signalSetBuilder.addProvider(screenProvider);
    signalSetBuilder.addProvider(locationProvider);
    signalSetBuilder.addProvider(throttleHolder);
    signalSetBuilder.addProvider(this.packageProvider);
    signalSetBuilder.addProvider(this.retryHolder);
    signalSetBuilder.addProvider(volumeProvider);
    signalSetBuilder.addProvider(telephonyProvider);
    signalSetBuilder.addProvider(localeProvider);
    signalSetBuilder.addProvider(nativeSignalProvider);
    signalSetBuilder.addProvider(adIdProvider);
    signalSetBuilder.addCollectionProvider(collectionProvider);
    signalSetBuilder.addProvider(environmentProvider);
    signalSetBuilder.addProvider(sourceProvider);
    signalSetBuilder.addProvider(batteryProvider);
    signalSetBuilder.addProvider(versionProvider);
    signalSetBuilder.addProvider(buildProvider);
    signalSetBuilder.addCollectionProvider(memoryProvider);
    signalSetBuilder.addProvider(displayProvider);
    signalSetBuilder.addProvider(networkProvider);
    signalSetBuilder.addProvider(loaderSignal);
    signalSetBuilder.addProvider(configStoreSignal);
    signalSetBuilder.addProvider(sharedSetSignal);
    signalSetBuilder.addProvider(initValueSignal);
    signalSetBuilder.addProvider(signalStoreSignal);
    signalSetBuilder.addProvider(consentSourceSignal);
    signalSetBuilder.addProvider(settingsSignal);
    signalSetBuilder.addProvider(scheduledSignal);
    // The one entry not built in this constructor; AdsComponent supplies it through extraSignalOf
    // on this.component.
    signalSetBuilder.addProvider(AdsComponent.extraSignalOf(this.component));
    signalSetBuilder.addProvider(rendererSignal);
    signalSetBuilder.addProvider(rendererLoaderSignal);
    signalSetBuilder.addProvider(multiSignal);
    signalSetBuilder.addProvider(telephonyContextSignal);
    signalSetBuilder.addProvider(contextSignal);
    signalSetBuilder.addProvider(trackedNetworkSignal);
    // signalSet reaches rendering only through SignalCollectorFactory, which passes it into the ad
    // renderer. No other factory receives it.
    ProviderSet signalSet = signalSetBuilder.build();
    AdsComponent collectorComponent = this.component;
    ContextFactory collectorContext = AdsComponent.appContextOf(collectorComponent);
    ValueProvider collectorConfig = this.configProvider;
    ValueProvider rendererConfig = AdsComponent.rendererConfigOf(collectorComponent);
    SignalCollectorFactory signalCollector = new SignalCollectorFactory(collectorContext, signalSet, collectorConfig, rendererConfig);
    ValueProvider supplierStore = AdsComponent.configStoreOf(collectorComponent);
    ValueProvider supplierClock = AdsComponent.baseClockOf(collectorComponent);
    AdsSourceFactory supplierAdsSource = this.adsSource;
    ValueProvider supplierLoader = this.adLoaderProvider;
    // rendererSupplier is read twice: through the supplier set's collection entry here and through
    // rendererHolder near the end.
    rendererSupplier = CachingProviders.cached(new QuadFactory(supplierStore, supplierClock, supplierAdsSource, supplierLoader, 3));
    ValueProvider supplierEntry = CachingProviders.cached(new StoreIndexFactory(rendererSupplier, 8, null));
    ProviderSetBuilder supplierSetBuilder = ProviderSet.builder(0, 1);
    supplierSetBuilder.addCollectionProvider(supplierEntry);
    // The wrapped one-collection set becomes the last argument of AdRendererFactory.
    ValueProvider supplierSet = SetProviders.wrap(supplierSetBuilder.build(), 12);
    AdsComponent rendererComponent = this.component;
    VersionInfo rendererVersion = AdsComponent.versionInfoOf(rendererComponent);
    GatewayFactory rendererGateway = this.gateway;
    SettingTracker rendererTracker = AdsComponent.settingTrackerOf(rendererComponent);
    ValueProvider rendererDefaults = this.rendererProvider;
    AdsSourceFactory rendererAdsSource = this.adsSource;
    // adRenderer joins measurement, signals, tokens and the collected signal set. It is used by
    // the events renderer and is also passed on its own to the renderer registry.
    adRenderer = new AdRendererFactory(this.appMeasurementProvider, rendererVersion, signalsSource, rendererGateway, signalStore, tokenProvider, rendererTracker, rendererDefaults, signalCollector, rendererAdsSource, supplierSet);
    ContextFactory eventsContext = AdsComponent.appContextOf(rendererComponent);
    ValueProvider events = this.eventsProvider;
    EventsFactory eventsFactory = this.eventsHolder;
    SettingTracker eventsTracker = AdsComponent.settingTrackerOf(rendererComponent);
    // The events chain works in three steps. EventsRendererFactory wraps adRenderer, loaderFactory
    // combines that with a setting tracker, and loaderEntry exposes the result as one entry of the
    // session set. loaderHolder near the end is a second SourceFactory over the same
    // loaderFactory.
    EventsRendererFactory eventsRenderer = new EventsRendererFactory(eventsContext, adRenderer, events, eventsFactory, eventsTracker);
    SettingTracker loaderTracker = AdsComponent.settingTrackerOf(rendererComponent);
    loaderFactory = CachingProviders.cached(new DualFactory(eventsRenderer, loaderTracker, 16));
    ValueProvider loaderEntry = CachingProviders.cached(new SourceFactory(loaderFactory, 14, 0));
    // Five single and two collection providers, matching the builder's arguments. This set and the
    // runtime module form sessionFactory, which the app-open manager takes.
    ProviderSetBuilder sessionSetBuilder = ProviderSet.builder(5, 2);
    sessionSetBuilder.addProvider(lazyFacade);
    sessionSetBuilder.addProvider(loaderProviderLazy);
    sessionSetBuilder.addProvider(consentProviderLazy);
    sessionSetBuilder.addCollectionProvider(clientHolder);
    sessionSetBuilder.addCollectionProvider(nativeClient);
    sessionSetBuilder.addProvider(mediationHolder);
    sessionSetBuilder.addProvider(loaderEntry);
    ProviderSet sessionSet = sessionSetBuilder.build();
    sessionFactory = CachingProviders.cached(new CompositeFactory(runtime, sessionSet));
    InitDefaultsFactory initDefaults = new InitDefaultsFactory(init);
    ValueProvider appOpenDefaults = CachingProviders.cached(DefaultFactories.appOpenDefaults);
    AdsComponent interstitialComponent = this.component;
    VersionInfo interstitialVersion = AdsComponent.versionInfoOf(interstitialComponent);
    ValueProvider interstitialLogger = AdsComponent.eventLoggerOf(interstitialComponent);
    ValueProvider interstitialStore = AdsComponent.configStoreOf(interstitialComponent);
    ValueProvider interstitialScheduler = AdsComponent.schedulerOf(interstitialComponent);
    // The interstitial loader combines the banner provider, store factory, feature flags, init
    // defaults and app-open defaults. The app-open loader factory and the app-open manager both
    // receive it.
    interstitialLoader = CachingProviders.cached(new AdLoaderFactory(bannerProvider, interstitialVersion, storeFactory, interstitialLogger, this.featureFlagsProvider, initDefaults, appOpenDefaults, interstitialStore, interstitialScheduler, 4));
    // Gives the first-party renderer, the third-party adapter and the RTB adapter a reference back
    // to this object while its constructor is still running. The renderer graph built below
    // therefore contains a path back to the component whose getRenderer reads it.
    InstanceProvider selfInstance = InstanceProvider.of(this.self);
    AdsComponent appOpenComponent = this.component;
    ContextFactory appOpenContext = AdsComponent.appContextOf(appOpenComponent);
    ValueProvider appOpenExecutor = AdsComponent.executorOf(appOpenComponent);
    // prepare runs once here. It comes after the context and executor lookups and before
    // configProvider, the web-view factory and the other app-open inputs are read.
    AdsComponent.prepare(appOpenComponent);
    ValueProvider appOpenConfig = this.configProvider;
    this.appOpenLoader = CachingProviders.cached(new TripleFactory(appOpenContext, appOpenExecutor, appOpenConfig, 1));
    WebViewFactory webViewFactory = AdsComponent.webViewFactoryOf(appOpenComponent);
    StoreIndexFactory webViewSource = new StoreIndexFactory(webViewFactory, 29, null);
    FixedFactory appOpenFactory = SharedFactories.appOpenFactory;
    ValueProvider appOpenFlags = this.featureFlagsProvider;
    ValueProvider appOpenScheduler = AdsComponent.schedulerOf(appOpenComponent);
    VersionInfo appOpenVersion = AdsComponent.versionInfoOf(appOpenComponent);
    AdFormatInfo adFormatInfo = AdsComponent.adFormatInfoOf(appOpenComponent);
    ValueProvider appOpenPipeline = this.pipelineProvider;
    ValueProvider appOpenMediation = AdsComponent.mediationConfigOf(appOpenComponent);
    ValueProvider threadPool = AdsComponent.threadPoolOf(appOpenComponent);
    ValueProvider appOpenAdLoader = CachingProviders.cached(new AdLoaderFactory(appOpenFactory, appOpenFlags, appOpenScheduler, this.appOpenLoader, appOpenVersion, adFormatInfo, appOpenPipeline, webViewSource, appOpenMediation, threadPool, 0));
    ValueProvider requestConfig = AdsComponent.requestConfigOf(appOpenComponent);
    AdsSourceFactory appOpenAdsSource = this.adsSource;
    VersionInfo firstPartyVersion = AdsComponent.versionInfoOf(appOpenComponent);
    ValueProvider firstPartyMediation = AdsComponent.mediationConfigOf(appOpenComponent);
    ValueProvider firstPartySignals = this.signalsProvider;
    RendererFactory firstPartyRenderer = new RendererFactory(selfInstance, appOpenFlags, requestConfig, appOpenAdLoader, appOpenAdsSource, firstPartyVersion, firstPartyMediation, firstPartySignals, 3);
    InitFormatFactory initFormat = new InitFormatFactory(init);
    RuntimeWrapper runtimeWrapper = new RuntimeWrapper(runtime);
    InstanceProvider recursiveVersionHolder = AdsComponent.versionHolderOf(appOpenComponent);
    // The recursive renderer reuses bannerProvider and sessionProvider and wraps the runtime
    // module in RuntimeWrapper. It thus depends on the same banner and session providers as the
    // app-open manager.
    MultiFactory recursiveRenderer = new MultiFactory(recursiveVersionHolder, initFormat, runtimeWrapper, bannerProvider, sessionProvider, 8);
    DualFactory thirdPartyAdapter = new DualFactory(appOpenFlags, selfInstance, 17, 0);
    ValueProvider rtbMeasurement = this.appMeasurementProvider;
    ValueProvider thirdPartyRegistry = AdsComponent.adapterRegistryOf(appOpenComponent);
    ValueProvider thirdPartyConfig = AdsComponent.thirdPartyConfigOf(appOpenComponent);
    // The third-party and RTB renderers both start from rtbMeasurement and an adapter registry
    // lookup. Each takes its own adapter that holds selfInstance.
    ThirdPartyRendererFactory thirdPartyRenderer = new ThirdPartyRendererFactory(rtbMeasurement, thirdPartyRegistry, thirdPartyConfig, thirdPartyAdapter);
    RtbAdapterFactory rtbAdapter = new RtbAdapterFactory(appOpenFlags, selfInstance);
    ValueProvider rtbClockSource = AdsComponent.clockOf(appOpenComponent);
    RtbClockFactory rtbClock = new RtbClockFactory(clockCache, rtbClockSource);
    ValueProvider rtbRegistry = AdsComponent.adapterRegistryOf(appOpenComponent);
    QuadFactory rtbRenderer = new QuadFactory(rtbMeasurement, rtbRegistry, rtbAdapter, rtbClock, 0);
    // Sized 4 for the four app-open renderers, keyed by name. The built map goes into one cached
    // provider shared by AppOpenLoaderFactory and AppOpenManagerFactory.
    FactoryMapBuilder appOpenRenderers = FactoryMap.builder(4);
    appOpenRenderers.put("FirstPartyRendererAppOpenInterstitial", firstPartyRenderer);
    appOpenRenderers.put("RecursiveRendererAppOpenInterstitial", recursiveRenderer);
    appOpenRenderers.put("ThirdPartyRendererAppOpenInterstitial", thirdPartyRenderer);
    appOpenRenderers.put("RtbRendererAppOpenInterstitial", rtbRenderer);
    FactoryMap appOpenRendererMap = appOpenRenderers.build();
    ValueProvider appOpenRendererProvider = CachingProviders.cached(new SingleProviderFactory(appOpenRendererMap, 27, null));
    AdsComponent appOpenLoaderComponent = this.component;
    ValueProvider appOpenLoaderExecutor = AdsComponent.executorOf(appOpenLoaderComponent);
    // banner is an alias of bannerProvider, so the loader factory and the manager get the same
    // provider.
    ValueProvider banner = bannerProvider;
    AppOpenLoaderFactory appOpenLoaderFactory = new AppOpenLoaderFactory(appOpenLoaderExecutor, appOpenRendererProvider, banner, interstitialLoader);
    ContextFactory managerContext = AdsComponent.appContextOf(appOpenLoaderComponent);
    ValueProvider loadTracker = AdsComponent.loadTrackerOf(appOpenLoaderComponent);
    ValueProvider managerExecutor = AdsComponent.executorOf(appOpenLoaderComponent);
    ValueProvider managerConfig = this.configProvider;
    ValueProvider managerSignals = this.signalsProvider;
    // The manager takes both the renderer-map provider and the loader factory built from that same
    // provider, plus sessionFactory and sessionProvider.
    AppOpenManagerFactory appOpenManager = new AppOpenManagerFactory(managerContext, this.appMeasurementProvider, banner, sessionFactory, interstitialLoader, loadTracker, appOpenRendererProvider, managerExecutor, sessionProvider, managerConfig, appOpenLoaderFactory, managerSignals);
    // Builds a two-entry banner set: a store index entry and another adapt of loaderProvider.
    // SetProviders wraps it before it goes to the registry.
    StoreIndexFactory bannerStoreEntry = new StoreIndexFactory(this.storeProvider, 6, 0);
    ValueProvider bannerLoaderEntry = ProviderAdapters.adapt(loaderProvider, 18, null);
    ProviderSetBuilder bannerSetBuilder = ProviderSet.builder(2, 0);
    bannerSetBuilder.addProvider(bannerStoreEntry);
    bannerSetBuilder.addProvider(bannerLoaderEntry);
    ValueProvider bannerSet = SetProviders.wrap(bannerSetBuilder.build(), 11);
    // A provider over null, passed to the registry in the position after the banner set.
    InstanceProvider emptyInstance = InstanceProvider.ofNullable(null);
    AdsComponent nativeComponent = this.component;
    ContextFactory nativeViewContext = AdsComponent.appContextOf(nativeComponent);
    NativeViewFactory nativeView = new NativeViewFactory(nativeViewContext);
    NativeConfig nativeConfig = AdsComponent.nativeConfigOf(nativeComponent);
    NativeMediaFactory nativeMedia = new NativeMediaFactory(nativeConfig);
    ContextFactory nativeClientContext = AdsComponent.appContextOf(nativeComponent);
    NetworkClient networkClient = AdsComponent.networkClientOf(nativeComponent);
    ValueProvider requestQueue = AdsComponent.requestQueueOf(nativeComponent);
    ValueProvider nativeUiExecutor = AdsComponent.uiExecutorOf(nativeComponent);
    // nativeRequest is shared by the native asset and native image factories. nativeMedia is used
    // here and again in the overlay stores quad.
    MultiFactory nativeRequest = new MultiFactory(nativeClientContext, networkClient, nativeMedia, requestQueue, nativeUiExecutor);
    ValueProvider assetUiExecutor = AdsComponent.uiExecutorOf(nativeComponent);
    ContextFactory assetContext = AdsComponent.appContextOf(nativeComponent);
    VersionInfo assetVersion = AdsComponent.versionInfoOf(nativeComponent);
    NativeAssetFactory nativeAsset = new NativeAssetFactory(nativeView, nativeRequest, assetUiExecutor, assetContext, assetVersion);
    NativeFeatureFactory nativeFeature = new NativeFeatureFactory(this.featureFlagsProvider);
    NativeImageFactory nativeImage = new NativeImageFactory(nativeFeature, nativeRequest);
    ContextFactory networkAdapterContext = AdsComponent.appContextOf(nativeComponent);
    AdsSourceFactory nativeAdsSource = this.adsSource;
    ValueProvider networkAdapterExecutor = AdsComponent.executorOf(nativeComponent);
    ValueProvider nativeEvents = this.eventsProvider;
    ValueProvider nativeConfigProvider = this.configProvider;
    // The only renderer in the Network map, keyed by the string Network. That map and the network
    // signal set together make the network adapter.
    NetworkFactory networkRenderer = new NetworkFactory(networkAdapterContext, nativeAdsSource, nativeImage, sharedSource, networkAdapterExecutor, nativeEvents, nativeConfigProvider, 4);
    LinkedHashMap networkMap = ProviderUtils.newLinkedHashMap(1);
    networkMap.put("Network", networkRenderer);
    ProviderMap networkRenderers = new ProviderMap(networkMap);
    StoreIndexFactory networkStoreEntry = new StoreIndexFactory(this.storeProvider, 5, 0);
    ValueProvider networkLoaderEntry = ProviderAdapters.adapt(loaderProvider, 20, null);
    AdsComponent networkComponent = this.component;
    ContextFactory networkComponentContext = AdsComponent.appContextOf(networkComponent);
    AdsSourceFactory networkAdsSource = this.adsSource;
    VersionInfo networkComponentVersion = AdsComponent.versionInfoOf(networkComponent);
    SettingTracker networkTracker = AdsComponent.settingTrackerOf(networkComponent);
    ValueProvider networkStorage = AdsComponent.storageOf(networkComponent);
    ValueProvider networkUiExecutor = AdsComponent.uiExecutorOf(networkComponent);
    // The network request entry is cached before convert wraps it, while the cache entry converts
    // the component's cache directly.
    ValueProvider networkRequestEntry = ProviderAdapters.convert(CachingProviders.cached(new NetworkFactory(networkComponentContext, networkAdsSource, networkComponentVersion, networkTracker, networkStorage, networkUiExecutor, 2)), 26, 0);
    ValueProvider networkCacheEntry = ProviderAdapters.convert(AdsComponent.cacheOf(networkComponent), 24, 0);
    ValueProvider networkConsentEntry = ProviderAdapters.adapt(consentProvider, 22, null);
    ValueProvider networkSettings = this.settingsProvider;
    SourceFactory networkSettingsEntry = new SourceFactory(networkSettings, 2);
    RuntimeFactory networkRuntimeEntry = new RuntimeFactory(runtime, 12);
    SourceFactory networkMediationEntry = new SourceFactory(mediationProvider, 8, 0);
    ContextFactory packageContext = AdsComponent.appContextOf(networkComponent);
    ValueProvider networkPackageInfo = AdsComponent.packageInfoOf(networkComponent);
    NativePackageFactory nativePackage = new NativePackageFactory(packageContext, networkPackageInfo);
    ValueProvider networkPackageEntry = CachingProviders.cached(new SourceFactory(nativePackage, 12, 0));
    // Seven single and two collection entries, matching the builder's arguments.
    ProviderSetBuilder networkSetBuilder = ProviderSet.builder(7, 2);
    networkSetBuilder.addProvider(networkStoreEntry);
    networkSetBuilder.addProvider(networkLoaderEntry);
    networkSetBuilder.addProvider(networkRequestEntry);
    networkSetBuilder.addProvider(networkCacheEntry);
    networkSetBuilder.addProvider(networkConsentEntry);
    networkSetBuilder.addCollectionProvider(networkSettingsEntry);
    networkSetBuilder.addCollectionProvider(networkRuntimeEntry);
    networkSetBuilder.addProvider(networkMediationEntry);
    networkSetBuilder.addProvider(networkPackageEntry);
    ProviderSet networkSet = networkSetBuilder.build();
    // networkSignalSet is shared: the network adapter and the native renderer both take it.
    SignalSetFactory networkSignalSet = new SignalSetFactory(networkSet);
    NetworkAdapterFactory networkAdapter = new NetworkAdapterFactory(networkRenderers, networkSignalSet);
    AdsComponent nativeRendererComponent = this.component;
    ContextFactory webContext = AdsComponent.appContextOf(nativeRendererComponent);
    ValueProvider webExecutor = AdsComponent.executorOf(nativeRendererComponent);
    NativeWebFactory nativeWeb = new NativeWebFactory(webContext, webExecutor);
    NativeWebWrapper nativeWebWrapper = new NativeWebWrapper(nativeWeb);
    ValueProvider clickMeasurement = this.appMeasurementProvider;
    // clickMeasurement is the same app-measurement provider used by the ad renderer and the
    // app-open manager. Here it goes to the native click factory, the native renderer and the
    // registry.
    NativeClickFactory nativeClick = new NativeClickFactory(nativeWebWrapper, clickMeasurement);
    ContextFactory overlayContext = AdsComponent.appContextOf(nativeRendererComponent);
    ValueProvider overlayExecutor = AdsComponent.executorOf(nativeRendererComponent);
    NativeOverlayFactory nativeOverlay = new NativeOverlayFactory(overlayContext, overlayExecutor);
    ContextFactory storeOverlayContext = AdsComponent.appContextOf(nativeRendererComponent);
    SignalStore primaryStore = AdsComponent.primaryStoreOf(nativeRendererComponent);
    SignalStore secondaryStore = AdsComponent.secondaryStoreOf(nativeRendererComponent);
    QuadFactory overlayStores = new QuadFactory(storeOverlayContext, primaryStore, secondaryStore, nativeMedia);
    // The overlay wrapper pairs the overlay factory with a quad of context, two signal stores and
    // nativeMedia.
    NativeOverlayWrapper nativeOverlayWrapper = new NativeOverlayWrapper(nativeOverlay, overlayStores);
    AdsSourceFactory registryAdsSource = this.adsSource;
    VersionInfo nativeRendererVersion = AdsComponent.versionInfoOf(nativeRendererComponent);
    ValueProvider nativeRendererUiExecutor = AdsComponent.uiExecutorOf(nativeRendererComponent);
    ValueProvider nativeRendererConfig = this.configProvider;
    ContextFactory nativeRendererContext = AdsComponent.appContextOf(nativeRendererComponent);
    NativeRendererFactory nativeRenderer = new NativeRendererFactory(networkSignalSet, nativeOverlayWrapper, clickMeasurement, registryAdsSource, nativeRendererVersion, nativeRendererUiExecutor, nativeRendererConfig, nativeRendererContext);
    AdRequestFactory adRequest = this.adRequestHolder;
    // This is the provider getRenderer reads. It gathers the request factory, setting handlers,
    // app-open manager, banner set, native, ad and network renderers, session provider and click
    // handling into one cached provider.
    rendererRegistry = CachingProviders.cached(new RegistryFactory(adRequest, registryAdsSource, clickMeasurement, this.settingHandlers, appOpenManager, bannerSet, emptyInstance, nativeAsset, adRenderer, networkAdapter, sessionProvider, nativeClick, nativeRenderer));
    // From here down, each public field is a small wrapper differing mainly in the integer passed.
    // They sit over settingsProvider, storeProvider, loaderProvider, consentProvider,
    // rendererSupplier, loaderFactory or the runtime module, and none of them is read again inside
    // this class.
    ValueProvider sharedSettings = this.settingsProvider;
    adapterHolder = new SourceFactory(sharedSettings, 1);
    clientInfo = new FixedFactory(29, 0);
    ValueProvider sharedStore = this.storeProvider;
    signalHolder = new StoreIndexFactory(sharedStore, 2, 0);
    loggerAdapter = new AdapterFactory(sharedSettings);
    requestHolder = new RuntimeFactory(runtime, 6);
    queueProvider = new InitQueueFactory(init);
    jobHolder = new StoreIndexFactory(sharedStore, 3, 0);
    ValueProvider sharedLoader = loaderProvider;
    // cacheProvider, dispatcherProvider and decoderProvider are three adapters over loaderProvider
    // with different integers. readerProvider does the same over consentProvider.
    cacheProvider = ProviderAdapters.adapt(sharedLoader, 17, null);
    timerHolder = new SourceFactory(sharedSettings, 5);
    eventHolder = new RuntimeFactory(runtime, 5);
    trackerHolder = new RuntimeFactory(runtime, 11);
    uploadHolder = new StoreIndexFactory(sharedStore, 1, 0);
    dispatcherProvider = ProviderAdapters.adapt(sharedLoader, 15, null);
    priorityOne = new SourceFactory(sharedSettings, 4);
    queueFactory = new RuntimeFactory(runtime, 2);
    // parserHolder, encoderHolder, priorityFour, priorityZero and priorityThree are
    // ConstantFactory objects made from integer pairs alone. None of them depends on a constructor
    // argument.
    parserHolder = new ConstantFactory(1, 0);
    encoderHolder = new ConstantFactory(3, 0);
    bufferProvider = new RuntimeFactory(runtime, 14);
    listenerProvider = ProviderAdapters.convert(sharedStore, 4, 0);
    // rendererHolder is a second cached StoreIndexFactory over rendererSupplier, alongside the
    // supplier entry used for the ad renderer.
    rendererHolder = CachingProviders.cached(new StoreIndexFactory(rendererSupplier, 7, null));
    decoderProvider = ProviderAdapters.adapt(sharedLoader, 19, null);
    readerProvider = ProviderAdapters.adapt(consentProvider, 24, null);
    // The only use of the host module.
    sinkFactory = new CompositeFactory(host, sharedSettings);
    writerHolder = new RuntimeFactory(runtime, 7);
    fileHolder = new RuntimeFactory(runtime, 0);
    loaderHolder = CachingProviders.cached(new SourceFactory(loaderFactory, 15, 0));
    SourceFactory settingsEntry = new SourceFactory(sharedSettings, 3);
    RuntimeFactory runtimeEntry = new RuntimeFactory(runtime, 13);
    // A set of two collection providers, one over settings and one over the runtime module,
    // wrapped by SetProviders with its own integer.
    ProviderSetBuilder viewSetBuilder = ProviderSet.builder(0, 2);
    viewSetBuilder.addCollectionProvider(settingsEntry);
    viewSetBuilder.addCollectionProvider(runtimeEntry);
    viewProvider = SetProviders.wrap(viewSetBuilder.build(), 10);
    viewHolder = new RuntimeFactory(runtime, 1);
    priorityFour = new ConstantFactory(4, 0);
    channelHolder = new RuntimeFactory(runtime, 4);
    // priorityEntry is the sole collection entry of the set that becomes priorityTwo.
    RuntimeFactory priorityEntry = new RuntimeFactory(runtime, 9);
    ProviderSetBuilder prioritySetBuilder = ProviderSet.builder(0, 1);
    prioritySetBuilder.addCollectionProvider(priorityEntry);
    priorityTwo = SetProviders.wrap(prioritySetBuilder.build(), 5);
    priorityZero = new ConstantFactory(2, 0);
    priorityThree = new ConstantFactory(0, 0);
  }

  /**
   * Builds the base providers that the constructor body depends on, and must run after
   * this.component is assigned. Order inside matters too. adsSource comes first because
   * adLoaderProvider, signalsProvider and adRequestHolder take it. rendererProvider precedes
   * pipelineProvider, and signalsProvider precedes the renderers provider. renderProviders is
   * assembled last from fields set above it.
   */
  public final void initProviders(InitModule init) {
    this.adsSource = new AdsSourceFactory(init);
    AdsComponent component = this.component;
    ValueProvider configSource = component.configSourceProvider;
    this.configProvider = CachingProviders.cached(new LazyFacade(configSource, 8));
    AdsSourceFactory adsSourceFactory = this.adsSource;
    // The chained assignment makes the local and the adLoaderProvider field refer to the same
    // provider.
    ValueProvider adLoader = adLoaderProvider = CachingProviders.cached(new SourceFactory(adsSourceFactory, 13, null));
    ContextFactory contextFactory = component.contextFactory;
    ValueProvider requestOptions = component.requestOptionsProvider;
    SettingsFactory settingsFactory = component.settingsFactory;
    FixedFactory sharedFactory = SharedFactories.sharedFactory;
    ValueProvider mediationSource = component.mediationSourceProvider;
    // The signals provider combines component inputs with adsSource, adLoader and the shared
    // factory. It is read again by the renderers provider below and by several factories in the
    // constructor.
    ValueProvider signals = this.signalsProvider = CachingProviders.cached(new SignalsFactory(contextFactory, requestOptions, settingsFactory, adsSourceFactory, adLoader, sharedFactory, mediationSource, 1));
    InstanceProvider versionInstance = component.versionInstance;
    VersionInfo versionInfo = component.versionInfo;
    ValueProvider config = this.configProvider;
    adRequestHolder = new AdRequestFactory(versionInstance, contextFactory, versionInfo, adsSourceFactory, sharedFactory, config, signals);
    this.gateway = new GatewayFactory(contextFactory);
    // rendererProvider comes from static defaults and is needed by pipelineProvider right after
    // it.
    ValueProvider renderer = this.rendererProvider = CachingProviders.cached(DefaultFactories.rendererDefaults);
    GatewayFactory gatewayFactory = this.gateway;
    FixedFactory pipelineFactory = SharedFactories.pipelineFactory;
    this.pipelineProvider = CachingProviders.cached(new MultiFactory(contextFactory, gatewayFactory, versionInfo, pipelineFactory, renderer, 4));
    this.signalsListProvider = CachingProviders.cached(DefaultFactories.signalsDefaults);
    this.rendererListProvider = CachingProviders.cached(DefaultFactories.rendererListDefaults);
    LinkedHashMap map = ProviderUtils.newLinkedHashMap(2);
    ValueProvider signalsList = this.signalsListProvider;
    // Throws NullPointerException with the message provider instead of putting a null value into
    // the adapter map. The renderer list below is checked the same way.
    if (signalsList == null) {
      throw new NullPointerException("provider");
    }
    map.put(AdapterType.SIGNALS, signalsList);
    ValueProvider rendererList = this.rendererListProvider;
    if (rendererList == null) {
      throw new NullPointerException("provider");
    }
    map.put(AdapterType.RENDERER, rendererList);
    // The adapter map is keyed by AdapterType, SIGNALS then RENDERER, and is combined with the
    // pipeline into the cached adapterProvider.
    FactoryMap adapterMap = new FactoryMap(map);
    ValueProvider pipeline = this.pipelineProvider;
    AdapterMapFactory adapterMapFactory = new AdapterMapFactory(pipeline, adapterMap);
    this.adapterProvider = CachingProviders.cached(new AdapterFactory(adapterMapFactory, 21, 0));
    // Two fixed renderer defaults and no collection providers make a ProviderSet that is
    // constructed directly instead of through a builder.
    ArrayList list = new ArrayList<>(2);
    list.add(DefaultFactories.firstRendererDefaults);
    list.add(DefaultFactories.secondRendererDefaults);
    ProviderSet rendererSet = new ProviderSet(list, Collections.emptyList());
    ValueProvider signalsForRenderers = this.signalsProvider;
    // The cached TripleFactory over signals, the fixed renderer set and the component's time
    // provider is passed through adapt. Only the adapted provider is kept.
    this.renderersProvider = ProviderAdapters.adapt(CachingProviders.cached(new TripleFactory(signalsForRenderers, rendererSet, component.timeProvider, 18)), 26, null);
    // Must be set here, because the constructor builds many SourceFactory entries over
    // settingsProvider.
    ValueProvider settingsSource = this.settingsProvider = CachingProviders.cached(new DualFactory(component.settingsSourceProvider, component.versionInstance, 9));
    this.settingsHolder = new SourceFactory(settingsSource, 6);
    ValueProvider events = eventsProvider = CachingProviders.cached(DefaultFactories.eventsDefaults);
    EventContextFactory eventContext = new EventContextFactory(component.contextFactory);
    // eventsHolder and its local share one EventsFactory. It also feeds the event tracker and,
    // through that, the events flow.
    EventsFactory eventsFactory = eventsHolder = new EventsFactory(eventContext, component.eventSink);
    EventTrackerFactory eventTracker = new EventTrackerFactory(eventsFactory, component.contentSettingTracker);
    EventsFlowFactory eventsFlow = new EventsFlowFactory(events, eventTracker);
    this.eventsFlowProvider = CachingProviders.cached(new SourceFactory(eventsFlow, 16, 0));
    // renderProviders ends up with renderersProvider and eventsFlowProvider as single providers
    // and with adapterProvider and settingsHolder as collection providers. The constructor then
    // wraps it in ProviderSetFactory for the app-measurement provider.
    ArrayList individualProviders = new ArrayList<>(2);
    ArrayList collectionProviders = new ArrayList<>(2);
    collectionProviders.add(this.adapterProvider);
    individualProviders.add(this.renderersProvider);
    collectionProviders.add(this.settingsHolder);
    individualProviders.add(this.eventsFlowProvider);
    renderProviders = new ProviderSet(individualProviders, collectionProviders);
  }

  /**
   * Reads the signals field of the runtime module on every call, without going through any
   * provider built here.
   */
  @Override
  public final Signals getSignals() {
    return runtimeContext.signals;
  }

  /**
   * Calls get on the registry provider each time and casts the result to Renderer.
   * rendererRegistry is final and set in the constructor, so it is non-null once construction has
   * finished.
   */
  @Override
  public final Renderer getRenderer() {
    return (Renderer) rendererRegistry.get();
  }

  /**
   * Reads initInfo from the init module and passes it through ProviderUtils.checkNotNull before
   * returning it.
   */
  @Override
  public final InitInfo getInitInfo() {
    InitInfo info = initModule.initInfo;
    ProviderUtils.checkNotNull(info);
    return info;
  }
}
