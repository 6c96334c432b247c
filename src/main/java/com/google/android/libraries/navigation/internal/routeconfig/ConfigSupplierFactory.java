/*
 * Injection supplier that builds a new RouteConfig on each get from seven providers. Four of them
 * are resolved at build time, the cache and clock providers are wrapped into lazy providers so
 * their values are fetched later, and the sampling-config provider is passed through untouched.
 * Each field's declared type, not its name, tells which RouteConfig argument it feeds.
 */
package com.google.android.libraries.navigation.internal.routeconfig;

import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos;
import com.google.android.libraries.navigation.internal.eventbus2.DisposableRegistry;
import com.google.android.libraries.navigation.internal.inject.Supplier;
import com.google.android.libraries.navigation.internal.util.RouteRequest;

public final class ConfigSupplierFactory implements Supplier {
  /**
   * Provider of the MetricsLogger handed to RouteConfig as its first argument; resolved anew on
   * each build.
   */
  private final com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.metrics3.MetricsLogger> routeConfig;

  /**
   * Provider of the RouteRequest, resolved on each build and passed as the second argument.
   */
  private final com.google.android.libraries.navigation.internal.provider.Provider<RouteRequest> settings;

  /**
   * RouteCache provider; never resolved here, only wrapped by Providers.wrap so RouteConfig can
   * fetch the cache later.
   */
  private final com.google.android.libraries.navigation.internal.provider.Provider<RouteCache> cache;

  /**
   * RouteClock provider, wrapped the same way as the cache rather than resolved.
   */
  private final com.google.android.libraries.navigation.internal.provider.Provider<RouteClock> clock;

  /**
   * Provider of the DisposableRegistry, resolved on each build and passed fifth.
   */
  private final com.google.android.libraries.navigation.internal.provider.Provider<DisposableRegistry> logger;

  /**
   * Provider of TelemetryProtos.SamplingConfig, passed to RouteConfig as a provider, so the
   * sampling config is read whenever RouteConfig asks for it.
   */
  private final com.google.android.libraries.navigation.internal.provider.Provider<TelemetryProtos.SamplingConfig> versionProvider;

  /**
   * Provider of the SamplingDeciderFactory, resolved on each build and passed last.
   */
  private final com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.sampling.SamplingDeciderFactory> samplerProvider;

  private ConfigSupplierFactory(com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.metrics3.MetricsLogger> routeConfig, com.google.android.libraries.navigation.internal.provider.Provider<RouteRequest> settings, com.google.android.libraries.navigation.internal.provider.Provider<RouteCache> cache, com.google.android.libraries.navigation.internal.provider.Provider<RouteClock> clock, com.google.android.libraries.navigation.internal.provider.Provider<DisposableRegistry> logger, com.google.android.libraries.navigation.internal.provider.Provider<TelemetryProtos.SamplingConfig> versionProvider, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.sampling.SamplingDeciderFactory> samplerProvider) {
    this.routeConfig = routeConfig;
    this.settings = settings;
    this.cache = cache;
    this.clock = clock;
    this.logger = logger;
    this.versionProvider = versionProvider;
    this.samplerProvider = samplerProvider;
  }

  public static ConfigSupplierFactory create(com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.metrics3.MetricsLogger> routeConfig, com.google.android.libraries.navigation.internal.provider.Provider<RouteRequest> settings, com.google.android.libraries.navigation.internal.provider.Provider<RouteCache> cache, com.google.android.libraries.navigation.internal.provider.Provider<RouteClock> clock, com.google.android.libraries.navigation.internal.provider.Provider<DisposableRegistry> logger, com.google.android.libraries.navigation.internal.provider.Provider<TelemetryProtos.SamplingConfig> versionProvider, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.sampling.SamplingDeciderFactory> samplerProvider) {
    return new ConfigSupplierFactory(routeConfig, settings, cache, clock, logger, versionProvider, samplerProvider);
  }

  private final RouteConfig buildConfig() {
    // Each call resolves four providers anew, so a provider that creates fresh instances yields a
    // fresh MetricsLogger, RouteRequest, registry and decider factory for every RouteConfig, while
    // cache and clock stay deferred.
    return newConfig(this.routeConfig.get(), this.settings.get(), com.google.android.libraries.navigation.internal.inject.Providers.wrap(this.cache), com.google.android.libraries.navigation.internal.inject.Providers.wrap(this.clock), this.logger.get(), this.versionProvider, this.samplerProvider.get());
  }

  private static RouteConfig newConfig(com.google.android.libraries.navigation.internal.metrics3.MetricsLogger routeConfig, RouteRequest settings, com.google.android.libraries.navigation.internal.lazy.Provider<RouteCache> cache, com.google.android.libraries.navigation.internal.lazy.Provider<RouteClock> clock, DisposableRegistry logger, com.google.android.libraries.navigation.internal.provider.Provider<TelemetryProtos.SamplingConfig> versionProvider, com.google.android.libraries.navigation.internal.sampling.SamplingDeciderFactory samplerProvider) {
    // Arguments go to the RouteConfig constructor in the same order as this method's parameters.
    return new RouteConfig(routeConfig, settings, cache, clock, logger, versionProvider, samplerProvider);
  }

  @Override
  public final Object get() {
    return buildConfig();
  }
}
