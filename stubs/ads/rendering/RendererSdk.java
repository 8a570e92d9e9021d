// Stands in for the ad SDK: the package-private types that only RendererComponent uses. Written
// from what that caller needs; the types it shares with AdsDependencies are in AdSdk.java.
package ads.rendering;

import java.util.LinkedHashMap;

class Providers {
  static Provider lazy(Object provider) { return CachingProviders.cached(provider); }
}

/** Holds one instance and gives it back: of refuses null, ofNullable takes it. */
class OptionalProvider extends InstanceProvider {
  OptionalProvider(Object instance) { super(instance); }

  static OptionalProvider of(Object instance) { return ofNullable(ProviderUtils.checkNotNull(instance)); }
  static OptionalProvider ofNullable(Object instance) { return new OptionalProvider(instance); }
}

class ProviderMapFactory extends ProviderMap {
  ProviderMapFactory(Object... in) { super(in); }
}

class MapBuilder extends FactoryMapBuilder {
  MapBuilder(int size) { super(size); }

  void putBinding(Object key, Object provider) { map.put(key, provider); }

  @Override
  ProviderMap build() { return new ProviderMap(map); }
}

class MapFactory {
  static ExecutorRef EXECUTOR = new ExecutorRef("EXECUTOR");

  static LinkedHashMap<Object, Object> linkedMap(int size) { return new LinkedHashMap<>(size); }
}

class ProviderTransforms {
  static Provider mapped(Object... in) { return new ValueProvider(in); }
  static Provider delayed(Object... in) { return new ValueProvider(in); }
  static Provider combined(Object... in) { return new ValueProvider(in); }
}

class ProviderWrappers {
  static Provider wrap(Object... in) { return new ValueProvider(in); }
}

enum Signal { SIGNALS, RENDERER }

class Defaults {
  static ConstantProvider EMPTY_PROVIDER = new ConstantProvider("EMPTY_PROVIDER");
  static FlagProvider FLAGS = new FlagProvider("FLAGS");
}

class Modules {
  static ConstantProvider CORE_FLAGS = new ConstantProvider("CORE_FLAGS");
  static ConstantProvider QUEUE = new ConstantProvider("QUEUE");
  static ConstantProvider BASE = new ConstantProvider("BASE");
  static ConstantProvider SIGNALS_SOURCE = new ConstantProvider("SIGNALS_SOURCE");
  static ConstantProvider RENDERER_SOURCE = new ConstantProvider("RENDERER_SOURCE");
  static ConstantProvider FIRST_LISTENER = new ConstantProvider("FIRST_LISTENER");
  static ConstantProvider SECOND_LISTENER = new ConstantProvider("SECOND_LISTENER");
  static ConstantProvider REGISTRY_SOURCE = new ConstantProvider("REGISTRY_SOURCE");
  static ConstantProvider PRIORITY = new ConstantProvider("PRIORITY");
  static ConstantProvider NATIVE_HELPER = new ConstantProvider("NATIVE_HELPER");
}

// What a caller hands in.
class ComponentContext {}
class RendererContext {}
class ScopeContext {}
class Lifecycle {}
class AppHost {}
class Settings {}
class Clock {}
class Network {}

/** Its fields and lookups give stand-in providers named after them. */
class RendererModule {
  Provider adapterSource = named("adapterSource");
  Provider appSource = named("appSource");
  Provider configSource = named("configSource");
  Provider consentSource = named("consentSource");
  Provider cookieSource = named("cookieSource");
  CounterHolder counterSource = new CounterHolder("counterSource");
  Provider filterSource = named("filterSource");
  Provider flagsSource = named("flagsSource");
  Gateway gateway = new Gateway("gateway");
  Provider gatewaySource = named("gatewaySource");
  LogHolder logSource = new LogHolder("logSource");
  OptionalProvider optionalSource = OptionalProvider.of("optionalSource");
  Provider poolSource = named("poolSource");
  Provider queueSource = named("queueSource");
  ContextHandle schedulerSource = new ContextHandle("schedulerSource");
  Provider settingsSource = named("settingsSource");
  Provider signalsSource = named("signalsSource");
  Holder topicsSource = new Holder("topicsSource");
  Provider topicsSourceA = named("topicsSourceA");
  Provider topicsSourceB = named("topicsSourceB");
  Provider uiBridgeSource = named("uiBridgeSource");
  Provider uiSource = named("uiSource");

  static Provider adProvidersOf(RendererModule m) { return named("adProviders"); }
  static Provider assemblerOf(RendererModule m) { return named("assembler"); }
  static Provider batchesOf(RendererModule m) { return named("batches"); }
  static Provider bindingsOf(RendererModule m) { return named("bindings"); }
  static Provider cacheOf(RendererModule m) { return named("cache"); }
  static Provider cacheStoresOf(RendererModule m) { return named("cacheStores"); }
  static Provider configOf(RendererModule m) { return named("config"); }
  static Provider consumersOf(RendererModule m) { return named("consumers"); }
  static ContextHandle contextOf(RendererModule m) { return new ContextHandle("context"); }
  static Provider coreOf(RendererModule m) { return named("core"); }
  static CounterHolder counterOf(RendererModule m) { return new CounterHolder("counter"); }
  static Provider ctaServiceOf(RendererModule m) { return named("ctaService"); }
  static Provider delayOf(RendererModule m) { return named("delay"); }
  static Provider dispatchOf(RendererModule m) { return named("dispatch"); }
  static EventHolder eventsOf(RendererModule m) { return new EventHolder("events"); }
  static Provider executorOf(RendererModule m) { return named("executor"); }
  static Provider experimentsOf(RendererModule m) { return named("experiments"); }
  static Provider extrasOf(RendererModule m) { return named("extras"); }
  static Provider formatOf(RendererModule m) { return named("format"); }
  static Gateway gatewayOf(RendererModule m) { return new Gateway("gateway"); }
  static Provider generatorOf(RendererModule m) { return named("generator"); }
  static Provider handlersOf(RendererModule m) { return named("handlers"); }
  static Holder holderOf(RendererModule m) { return new Holder("holder"); }
  static IdHolder idsOf(RendererModule m) { return new IdHolder("ids"); }
  static Provider infoOf(RendererModule m) { return named("info"); }
  static Provider listingsOf(RendererModule m) { return named("listings"); }
  static Provider loggerOf(RendererModule m) { return named("logger"); }
  static Provider metricsOf(RendererModule m) { return named("metrics"); }
  static Provider nativeProviderOf(RendererModule m) { return named("nativeProvider"); }
  static Provider nativeServiceOf(RendererModule m) { return named("nativeService"); }
  static Provider networkOf(RendererModule m) { return named("network"); }
  static OptionalProvider optionalOf(RendererModule m) { return OptionalProvider.of("optional"); }
  static Provider optionsOf(RendererModule m) { return named("options"); }
  static Provider parserOf(RendererModule m) { return named("parser"); }
  static OptionHolder parsersOf(RendererModule m) { return new OptionHolder("parsers"); }
  static PoolHolder poolOf(RendererModule m) { return new PoolHolder("pool"); }
  static OptionHolder renderOptionsOf(RendererModule m) { return new OptionHolder("renderOptions"); }
  static Provider renderersOf(RendererModule m) { return named("renderers"); }
  static Provider requestsOf(RendererModule m) { return named("requests"); }
  static Provider schedulerOf(RendererModule m) { return named("scheduler"); }
  static Provider sessionOf(RendererModule m) { return named("session"); }
  static Provider stateOf(RendererModule m) { return named("state"); }
  static Provider statusOf(RendererModule m) { return named("status"); }
  static Provider storeOf(RendererModule m) { return named("store"); }
  static Provider timerOf(RendererModule m) { return named("timer"); }
  static Provider wrapperOf(RendererModule m) { return named("wrapper"); }

  static ValueProvider named(String name) { return new ValueProvider(name); }
}

// Stand-in providers and binders: each keeps what it is built from.
class AppDelegate extends ValueProvider { AppDelegate(Object... in) { super(in); } }
class AppHostBinding extends ValueProvider { AppHostBinding(Object... in) { super(in); } }
class AppHostProvider extends ValueProvider { AppHostProvider(Object... in) { super(in); } }
class AppHostSource extends ValueProvider { AppHostSource(Object... in) { super(in); } }
class BatchHandle extends ValueProvider { BatchHandle(Object... in) { super(in); } }
class BatchWrapper extends ValueProvider { BatchWrapper(Object... in) { super(in); } }
class BundleBinder extends ValueProvider { BundleBinder(Object... in) { super(in); } }
class BundleWrapper extends ValueProvider { BundleWrapper(Object... in) { super(in); } }
class CacheBinder extends ValueProvider { CacheBinder(Object... in) { super(in); } }
class CacheWriter extends ValueProvider { CacheWriter(Object... in) { super(in); } }
class CallbackBinder extends ValueProvider { CallbackBinder(Object... in) { super(in); } }
class ChainProvider extends ValueProvider { ChainProvider(Object... in) { super(in); } }
class CombineProvider extends ValueProvider { CombineProvider(Object... in) { super(in); } }
class CompletionBinder extends ValueProvider { CompletionBinder(Object... in) { super(in); } }
class ConfigBundle extends ValueProvider { ConfigBundle(Object... in) { super(in); } }
class ConstantProvider extends ValueProvider { ConstantProvider(Object... in) { super(in); } }
class ContextHandle extends ValueProvider { ContextHandle(Object... in) { super(in); } }
class ContextProvider extends ValueProvider { ContextProvider(Object... in) { super(in); } }
class CoreHolder extends ValueProvider { CoreHolder(Object... in) { super(in); } }
class CounterBinder extends ValueProvider { CounterBinder(Object... in) { super(in); } }
class CounterHolder extends ValueProvider { CounterHolder(Object... in) { super(in); } }
class DispatchBinder extends ValueProvider { DispatchBinder(Object... in) { super(in); } }
class EventBinder extends ValueProvider { EventBinder(Object... in) { super(in); } }
class EventHolder extends ValueProvider { EventHolder(Object... in) { super(in); } }
class ExecutorRef extends ValueProvider { ExecutorRef(Object... in) { super(in); } }
class FilterBinder extends ValueProvider { FilterBinder(Object... in) { super(in); } }
class FlagProvider extends ValueProvider { FlagProvider(Object... in) { super(in); } }
class Gateway extends ValueProvider { Gateway(Object... in) { super(in); } }
class Holder extends ValueProvider { Holder(Object... in) { super(in); } }
class IdHolder extends ValueProvider { IdHolder(Object... in) { super(in); } }
class KeyedProvider extends ValueProvider { KeyedProvider(Object... in) { super(in); } }
class LaunchBinder extends ValueProvider { LaunchBinder(Object... in) { super(in); } }
class LifecycleBinding extends ValueProvider { LifecycleBinding(Object... in) { super(in); } }
class ListingBinder extends ValueProvider { ListingBinder(Object... in) { super(in); } }
class LoaderAssembly extends ValueProvider { LoaderAssembly(Object... in) { super(in); } }
class LogHolder extends ValueProvider { LogHolder(Object... in) { super(in); } }
class LoggingBinder extends ValueProvider { LoggingBinder(Object... in) { super(in); } }
class MapBinder extends ValueProvider { MapBinder(Object... in) { super(in); } }
class MapHolder extends ValueProvider { MapHolder(Object... in) { super(in); } }
class MappedProvider extends ValueProvider { MappedProvider(Object... in) { super(in); } }
class MetricsBinder extends ValueProvider { MetricsBinder(Object... in) { super(in); } }
class ModuleHelper extends ValueProvider { ModuleHelper(Object... in) { super(in); } }
class ModuleScope extends ValueProvider { ModuleScope(Object... in) { super(in); } }
class ObserverBinder extends ValueProvider { ObserverBinder(Object... in) { super(in); } }
class ObserverFactory extends ValueProvider { ObserverFactory(Object... in) { super(in); } }
class OptionHolder extends ValueProvider { OptionHolder(Object... in) { super(in); } }
class PlatformHelper extends ValueProvider { PlatformHelper(Object... in) { super(in); } }
class PolicyBinder extends ValueProvider { PolicyBinder(Object... in) { super(in); } }
class PoolHolder extends ValueProvider { PoolHolder(Object... in) { super(in); } }
class ProviderBundle extends ValueProvider { ProviderBundle(Object... in) { super(in); } }
class ProxyAdapter extends ValueProvider { ProxyAdapter(Object... in) { super(in); } }
class ProxyProvider extends ValueProvider { ProxyProvider(Object... in) { super(in); } }
class ReadBinder extends ValueProvider { ReadBinder(Object... in) { super(in); } }
class ReadProvider extends ValueProvider { ReadProvider(Object... in) { super(in); } }
class ReadRouter extends ValueProvider { ReadRouter(Object... in) { super(in); } }
class RefreshBinder extends ValueProvider { RefreshBinder(Object... in) { super(in); } }
class RegistryBase extends ValueProvider { RegistryBase(Object... in) { super(in); } }
class RegistryEntry extends ValueProvider { RegistryEntry(Object... in) { super(in); } }
class RegistryFilter extends ValueProvider { RegistryFilter(Object... in) { super(in); } }
class RegistryStage extends ValueProvider { RegistryStage(Object... in) { super(in); } }
class RendererBatch extends ValueProvider { RendererBatch(Object... in) { super(in); } }
class RendererCoordinator extends ValueProvider { RendererCoordinator(Object... in) { super(in); } }
class RendererDispatch extends ValueProvider { RendererDispatch(Object... in) { super(in); } }
class RendererJoiner extends ValueProvider { RendererJoiner(Object... in) { super(in); } }
class RendererLoader extends ValueProvider { RendererLoader(Object... in) { super(in); } }
class RendererPool extends ValueProvider { RendererPool(Object... in) { super(in); } }
class RendererRegistry extends ValueProvider { RendererRegistry(Object... in) { super(in); } }
class RendererRouter extends ValueProvider { RendererRouter(Object... in) { super(in); } }
class RendererRouterBinder extends ValueProvider { RendererRouterBinder(Object... in) { super(in); } }
class RendererSelector extends ValueProvider { RendererSelector(Object... in) { super(in); } }
class RendererSetWrapper extends ValueProvider { RendererSetWrapper(Object... in) { super(in); } }
class RendererTask extends ValueProvider { RendererTask(Object... in) { super(in); } }
class RendererTracker extends ValueProvider { RendererTracker(Object... in) { super(in); } }
class ReportBinder extends ValueProvider { ReportBinder(Object... in) { super(in); } }
class ReportProvider extends ValueProvider { ReportProvider(Object... in) { super(in); } }
class ResponseBinder extends ValueProvider { ResponseBinder(Object... in) { super(in); } }
class ScanBinder extends ValueProvider { ScanBinder(Object... in) { super(in); } }
class ScanProvider extends ValueProvider { ScanProvider(Object... in) { super(in); } }
class ScanRouter extends ValueProvider { ScanRouter(Object... in) { super(in); } }
class ScanSource extends ValueProvider { ScanSource(Object... in) { super(in); } }
class SchedulerBinder extends ValueProvider { SchedulerBinder(Object... in) { super(in); } }
class ScopedProvider extends ValueProvider { ScopedProvider(Object... in) { super(in); } }
class ServiceProvider extends ValueProvider { ServiceProvider(Object... in) { super(in); } }
class SignalBinder extends ValueProvider { SignalBinder(Object... in) { super(in); } }
class SignalLookup extends ValueProvider { SignalLookup(Object... in) { super(in); } }
class SignalRouter extends ValueProvider { SignalRouter(Object... in) { super(in); } }
class SignalsBinder extends ValueProvider { SignalsBinder(Object... in) { super(in); } }
class SignalsSetup extends ValueProvider { SignalsSetup(Object... in) { super(in); } }
class SortBinder extends ValueProvider { SortBinder(Object... in) { super(in); } }
class ThirdPartyAdapter extends ValueProvider { ThirdPartyAdapter(Object... in) { super(in); } }
class TimerBinder extends ValueProvider { TimerBinder(Object... in) { super(in); } }
class TopicsBinder extends ValueProvider { TopicsBinder(Object... in) { super(in); } }
class TrimBinder extends ValueProvider { TrimBinder(Object... in) { super(in); } }
class UpdateBinder extends ValueProvider { UpdateBinder(Object... in) { super(in); } }
class WrapHelper extends ValueProvider { WrapHelper(Object... in) { super(in); } }
class WrapProvider extends ValueProvider { WrapProvider(Object... in) { super(in); } }
class ZipProvider extends ValueProvider { ZipProvider(Object... in) { super(in); } }
