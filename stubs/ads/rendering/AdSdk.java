// Stands in for the ad SDK: the package-private types that AdsDependencies uses, and the ones
// that it shares with RendererComponent. Written from what those two callers need.
package ads.rendering;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Builds its provider's value on the first get() and gives that same value after. */
class CachingProviders extends ValueProvider {
  private boolean built;
  private Object value;

  CachingProviders(Object provider) { super(provider); }

  static ValueProvider cached(Object provider) { return new CachingProviders(provider); }

  @Override
  public Object get() {
    if (!built) {
      value = valueOf(in[0]);
      built = true;
    }
    return value;
  }
}

class LazyProviders {
  static ValueProvider lazyOf(Object provider) { return CachingProviders.cached(provider); }
}

/** Holds one instance and gives it back: of refuses null, ofNullable takes it. */
class InstanceProvider extends ValueProvider {
  InstanceProvider(Object instance) { super(instance); }

  static InstanceProvider of(Object instance) { return ofNullable(ProviderUtils.checkNotNull(instance)); }
  static InstanceProvider ofNullable(Object instance) { return new InstanceProvider(instance); }

  @Override
  public Object get() { return in[0]; }
}

/** Yields each single provider's value, then every element of each collection provider's value. */
class ProviderSet extends ValueProvider {
  ProviderSet(Object... in) { super(in); }

  static ProviderSetBuilder builder(int singles, int collections) { return new ProviderSetBuilder(); }

  @Override
  public Object get() {
    List<Object> values = new ArrayList<>();
    for (Object provider : (List<?>) in[0]) {
      values.add(valueOf(provider));
    }
    for (Object provider : (List<?>) in[1]) {
      values.addAll((Collection<?>) valueOf(provider));
    }
    return values;
  }
}

/** addProvider and addCached add a single provider; the other two add a collection provider. */
class ProviderSetBuilder {
  private final List<Object> singles = new ArrayList<>();
  private final List<Object> collections = new ArrayList<>();

  void addProvider(Object provider) { singles.add(provider); }
  void addCached(Object provider) { singles.add(provider); }
  void addCollectionProvider(Object provider) { collections.add(provider); }
  void add(Object provider) { collections.add(provider); }
  ProviderSet build() { return new ProviderSet(singles, collections); }
}

/** Yields its map's keys mapped to the values of their providers. */
class FactoryMap extends ValueProvider {
  FactoryMap(Object... in) { super(in); }

  static FactoryMapBuilder builder(int size) { return new FactoryMapBuilder(size); }

  @Override
  public Object get() {
    Map<Object, Object> values = new LinkedHashMap<>();
    for (Map.Entry<?, ?> entry : ((Map<?, ?>) in[0]).entrySet()) {
      values.put(entry.getKey(), valueOf(entry.getValue()));
    }
    return values;
  }
}

class ProviderMap extends FactoryMap {
  ProviderMap(Object... in) { super(in); }

  static MapBuilder builder(int size) { return new MapBuilder(size); }
}

class FactoryMapBuilder {
  final LinkedHashMap<Object, Object> map = new LinkedHashMap<>();

  FactoryMapBuilder(int size) {}

  void put(Object key, Object provider) { map.put(key, provider); }
  void putFactory(Object key, Object provider) { map.put(key, provider); }
  FactoryMap build() { return new FactoryMap(map); }
}

class ProviderUtils {
  static SharedSource sharedSource = new SharedSource("sharedSource");

  static LinkedHashMap<Object, Object> newLinkedHashMap(int size) { return new LinkedHashMap<>(size); }

  static Object checkNotNull(Object value) {
    if (value == null) {
      throw new NullPointerException();
    }
    return value;
  }
}

class ProviderAdapters {
  static ValueProvider adapt(Object... in) { return new ValueProvider(in); }
  static ValueProvider convert(Object... in) { return new ValueProvider(in); }
  static ValueProvider combine(Object... in) { return new ValueProvider(in); }
}

/** Its get() gives a Renderer that holds the values of what the registry was built from. */
class RegistryFactory extends ValueProvider {
  RegistryFactory(Object... in) { super(in); }

  @Override
  public Object get() { return new Renderer(((List<?>) super.get()).toArray()); }
}

abstract class ComponentBase {
  abstract Signals getSignals();
  abstract Renderer getRenderer();
  abstract InitInfo getInitInfo();
}

enum AdapterType { SIGNALS, RENDERER }

class SharedFactories {
  static FixedFactory sharedFactory = new FixedFactory("sharedFactory");
  static FixedFactory pipelineFactory = new FixedFactory("pipelineFactory");
  static FixedFactory appOpenFactory = new FixedFactory("appOpenFactory");
  static FixedFactory privacyApiConsentFactory = new FixedFactory("privacyApiConsentFactory");
}

class DefaultFactories {
  static ConstantFactory rendererDefaults = new ConstantFactory("rendererDefaults");
  static ConstantFactory signalsDefaults = new ConstantFactory("signalsDefaults");
  static ConstantFactory rendererListDefaults = new ConstantFactory("rendererListDefaults");
  static ConstantFactory firstRendererDefaults = new ConstantFactory("firstRendererDefaults");
  static ConstantFactory secondRendererDefaults = new ConstantFactory("secondRendererDefaults");
  static ConstantFactory eventsDefaults = new ConstantFactory("eventsDefaults");
  static ConstantFactory appOpenDefaults = new ConstantFactory("appOpenDefaults");
}

// What a caller hands in.
class HostModule {}
class UploadModule {}
class ConsentSource {}
class NativeSource {}

class RuntimeModule {
  final Signals signals;

  RuntimeModule(Signals signals) { this.signals = signals; }
}

class InitModule {
  final InitInfo initInfo;

  InitModule(InitInfo initInfo) { this.initInfo = initInfo; }
}

/** Its fields and lookups give stand-in providers named after them. */
class AdsComponent {
  ValueProvider adSizeProvider = named("adSizeProvider");
  ValueProvider browserSettingProvider = named("browserSettingProvider");
  ValueProvider configSourceProvider = named("configSourceProvider");
  SettingTracker contentSettingTracker = new SettingTracker("contentSettingTracker");
  ContextFactory contextFactory = new ContextFactory("contextFactory");
  ValueProvider contextProvider = named("contextProvider");
  ValueProvider eventSink = named("eventSink");
  ValueProvider inspectorProvider = named("inspectorProvider");
  ValueProvider layoutProvider = named("layoutProvider");
  ValueProvider mediationSourceProvider = named("mediationSourceProvider");
  NpaSource npaSource = new NpaSource("npaSource");
  ValueProvider requestOptionsProvider = named("requestOptionsProvider");
  SettingsFactory settingsFactory = new SettingsFactory("settingsFactory");
  ValueProvider settingsSourceProvider = named("settingsSourceProvider");
  ValueProvider timeProvider = named("timeProvider");
  ValueProvider topicsClientProvider = named("topicsClientProvider");
  ValueProvider topicsStoreProvider = named("topicsStoreProvider");
  ValueProvider uploadQueueProvider = named("uploadQueueProvider");
  VersionInfo versionInfo = new VersionInfo("versionInfo");
  InstanceProvider versionInstance = InstanceProvider.of("versionInstance");
  ValueProvider viewConfigProvider = named("viewConfigProvider");

  static AdFormatInfo adFormatInfoOf(AdsComponent c) { return new AdFormatInfo("adFormatInfo"); }
  static ValueProvider adIdOf(AdsComponent c) { return named("adId"); }
  static ValueProvider adapterRegistryOf(AdsComponent c) { return named("adapterRegistry"); }
  static ContextFactory appContextOf(AdsComponent c) { return new ContextFactory("appContext"); }
  static SettingsFactory appSettingsOf(AdsComponent c) { return new SettingsFactory("appSettings"); }
  static ValueProvider audioStateOf(AdsComponent c) { return named("audioState"); }
  static ValueProvider baseClockOf(AdsComponent c) { return named("baseClock"); }
  static ValueProvider batteryOf(AdsComponent c) { return named("battery"); }
  static ValueProvider cacheOf(AdsComponent c) { return named("cache"); }
  static ValueProvider clockOf(AdsComponent c) { return named("clock"); }
  static ValueProvider configStoreOf(AdsComponent c) { return named("configStore"); }
  static ValueProvider crashReporterOf(AdsComponent c) { return named("crashReporter"); }
  static DeviceInfo deviceInfoOf(AdsComponent c) { return new DeviceInfo("deviceInfo"); }
  static ValueProvider displayOf(AdsComponent c) { return named("display"); }
  static ValueProvider eventLoggerOf(AdsComponent c) { return named("eventLogger"); }
  static ValueProvider executorOf(AdsComponent c) { return named("executor"); }
  static ValueProvider extraSignalOf(AdsComponent c) { return named("extraSignal"); }
  static ValueProvider loadTrackerOf(AdsComponent c) { return named("loadTracker"); }
  static ValueProvider locationOf(AdsComponent c) { return named("location"); }
  static ValueProvider mediationConfigOf(AdsComponent c) { return named("mediationConfig"); }
  static NativeConfig nativeConfigOf(AdsComponent c) { return new NativeConfig("nativeConfig"); }
  static NetworkClient networkClientOf(AdsComponent c) { return new NetworkClient("networkClient"); }
  static ValueProvider networkStateOf(AdsComponent c) { return named("networkState"); }
  static ValueProvider packageInfoOf(AdsComponent c) { return named("packageInfo"); }
  static ValueProvider preferencesOf(AdsComponent c) { return named("preferences"); }
  static void prepare(AdsComponent c) {}
  static SignalStore primaryStoreOf(AdsComponent c) { return new SignalStore("primaryStore"); }
  static ValueProvider rendererConfigOf(AdsComponent c) { return named("rendererConfig"); }
  static ValueProvider requestConfigOf(AdsComponent c) { return named("requestConfig"); }
  static ValueProvider requestQueueOf(AdsComponent c) { return named("requestQueue"); }
  static ValueProvider schedulerOf(AdsComponent c) { return named("scheduler"); }
  static ValueProvider sdkEnvironmentOf(AdsComponent c) { return named("sdkEnvironment"); }
  static SignalStore secondaryStoreOf(AdsComponent c) { return new SignalStore("secondaryStore"); }
  static ValueProvider sessionTrackerOf(AdsComponent c) { return named("sessionTracker"); }
  static SettingTracker settingTrackerOf(AdsComponent c) { return new SettingTracker("settingTracker"); }
  static ValueProvider signalCacheOf(AdsComponent c) { return named("signalCache"); }
  static ValueProvider storageOf(AdsComponent c) { return named("storage"); }
  static ValueProvider telephonyOf(AdsComponent c) { return named("telephony"); }
  static ValueProvider thirdPartyConfigOf(AdsComponent c) { return named("thirdPartyConfig"); }
  static ValueProvider threadPoolOf(AdsComponent c) { return named("threadPool"); }
  static ValueProvider uiExecutorOf(AdsComponent c) { return named("uiExecutor"); }
  static InstanceProvider versionHolderOf(AdsComponent c) { return InstanceProvider.of("versionHolder"); }
  static VersionInfo versionInfoOf(AdsComponent c) { return new VersionInfo("versionInfo"); }
  static WebViewFactory webViewFactoryOf(AdsComponent c) { return new WebViewFactory("webViewFactory"); }

  static ValueProvider named(String name) { return new ValueProvider(name); }
}

// Stand-in providers and factories: each keeps what it is built from.
class AdFormatInfo extends ValueProvider { AdFormatInfo(Object... in) { super(in); } }
class AdIdSignalFactory extends ValueProvider { AdIdSignalFactory(Object... in) { super(in); } }
class AdLoaderFactory extends ValueProvider { AdLoaderFactory(Object... in) { super(in); } }
class AdRendererFactory extends ValueProvider { AdRendererFactory(Object... in) { super(in); } }
class AdRequestFactory extends ValueProvider { AdRequestFactory(Object... in) { super(in); } }
class AdapterFactory extends ValueProvider { AdapterFactory(Object... in) { super(in); } }
class AdapterMapFactory extends ValueProvider { AdapterMapFactory(Object... in) { super(in); } }
class AdsSourceFactory extends ValueProvider { AdsSourceFactory(Object... in) { super(in); } }
class AppInfoSignalFactory extends ValueProvider { AppInfoSignalFactory(Object... in) { super(in); } }
class AppOpenLoaderFactory extends ValueProvider { AppOpenLoaderFactory(Object... in) { super(in); } }
class AppOpenManagerFactory extends ValueProvider { AppOpenManagerFactory(Object... in) { super(in); } }
class AudioSignalFactory extends ValueProvider { AudioSignalFactory(Object... in) { super(in); } }
class BannerFactory extends ValueProvider { BannerFactory(Object... in) { super(in); } }
class BatterySignalFactory extends ValueProvider { BatterySignalFactory(Object... in) { super(in); } }
class BuildSignalFactory extends ValueProvider { BuildSignalFactory(Object... in) { super(in); } }
class ClockSignalFactory extends ValueProvider { ClockSignalFactory(Object... in) { super(in); } }
class CompositeFactory extends ValueProvider { CompositeFactory(Object... in) { super(in); } }
class ConsentSignalFactory extends ValueProvider { ConsentSignalFactory(Object... in) { super(in); } }
class ConstantFactory extends ValueProvider { ConstantFactory(Object... in) { super(in); } }
class ContextFactory extends ValueProvider { ContextFactory(Object... in) { super(in); } }
class DeviceInfo extends ValueProvider { DeviceInfo(Object... in) { super(in); } }
class DeviceSignalFactory extends ValueProvider { DeviceSignalFactory(Object... in) { super(in); } }
class DisplaySignalFactory extends ValueProvider { DisplaySignalFactory(Object... in) { super(in); } }
class DualFactory extends ValueProvider { DualFactory(Object... in) { super(in); } }
class EnvironmentSignalFactory extends ValueProvider { EnvironmentSignalFactory(Object... in) { super(in); } }
class EventContextFactory extends ValueProvider { EventContextFactory(Object... in) { super(in); } }
class EventTrackerFactory extends ValueProvider { EventTrackerFactory(Object... in) { super(in); } }
class EventsFactory extends ValueProvider { EventsFactory(Object... in) { super(in); } }
class EventsFlowFactory extends ValueProvider { EventsFlowFactory(Object... in) { super(in); } }
class EventsRendererFactory extends ValueProvider { EventsRendererFactory(Object... in) { super(in); } }
class FeatureSignalFactory extends ValueProvider { FeatureSignalFactory(Object... in) { super(in); } }
class FixedFactory extends ValueProvider { FixedFactory(Object... in) { super(in); } }
class GatewayFactory extends ValueProvider { GatewayFactory(Object... in) { super(in); } }
class InitDefaultsFactory extends ValueProvider { InitDefaultsFactory(Object... in) { super(in); } }
class InitFormatFactory extends ValueProvider { InitFormatFactory(Object... in) { super(in); } }
class InitInfo extends ValueProvider { InitInfo(Object... in) { super(in); } }
class InitProviderFactory extends ValueProvider { InitProviderFactory(Object... in) { super(in); } }
class InitQueueFactory extends ValueProvider { InitQueueFactory(Object... in) { super(in); } }
class InitValueFactory extends ValueProvider { InitValueFactory(Object... in) { super(in); } }
class InterstitialHelperFactory extends ValueProvider { InterstitialHelperFactory(Object... in) { super(in); } }
class LayoutFactory extends ValueProvider { LayoutFactory(Object... in) { super(in); } }
class LazyFacade extends ValueProvider { LazyFacade(Object... in) { super(in); } }
class LocaleSignalFactory extends ValueProvider { LocaleSignalFactory(Object... in) { super(in); } }
class MemorySignalFactory extends ValueProvider { MemorySignalFactory(Object... in) { super(in); } }
class MultiFactory extends ValueProvider { MultiFactory(Object... in) { super(in); } }
class NativeAssetFactory extends ValueProvider { NativeAssetFactory(Object... in) { super(in); } }
class NativeClickFactory extends ValueProvider { NativeClickFactory(Object... in) { super(in); } }
class NativeConfig extends ValueProvider { NativeConfig(Object... in) { super(in); } }
class NativeFeatureFactory extends ValueProvider { NativeFeatureFactory(Object... in) { super(in); } }
class NativeImageFactory extends ValueProvider { NativeImageFactory(Object... in) { super(in); } }
class NativeMediaFactory extends ValueProvider { NativeMediaFactory(Object... in) { super(in); } }
class NativeOverlayFactory extends ValueProvider { NativeOverlayFactory(Object... in) { super(in); } }
class NativeOverlayWrapper extends ValueProvider { NativeOverlayWrapper(Object... in) { super(in); } }
class NativePackageFactory extends ValueProvider { NativePackageFactory(Object... in) { super(in); } }
class NativeRendererFactory extends ValueProvider { NativeRendererFactory(Object... in) { super(in); } }
class NativeSignalFactory extends ValueProvider { NativeSignalFactory(Object... in) { super(in); } }
class NativeViewFactory extends ValueProvider { NativeViewFactory(Object... in) { super(in); } }
class NativeWebFactory extends ValueProvider { NativeWebFactory(Object... in) { super(in); } }
class NativeWebWrapper extends ValueProvider { NativeWebWrapper(Object... in) { super(in); } }
class NetworkAdapterFactory extends ValueProvider { NetworkAdapterFactory(Object... in) { super(in); } }
class NetworkClient extends ValueProvider { NetworkClient(Object... in) { super(in); } }
class NetworkFactory extends ValueProvider { NetworkFactory(Object... in) { super(in); } }
class NetworkSignalFactory extends ValueProvider { NetworkSignalFactory(Object... in) { super(in); } }
class NpaSource extends ValueProvider { NpaSource(Object... in) { super(in); } }
class PackageSignalFactory extends ValueProvider { PackageSignalFactory(Object... in) { super(in); } }
class PairFactory extends ValueProvider { PairFactory(Object... in) { super(in); } }
class ProviderSetFactory extends ValueProvider { ProviderSetFactory(Object... in) { super(in); } }
class QuadFactory extends ValueProvider { QuadFactory(Object... in) { super(in); } }
class Renderer extends ValueProvider { Renderer(Object... in) { super(in); } }
class RendererFactory extends ValueProvider { RendererFactory(Object... in) { super(in); } }
class RtbAdapterFactory extends ValueProvider { RtbAdapterFactory(Object... in) { super(in); } }
class RtbClockFactory extends ValueProvider { RtbClockFactory(Object... in) { super(in); } }
class RuntimeFactory extends ValueProvider { RuntimeFactory(Object... in) { super(in); } }
class RuntimeWrapper extends ValueProvider { RuntimeWrapper(Object... in) { super(in); } }
class ScreenSignalFactory extends ValueProvider { ScreenSignalFactory(Object... in) { super(in); } }
class SettingHandlers extends ValueProvider { SettingHandlers(Object... in) { super(in); } }
class SettingTracker extends ValueProvider { SettingTracker(Object... in) { super(in); } }
class SettingsFactory extends ValueProvider { SettingsFactory(Object... in) { super(in); } }
class SharedSource extends ValueProvider { SharedSource(Object... in) { super(in); } }
class SignalCollectorFactory extends ValueProvider { SignalCollectorFactory(Object... in) { super(in); } }
class SignalSetFactory extends ValueProvider { SignalSetFactory(Object... in) { super(in); } }
class SignalStore extends ValueProvider { SignalStore(Object... in) { super(in); } }
class Signals extends ValueProvider { Signals(Object... in) { super(in); } }
class SignalsFactory extends ValueProvider { SignalsFactory(Object... in) { super(in); } }
class SignalsSourceFactory extends ValueProvider { SignalsSourceFactory(Object... in) { super(in); } }
class SingleProviderFactory extends ValueProvider { SingleProviderFactory(Object... in) { super(in); } }
class SourceFactory extends ValueProvider { SourceFactory(Object... in) { super(in); } }
class SourceSignalFactory extends ValueProvider { SourceSignalFactory(Object... in) { super(in); } }
class StoreFactory extends ValueProvider { StoreFactory(Object... in) { super(in); } }
class StoreIndexFactory extends ValueProvider { StoreIndexFactory(Object... in) { super(in); } }
class TelephonySignalFactory extends ValueProvider { TelephonySignalFactory(Object... in) { super(in); } }
class ThirdPartyRendererFactory extends ValueProvider { ThirdPartyRendererFactory(Object... in) { super(in); } }
class TopicsFactory extends ValueProvider { TopicsFactory(Object... in) { super(in); } }
class VersionInfo extends ValueProvider { VersionInfo(Object... in) { super(in); } }
class VersionSignalFactory extends ValueProvider { VersionSignalFactory(Object... in) { super(in); } }
class VolumeSignalFactory extends ValueProvider { VolumeSignalFactory(Object... in) { super(in); } }
class WebViewFactory extends ValueProvider { WebViewFactory(Object... in) { super(in); } }
