/*
 * Builds the application-level dependency graph by chaining provider factories into one another,
 * so that each binding's provider is passed to the factories that consume it. Shared inputs such
 * as the application, executors, clocks, preferences and a ConfigContext are read from fields.
 * They feed per-feature service providers for crash, navigation, jank, package metrics, route
 * config, guidance, memory and startup, and each of these also produces a metric-handle set
 * contribution. The contributions are merged into one set that, with the other services, feeds a
 * service hub, event sink, event bus and event-bus-init chain, which in turn feeds the cluster
 * handler. Map-rendering, display, threading, logging and cache bindings are then wired
 * separately. Because each factory captures a field's current value, initialize must assign a
 * provider before any later statement reads it.
 */
package com.google.android.libraries.navigation.internal.injection;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Holds every provider as a field so that the wiring in initialize can hand the same provider
 * object to several consumers; a few fields are public and can be read directly from outside the
 * graph.
 */
public final class DependencyGraph implements AppGraph {

  /**
   * Constant provider of TileDefaults.DEFAULT. It is static, so every graph instance shares it,
   * and initialize reuses it as the source for the optional and absent flag bindings and for the
   * jank, route-config-holder, startup and memory-monitor configuration bindings.
   */
  public static final com.google.android.libraries.navigation.internal.inject.Provider baseProvider = com.google.android.libraries.navigation.internal.binding.ConstantProviders.of(com.google.android.libraries.navigation.internal.base.TileDefaults.DEFAULT);
  private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.request.RouteRequest> routeRequestProvider;
  private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.eventbus2.DisposableRegistry> disposableRegistryProvider;
  private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.routing2.LoggingConfig> loggingConfigProvider;
  /**
   * Despite its name, this yields MapConfig values; initialize passes it to each config3 factory
   * it calls (disabled flag, camera, traffic, glow, layer and route config) and to
   * ClusterHandlerFactory.
   */
  private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.act.MapConfig> executorProvider;

  /**
   * Public so callers can reach the application binding; initialize casts it to a raw Provider
   * wherever a factory parameter is not typed for Application.
   */
  public com.google.android.libraries.navigation.internal.inject.Provider<Application> applicationProvider;
  /**
   * Never reassigned in initialize; ProviderBinder.bind receives this field's current object
   * together with the wrapped cluster handler.
   */
  private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.listener.RouteListener> routeListenerProvider;
  /**
   * Shared by the display, profile, basemap performance tracker and session bindings, each of
   * which receives this same provider.
   */
  public com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.executor.ExecutorRegistry> executorRegistryProvider;

  /**
   * Paired with rawBindingProvider and passed to ReporterProvider to form
   * batteryStatsHolderProvider.
   */
  private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.base.Lazy<com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.batterystats.BatteryStatsSource>>> batteryStatsSourceProviders;
  private com.google.android.libraries.navigation.internal.inject.Provider rawBindingProvider;
  /**
   * Its set contribution is the first addAll in the merged metric-handle set; listenerSetProviderR
   * is the second.
   */
  private com.google.android.libraries.navigation.internal.inject.Provider<Set<com.google.android.libraries.navigation.internal.metrics3.MetricHandle>> listenerSetProvider;
  /**
   * Paired with jankBindingProvider and passed to JankListenerFactory to form
   * jankListenerProvider.
   */
  private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.base.Lazy<com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.jank.JankCollector>>> jankCollectorProviders;
  private com.google.android.libraries.navigation.internal.inject.Provider jankBindingProvider;
  private com.google.android.libraries.navigation.internal.inject.Provider<Set<com.google.android.libraries.navigation.internal.metrics3.MetricHandle>> listenerSetProviderR;
  /**
   * Source for crashProvider and, together with the crash metric service, for
   * crashMetricSetProvider.
   */
  private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.base.Lazy<com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.performance.primes.metrics.crash.b>>> crashProviders;
  private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.performance.primes.metrics.crash.b> crashProvider;
  /**
   * Set from DisabledFlagFactory over executorProvider; booleanProviders is the same binding
   * wrapped by LazyProviderWrapper.
   */
  private com.google.android.libraries.navigation.internal.inject.Provider<Boolean> booleanProvider2;
  private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.base.Lazy<com.google.android.libraries.navigation.internal.inject.Provider<Boolean>>> booleanProviders;
  private com.google.android.libraries.navigation.internal.inject.Provider primesProvider;
  private com.google.android.libraries.navigation.internal.inject.Provider primesFactoryProvider;
  /**
   * Built by RandomFactory from accountProvider and fed only into SamplerFactory, whose sampler is
   * shared by the crash, route-config and guidance factories.
   */
  private com.google.android.libraries.navigation.internal.inject.Provider<Random> randomProvider;

  /**
   * Passed unchanged into the service hub; initialize never assigns it.
   */
  private com.google.android.libraries.navigation.internal.inject.Provider<Set<com.google.android.libraries.navigation.internal.metrics4.SnapshotListener>> snapshotListenersProvider;
  private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.eventbus2.ActivityLifecycle> activityLifecycleProvider;
  private com.google.android.libraries.navigation.internal.inject.Provider<Executor> executorProvider4;
  /**
   * Despite its name, this yields MetricSink values; it is the first argument of most service
   * factories: crash, navigation, jank collector, package metrics, config supplier, guidance,
   * memory service and startup tracer.
   */
  private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.metrics3.MetricSink> clockProvider2;
  /**
   * Read only by ExpiringFlagStoreFactory, together with the application and accountProvider.
   */
  private com.google.android.libraries.navigation.internal.inject.Provider<SharedPreferences> preferencesInstanceProvider;
  /**
   * Despite its name, this yields Clock values; it feeds the random source, jank config, jank
   * collector, expiring flag store, memory service and memory monitor.
   */
  private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.clock.Clock> accountProvider;

  /**
   * ConfigContext from which every xn factory in initialize is created: flag, name, style,
   * alternate cache, session, session flag, scope, layer, route, marker and toggle.
   */
  private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.settings.ConfigContext> eventProvider2;
  /**
   * Raw provider shared by two consumers: the metric-set contribution and MetricProviderFactory.
   */
  private com.google.android.libraries.navigation.internal.inject.Provider packageMetricTaskProvider;
  private com.google.android.libraries.navigation.internal.inject.Provider<Set<com.google.android.libraries.navigation.internal.metrics3.MetricHandle>> metricSetProvider;
  private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.guidance.GuidanceStore> guidanceStoreProvider;
  private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.base.Lazy<com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.guidance.GuidanceStore>>> guidanceStoreProviders;
  /**
   * Built by LayerConfigFactory; locationListProvider wraps it lazily and is the form that the
   * queue and config-set factories take.
   */
  private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.routeconfig.RouteBuilder> locationProvider3;
  private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.base.Lazy<com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.routeconfig.RouteBuilder>>> locationListProvider;
  /**
   * Assigned the constant baseProvider rather than a LazyProviderWrapper result;
   * routeConfigHolderProvider is derived from it through ValueProvider.
   */
  private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.base.Lazy<com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.routeconfig.RouteConfigHolder>>> routeConfigHolderProviders;
  private com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.routeconfig.RouteConfigHolder> routeConfigHolderProvider;

  // Wires the crash, jank, memory, metrics, guidance and map-rendering bindings.
  private final void initialize() {
    // Must run before the crash metric service factory below reads crashProvider; if the order
    // were reversed, the factory would capture null.
    crashProvider = com.google.android.libraries.navigation.internal.eventbus2.CrashReporterProvider.create(crashProviders);
    // Read from the inside out: DisabledFlagFactory sets booleanProvider2, its lazy wrapper sets
    // booleanProviders, that goes into j_2.b, Providers.of sets primesProvider, and a second lazy
    // wrapper sets primesFactoryProvider, which is later passed to the crash metric service.
    primesFactoryProvider = LazyProviderWrapper.create(primesProvider = com.google.android.libraries.navigation.internal.binding.Providers.of(com.google.android.libraries.performance.primes.metrics.crash.j_2.b(booleanProviders = LazyProviderWrapper.create(booleanProvider2 = com.google.android.libraries.navigation.internal.config3.DisabledFlagFactory.create(executorProvider)))));
    // The sampler is assigned here because the crash metric service, config supplier and guidance
    // factories all read samplerProvider further down.
    samplerProvider = com.google.android.libraries.navigation.internal.sampling.SamplerFactory.create(randomProvider = com.google.android.libraries.navigation.internal.eventbus2.RandomFactory.create(accountProvider));
    // Both flag bindings end up as the same constant provider object, so the crash metric service
    // and memory service receive identical values for them.
    absentOptionsProvider = optionalFlagProvider = baseProvider;
    flagProvider = com.google.android.libraries.navigation.internal.binding.Providers.of(com.google.android.libraries.navigation.internal.xn.FlagFactory.create(eventProvider2));
    com.google.android.libraries.navigation.internal.inject.Provider nameSource = nameProvider = com.google.android.libraries.navigation.internal.binding.Providers.of(com.google.android.libraries.navigation.internal.xn.NameFactory.create(eventProvider2));
    // The crash metric service reads crashProvider, primesFactoryProvider, samplerProvider and
    // both flag providers, so each of these must already be assigned above; its result is stored
    // in crashMetricServiceProvider and kept in flagSource for the set contribution.
    com.google.android.libraries.navigation.internal.inject.Provider flagSource = this.crashMetricServiceProvider = com.google.android.libraries.navigation.internal.binding.Providers.of(com.google.android.libraries.performance.primes.metrics.crash.h_2.b(clockProvider2, (com.google.android.libraries.navigation.internal.inject.Provider)applicationProvider, executorProvider4, crashProvider, primesFactoryProvider, activityLifecycleProvider, samplerProvider, optionalFlagProvider, absentOptionsProvider, flagProvider, nameSource));
    // Combines the lazy crash binding with the service just built into one metric-handle set
    // contribution; the same pattern recurs for navigation, jank, package metrics and guidance.
    crashMetricSetProvider = com.google.android.libraries.performance.primes.metrics.crash.l_2.a(crashProviders, flagSource);
    // Inside out: CameraConfigFactory sets cameraConfigProvider, its lazy wrapper sets
    // networkConfigurationsProviders, HandlerProvider sets networkConfigurationsProvider, and
    // NetworkConfigurationsProvider derives networkConfigurationsSource; the navigation provider
    // takes both of the last two.
    networkConfigurationsSource = com.google.android.libraries.navigation.internal.navigation.providers.NetworkConfigurationsProvider.create(this.networkConfigurationsProvider = com.google.android.libraries.navigation.internal.eventbus2.HandlerProvider.create(networkConfigurationsProviders = LazyProviderWrapper.create(cameraConfigProvider = com.google.android.libraries.navigation.internal.config3.CameraConfigFactory.create(executorProvider))));
    com.google.android.libraries.navigation.internal.inject.Provider stateSource = styleProvider = com.google.android.libraries.navigation.internal.binding.Providers.of(com.google.android.libraries.navigation.internal.xn.StyleFactory.create(eventProvider2));
    // Consumes the network configuration pair just built and stateSource, which is the style
    // provider, so it must come after both.
    com.google.android.libraries.navigation.internal.inject.Provider sessionSource = navigationServiceProvider = com.google.android.libraries.navigation.internal.binding.Providers.of(com.google.android.libraries.navigation.internal.navigation.providers.NavigationProviderFactory.newInstance(clockProvider2, (com.google.android.libraries.navigation.internal.inject.Provider)applicationProvider, activityLifecycleProvider, this.routeRequestProvider, this.networkConfigurationsProvider, networkConfigurationsSource, stateSource, executorProvider4));
    // The navigation set contribution pairs the lazy camera-config binding with the navigation
    // service, following the same pattern as the crash set.
    navigationSetProvider = com.google.android.libraries.navigation.internal.navigation.providers.NavigationSetFactory.create(networkConfigurationsProviders, sessionSource);
    // jankConfigProviders is the constant baseProvider, and ComponentProvider derives
    // jankConfigProvider from it.
    jankConfigProvider = com.google.android.libraries.navigation.internal.eventbus2.ComponentProvider.create(jankConfigProviders = baseProvider);
    alternateCacheProvider = com.google.android.libraries.navigation.internal.binding.Providers.of(com.google.android.libraries.navigation.internal.xn.AlternateCacheFactory.create(eventProvider2));
    // The create result is stored in jankConfigFactoryProvider and also cast to JankConfigFactory,
    // and that cast value is passed as the last argument of the jank metrics collector.
    com.google.android.libraries.navigation.internal.jankfactory.JankConfigFactory jankConfig = (com.google.android.libraries.navigation.internal.jankfactory.JankConfigFactory)(jankConfigFactoryProvider = com.google.android.libraries.navigation.internal.jankfactory.JankConfigFactory.create(accountProvider, jankConfigProvider, (com.google.android.libraries.navigation.internal.inject.Provider)applicationProvider));
    // Depends on jankConfigProvider, alternateCacheProvider and the jank config factory, all
    // assigned in the preceding statements.
    com.google.android.libraries.navigation.internal.inject.Provider statsSource = jankMetricsCollectorProvider = com.google.android.libraries.navigation.internal.binding.Providers.of(com.google.android.libraries.navigation.internal.jankfactory.JankMetricsCollectorFactory.create(clockProvider2, (com.google.android.libraries.navigation.internal.inject.Provider)applicationProvider, this.routeRequestProvider, jankConfigProvider, alternateCacheProvider, accountProvider, jankConfig));
    jankListenerSetProvider = com.google.android.libraries.navigation.internal.jankfactory.JankListenerSetFactory.create(jankConfigProviders, statsSource);
    // Inside out: TrafficConfigFactory sets trafficConfigProvider, its lazy wrapper sets
    // trafficConfigProviders, and RecordProvider derives recordProvider; trafficConfigProviders is
    // reused by two later bindings.
    recordProvider = com.google.android.libraries.navigation.internal.eventbus2.RecordProvider.create(trafficConfigProviders = LazyProviderWrapper.create(trafficConfigProvider = com.google.android.libraries.navigation.internal.config3.TrafficConfigFactory.create(executorProvider)));
    expiringFlagStoreProvider = com.google.android.libraries.navigation.internal.sampling.ExpiringFlagStoreFactory.create((com.google.android.libraries.navigation.internal.inject.Provider)applicationProvider, accountProvider, preferencesInstanceProvider);
    sessionProvider = com.google.android.libraries.navigation.internal.binding.Providers.of(com.google.android.libraries.navigation.internal.xn.SessionFactory.create(eventProvider2));
    com.google.android.libraries.navigation.internal.inject.Provider sessionFlagSource = sessionFlagProvider = com.google.android.libraries.navigation.internal.binding.Providers.of(com.google.android.libraries.navigation.internal.xn.SessionFlagFactory.create(eventProvider2));
    // The package metric task needs recordProvider, the expiring flag store and both session
    // providers, so those statements must stay above it.
    com.google.android.libraries.navigation.internal.inject.Provider metricSource = packageMetricTaskProvider = com.google.android.libraries.navigation.internal.binding.Providers.of(com.google.android.libraries.navigation.internal.primes.PackageMetricTaskFactory.create(clockProvider2, (com.google.android.libraries.navigation.internal.inject.Provider)applicationProvider, activityLifecycleProvider, executorProvider4, recordProvider, expiringFlagStoreProvider, sessionProvider, sessionFlagSource));
    metricSetProvider = com.google.android.libraries.navigation.internal.primes.MetricSetProviderFactory.create(trafficConfigProviders, metricSource);
    // Both the plain and the lazy glow-config bindings are kept: the lazy form feeds the guidance
    // set, list and binding, and CacheProvider also wraps it.
    guidanceStoreProviders = LazyProviderWrapper.create(guidanceStoreProvider = com.google.android.libraries.navigation.internal.config3.GlowConfigFactory.create(executorProvider));
    locationListProvider = LazyProviderWrapper.create(locationProvider3 = com.google.android.libraries.navigation.internal.config3.LayerConfigFactory.create(executorProvider));
    // The route config holder is derived from the constant baseProvider through ValueProvider.
    routeConfigHolderProvider = com.google.android.libraries.navigation.internal.eventbus2.ValueProvider.create(routeConfigHolderProviders = baseProvider);
    routeBuilderProvider = com.google.android.libraries.navigation.internal.eventbus2.QueueProvider.create(locationListProvider);
    com.google.android.libraries.navigation.internal.inject.Provider scopeSource = scopeProvider = com.google.android.libraries.navigation.internal.binding.Providers.of(com.google.android.libraries.navigation.internal.xn.ScopeFactory.create(eventProvider2));
    // Requires routeConfigHolderProvider, routeBuilderProvider, scopeSource and samplerProvider to
    // be assigned first; the result is kept as configSource.
    com.google.android.libraries.navigation.internal.inject.Provider configSource = configSupplierProvider = com.google.android.libraries.navigation.internal.binding.Providers.of(com.google.android.libraries.navigation.internal.routeconfig.ConfigSupplierFactory.create(clockProvider2, this.routeRequestProvider, routeConfigHolderProvider, routeBuilderProvider, this.disposableRegistryProvider, scopeSource, samplerProvider));
    // configSetProvider must be assigned here, before the route set and guidance factories below
    // read it.
    configSetProvider = com.google.android.libraries.navigation.internal.routeconfig.ConfigSetFactory.create(locationListProvider, routeConfigHolderProviders, configSource);
    cachedGuidanceStoreProvider = com.google.android.libraries.navigation.internal.eventbus2.CacheProvider.create(guidanceStoreProviders);
    com.google.android.libraries.navigation.internal.inject.Provider layerSource = layerProvider = com.google.android.libraries.navigation.internal.binding.Providers.of(com.google.android.libraries.navigation.internal.xn.LayerFactory.create(eventProvider2));
    // Inside out: GuidanceFactory builds guidanceProvider from the cached guidance store,
    // layerSource and the sampler; RouteSetFactory then combines it with configSetProvider into
    // routeSetProvider, which is kept as cacheSource.
    com.google.android.libraries.navigation.internal.inject.Provider cacheSource = routeSetProvider = com.google.android.libraries.navigation.internal.binding.Providers.of(com.google.android.libraries.navigation.internal.guidance.RouteSetFactory.create(guidanceProvider = com.google.android.libraries.navigation.internal.binding.Providers.of(com.google.android.libraries.navigation.internal.guidance.GuidanceFactory.create(clockProvider2, executorProvider4, cachedGuidanceStoreProvider, layerSource, samplerProvider)), configSetProvider));
    // Takes guidanceProvider before the route set, whereas the guidance list factory and list
    // binding further down take the route set before guidanceProvider.
    guidanceSetProvider = com.google.android.libraries.navigation.internal.guidance.GuidanceSetFactory.create(guidanceStoreProviders, configSetProvider, guidanceProvider, cacheSource);
    // Takes the same three inputs as ConfigSetFactory but reads the supplier from the
    // configSupplierProvider field, which is the same object as configSource.
    configListenerSetProvider = com.google.android.libraries.navigation.internal.routeconfig.ConfigSetBuilder.create(locationListProvider, routeConfigHolderProviders, configSupplierProvider);
    snapshotProvider = com.google.android.libraries.navigation.internal.binding.Providers.of(com.google.android.libraries.navigation.internal.memory.SnapshotFactory.create(activityLifecycleProvider, this.routeRequestProvider));
    // The create result is stored in clientParamsProvider and cast to AdBlProvider so it can be
    // passed to RouteConfigFactory in the next statement.
    com.google.android.libraries.navigation.internal.clientparams.AdBlProvider routeSource = (com.google.android.libraries.navigation.internal.clientparams.AdBlProvider)(clientParamsProvider = com.google.android.libraries.navigation.internal.clientparams.AdBlProvider.create(clientParamsInputProvider));
    // Inside out: RouteConfigFactory sets routeConfigProvider, its lazy wrapper sets
    // routeConfigProviders, ConfigProvider sets memoryConfigProvider, and MemoryListenerFactory
    // pairs that with the application to form memoryListenerProvider.
    memoryListenerProvider = com.google.android.libraries.navigation.internal.memory.MemoryListenerFactory.create(memoryConfigProvider = com.google.android.libraries.navigation.internal.eventbus2.ConfigProvider.create(routeConfigProviders = LazyProviderWrapper.create(routeConfigProvider = com.google.android.libraries.navigation.internal.config3.RouteConfigFactory.create(executorProvider, routeSource))), (com.google.android.libraries.navigation.internal.inject.Provider)applicationProvider);
    com.google.android.libraries.navigation.internal.inject.Provider routeFactorySource = routeFactoryProvider = com.google.android.libraries.navigation.internal.binding.Providers.of(com.google.android.libraries.navigation.internal.xn.RouteFactory.create(eventProvider2));
    // The memory service has the most inputs in this method; snapshotProvider,
    // memoryConfigProvider, memoryListenerProvider and routeFactorySource are all assigned just
    // above it, and the memory monitor and metric-handle set read its result afterwards.
    this.memoryServiceProvider = com.google.android.libraries.navigation.internal.binding.Providers.of(com.google.android.libraries.navigation.internal.memory.MemoryServiceFactory.create(clockProvider2, accountProvider, (com.google.android.libraries.navigation.internal.inject.Provider)applicationProvider, snapshotProvider, this.routeRequestProvider, memoryConfigProvider, memoryListenerProvider, this.disposableRegistryProvider, routeFactorySource, executorProvider4, optionalFlagProvider));
    // The startup configuration is derived from the constant baseProvider and must be assigned
    // before the startup tracer reads it.
    startupConfigurationsProvider = com.google.android.libraries.navigation.internal.startup.StartupConfigurationsFactory.create(startupConfigurationsProviders = baseProvider);
    com.google.android.libraries.navigation.internal.inject.Provider markerSource = markerProvider = com.google.android.libraries.navigation.internal.binding.Providers.of(com.google.android.libraries.navigation.internal.xn.MarkerFactory.create(eventProvider2));
    startupTracerProvider = com.google.android.libraries.navigation.internal.binding.Providers.of(com.google.android.libraries.navigation.internal.startup.StartupTracerFactory.newTracer(clockProvider2, this.routeRequestProvider, executorProvider4, startupConfigurationsProvider, markerSource, cachedGuidanceStoreProvider));
    com.google.android.libraries.navigation.internal.inject.Provider glowSource = toggleProvider = com.google.android.libraries.navigation.internal.binding.Providers.of(com.google.android.libraries.navigation.internal.xn.ToggleFactory.create(eventProvider2));
    // Combines the activity lifecycle, the startup tracer and the toggle provider kept in
    // glowSource; the result is added to the metric-handle set as a single element.
    startupTracerBindingProvider = com.google.android.libraries.navigation.internal.startup.StartupTracerProviderFactory.create(activityLifecycleProvider, startupTracerProvider, glowSource);
    // Merges all metric-handle contributions: the arguments 2 and 8 match the two single add calls
    // and the eight addAll calls that follow. It must come after every contributing binding is
    // assigned, since the builder captures each one's current value.
    this.metricHandlesProvider = com.google.android.libraries.navigation.internal.binding.SetBuilder.of(2, 8).addAll(listenerSetProvider).addAll(listenerSetProviderR).addAll(crashMetricSetProvider).addAll(navigationSetProvider).addAll(jankListenerSetProvider).addAll(metricSetProvider).addAll(guidanceSetProvider).addAll(configListenerSetProvider).add(this.memoryServiceProvider).add(startupTracerBindingProvider).build();
    this.batteryStatsHolderProvider = com.google.android.libraries.navigation.internal.batterystats.ReporterProvider.create(batteryStatsSourceProviders, rawBindingProvider);
    this.jankListenerProvider = com.google.android.libraries.navigation.internal.jank.JankListenerFactory.create(jankCollectorProviders, jankBindingProvider);
    // MonitorConfigProvider wraps the constant baseProvider; the memory monitor then reads
    // memoryServiceProvider, so it must follow the memory service.
    memoryMonitorProvider = com.google.android.libraries.navigation.internal.binding.Providers.of(com.google.android.libraries.navigation.internal.memory.MemoryMonitorFactory.create(memoryMonitorConfigProvider = com.google.android.libraries.navigation.internal.eventbus2.MonitorConfigProvider.create(memoryMonitorConfigProviders = baseProvider), executorProvider4, this.memoryServiceProvider, accountProvider));
    // Reuses the lazy traffic config and the package metric task that were built earlier for the
    // metric set.
    metricProvider = com.google.android.libraries.navigation.internal.primes.MetricProviderFactory.create(trafficConfigProviders, packageMetricTaskProvider);
    guidanceListProvider = com.google.android.libraries.navigation.internal.guidance.GuidanceListFactory.create(guidanceStoreProviders, configSetProvider, routeSetProvider, guidanceProvider);
    configListProvider = com.google.android.libraries.navigation.internal.routeconfig.ConfigListFactory.create(locationListProvider, routeConfigHolderProviders, configSupplierProvider);
    com.google.android.libraries.navigation.internal.guidance.GuidanceListBinding guidanceSource;
    // Stored both in the field and in the local guidanceSource, and the local is what the service
    // hub receives.
    guidanceListBindingProvider = guidanceSource = com.google.android.libraries.navigation.internal.guidance.GuidanceListBinding.create(guidanceStoreProviders, configSetProvider, routeSetProvider, guidanceProvider);
    // The locals from here through memoryServiceProvider copy field values and shadow the fields
    // of the same names, so the service hub call below reads exactly the providers assigned so
    // far.
    com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.request.RouteRequest> routeRequestProvider = this.routeRequestProvider;
    com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.eventbus2.DisposableRegistry> disposableRegistryProvider = this.disposableRegistryProvider;
    com.google.android.libraries.navigation.internal.inject.Provider<Set<com.google.android.libraries.navigation.internal.metrics3.MetricHandle>> metricHandlesProvider = this.metricHandlesProvider;
    com.google.android.libraries.navigation.internal.inject.Provider<Set<com.google.android.libraries.navigation.internal.metrics4.SnapshotListener>> snapshotListenersProvider = this.snapshotListenersProvider;
    com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.navigation.providers.NetworkConfigurations> networkConfigurationsProvider = this.networkConfigurationsProvider;
    com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.batterystats.BatteryStatsHolder> batteryStatsHolderProvider = this.batteryStatsHolderProvider;
    com.google.android.libraries.navigation.internal.inject.Provider crashMetricServiceProvider = this.crashMetricServiceProvider;
    com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.jank.JankListener> jankListenerProvider = this.jankListenerProvider;
    com.google.android.libraries.navigation.internal.inject.Provider memoryServiceProvider = this.memoryServiceProvider;
    // Inside out: ServiceHubFactory collects the services, and EventSinkFactory, EventBusFactory
    // and EventBusInitFactory each wrap the previous result; Providers.of then sets
    // eventBusInitProvider, which is kept as pipelineSource. The same memoryServiceProvider fills
    // three of the hub's parameters.
    com.google.android.libraries.navigation.internal.inject.Provider pipelineSource = eventBusInitProvider = com.google.android.libraries.navigation.internal.binding.Providers.of(com.google.android.libraries.navigation.internal.eventbus2.EventBusInitFactory.create(eventBusProvider = com.google.android.libraries.navigation.internal.eventbus2.EventBusFactory.create(eventSinkProvider = com.google.android.libraries.navigation.internal.eventbus2.EventSinkFactory.create(serviceHubProvider = com.google.android.libraries.navigation.internal.eventbus2.ServiceHubFactory.create(routeRequestProvider, disposableRegistryProvider, metricHandlesProvider, snapshotListenersProvider, networkConfigurationsProvider, batteryStatsHolderProvider, crashMetricServiceProvider, jankListenerProvider, memoryServiceProvider, memoryServiceProvider, memoryMonitorProvider, memoryServiceProvider, navigationServiceProvider, metricProvider, guidanceListProvider, configListProvider, guidanceSource, startupTracerBindingProvider, optionalFlagProvider)))));
    // The create result is stored in clusterHandlerProvider and cast to ClusterHandlerFactory; it
    // consumes the event-bus-init pipeline, so it must come after that chain is built.
    com.google.android.libraries.navigation.internal.cluster.ClusterHandlerFactory clusterHandler = (com.google.android.libraries.navigation.internal.cluster.ClusterHandlerFactory)(clusterHandlerProvider = com.google.android.libraries.navigation.internal.cluster.ClusterHandlerFactory.create(applicationProvider, pipelineSource, executorProvider, loggingConfigProvider, com.google.android.libraries.navigation.internal.clock.ClockHolder.INSTANCE));
    // The cluster handler, wrapped by Providers.of, is bound to the existing routeListenerProvider
    // object without replacing the field.
    com.google.android.libraries.navigation.internal.binding.ProviderBinder.bind(routeListenerProvider, com.google.android.libraries.navigation.internal.binding.Providers.of(clusterHandler));
    fpsProfilersProvider = com.google.android.libraries.navigation.internal.binding.Providers.of(com.google.android.libraries.navigation.internal.fps.FpsProfilersFactory.create(com.google.android.libraries.navigation.internal.clock.ClockHolder.INSTANCE, preferenceProvider));
    // eventSourceProvider is cast to a raw Provider before EventForwarderFactory receives it; the
    // result is wrapped by ScopedProviders rather than Providers.
    eventForwarderProvider = com.google.android.libraries.navigation.internal.binding.ScopedProviders.of(com.google.android.libraries.navigation.internal.mapevents.EventForwarderFactory.create((com.google.android.libraries.navigation.internal.inject.Provider)eventSourceProvider));
    // Inside out: DisplayFactory, built from displayOptionsProvider and executorRegistryProvider,
    // sets displayFactoryProvider; DisplayProvider wraps it, and ScopedProviders sets
    // displayProvider.
    displayProvider = com.google.android.libraries.navigation.internal.binding.ScopedProviders.of(com.google.android.libraries.navigation.internal.display.DisplayProvider.create(displayFactoryProvider = com.google.android.libraries.navigation.internal.display.DisplayFactory.create(displayOptionsProvider, executorRegistryProvider)));
    // Follows the display pattern: ProfileFactory sets profileFactoryProvider, ProfileProvider
    // sets profileProvider, and the scoped wrapper sets scopedProfileProvider.
    scopedProfileProvider = com.google.android.libraries.navigation.internal.binding.ScopedProviders.of(profileProvider = com.google.android.libraries.navigation.internal.display.ProfileProvider.create(profileFactoryProvider = com.google.android.libraries.navigation.internal.display.ProfileFactory.create(displayOptionsProvider, executorRegistryProvider)));
    basemapPerfTrackerProvider = com.google.android.libraries.navigation.internal.binding.Providers.of(com.google.android.libraries.navigation.internal.perf.BasemapPerfTrackerFactory.create(com.google.android.libraries.navigation.internal.clock.ClockHolder.INSTANCE, preferenceProvider, (com.google.android.libraries.navigation.internal.inject.Provider)applicationProvider, executorRegistryProvider));
    // The next five bindings each wrap a static holder's provider with ScopedProviders and do not
    // depend on any other field.
    backgroundPoolProvider = com.google.android.libraries.navigation.internal.binding.ScopedProviders.of(com.google.android.libraries.navigation.internal.factories.BackgroundPoolHolder.backgroundPoolProvider);
    tilePrepProvider = com.google.android.libraries.navigation.internal.binding.ScopedProviders.of(com.google.android.libraries.navigation.internal.factories.TilePrepHolder.tilePrepProvider);
    labelingThreadProvider = com.google.android.libraries.navigation.internal.binding.ScopedProviders.of(com.google.android.libraries.navigation.internal.factories.LabelingThreadHolder.labelingThreadProvider);
    gmmPickerProvider = com.google.android.libraries.navigation.internal.binding.ScopedProviders.of(com.google.android.libraries.navigation.internal.factories.GmmPickerHolder.gmmPickerProvider);
    locationSensorsProvider = com.google.android.libraries.navigation.internal.binding.ScopedProviders.of(com.google.android.libraries.navigation.internal.factories.LocationSensorsHolder.locationSensorsProvider);
    sessionBindingProvider = com.google.android.libraries.navigation.internal.binding.ScopedProviders.of(com.google.android.libraries.navigation.internal.factories.SessionBindingFactory.bind(executorRegistryProvider, com.google.android.libraries.navigation.internal.clock.ClockHolder.INSTANCE));
    // Inside out: LoggerSource.instance is wrapped into loggerSourceProvider, LoggerFactory builds
    // on it, and Providers.of sets loggerProvider.
    loggerProvider = com.google.android.libraries.navigation.internal.binding.Providers.of(com.google.android.libraries.navigation.internal.logging.LoggerFactory.create(loggerSourceProvider = com.google.android.libraries.navigation.internal.binding.Providers.of(com.google.android.libraries.navigation.internal.logging.LoggerSource.instance)));
    com.google.android.libraries.navigation.internal.inject.Provider logSource = logSourceProvider = com.google.android.libraries.navigation.internal.binding.Providers.of(com.google.android.libraries.navigation.internal.logs.LogSource.create(preferenceProvider));
    // Reads loggerProvider and the log source built above from preferenceProvider, so both must be
    // assigned first.
    paintBitmapLoaderProvider = com.google.android.libraries.navigation.internal.binding.Providers.of(com.google.android.libraries.navigation.internal.provider.PaintBitmapLoaderFactory.create(loggerProvider, logSource));
    // Wraps the static cache factory and reads no other binding, so its position at the end of the
    // method does not matter.
    cacheFactoryProvider = com.google.android.libraries.navigation.internal.binding.Providers.of(com.google.android.libraries.navigation.internal.resourcecache.CacheFactories.factory);
  }
}
