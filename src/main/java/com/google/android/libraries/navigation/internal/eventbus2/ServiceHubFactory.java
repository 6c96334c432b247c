/*
 * Builds a ServiceHub from nineteen injected providers; EventBusInit.selectSink uses a hub as the
 * event sink on SDK 16 and later. get() resolves just two of the providers, the registry and the
 * Lazy<Boolean> wrapper, and passes the other seventeen on unresolved, so the hub decides if and
 * when to call them. Nothing is cached, and every get() constructs a separate hub. create, the
 * constructor, get and newServiceHub all pass arguments by position, so the order, not the names,
 * ties each provider to a ServiceHub parameter.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import com.google.android.libraries.navigation.internal.base.Lazy;
import com.google.android.libraries.navigation.internal.concurrent.RouteRequest;
import com.google.android.libraries.navigation.internal.connectivity.ConnectivityCache;
import com.google.android.libraries.navigation.internal.connectivity.ConnectivityMonitor;
import com.google.android.libraries.navigation.internal.factory.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.listeners.HubListener;
import com.google.android.libraries.navigation.internal.memory.BaseTrimmer;
import com.google.android.libraries.navigation.internal.memory.MemoryMonitorBase;
import com.google.android.libraries.navigation.internal.primes.Metric;
import com.google.android.libraries.navigation.internal.navigation.providers.NetworkConfigurations;
import com.google.android.libraries.navigation.internal.network.NetworkEventSink;
import com.google.android.libraries.navigation.internal.reporting.Reporter;
import com.google.android.libraries.navigation.internal.metrics4.SnapshotListener;
import com.google.android.libraries.navigation.internal.startup.StartupConstants;
import com.google.android.libraries.navigation.internal.ticks.Ticker;
import com.google.android.libraries.navigation.internal.timing.TimeSource;
import com.google.android.libraries.performance.primes.metrics.crash.d;

import java.util.Set;

/** Supplies a new {@link ServiceHub} built from the given providers. */
public final class ServiceHubFactory implements Supplier {
  /**
   * The constructor only stores the providers and calls none of them; no provider is resolved
   * before get().
   */
  private final Provider<RouteRequest> executorProvider;
  /**
   * Resolved inside get(), so each hub receives whatever registry instance the provider returns at
   * that call.
   */
  private final Provider<DisposableRegistry> hubConfigProvider;
  /**
   * Passed on as a provider, so the set of listeners is whatever the provider yields whenever the
   * hub asks, not a snapshot taken here.
   */
  private final Provider<Set<HubListener>> listenersProvider;
  private final Provider<Set<SnapshotListener>> handlersProvider;
  private final Provider<NetworkConfigurations> eventLoggerProvider;
  private final Provider<Reporter> reporterProvider;
  private final Provider<d> crashReporterProvider;
  private final Provider<TimeSource> clockProvider;
  private final Provider<BaseTrimmer> timerProvider;
  /**
   * This field and extraProvider are both Provider<Object>, so the compiler cannot catch the two
   * being swapped at any call site; keep their relative order.
   */
  private final Provider<Object> optionalProvider;
  private final Provider<MemoryMonitorBase> policyProvider;
  private final Provider<Object> extraProvider;
  private final Provider<NetworkEventSink> sinkProvider;
  private final Provider<Metric> storageProvider;
  private final Provider<ConnectivityMonitor> networkProvider;
  private final Provider<Ticker> tickerProvider;
  private final Provider<ConnectivityCache> cacheProvider;
  private final Provider<StartupConstants> sessionProvider;
  /**
   * The only provider besides hubConfigProvider that get() calls; the hub receives the Lazy
   * wrapper itself, and its Boolean is not read here.
   */
  private final Provider<Lazy<Boolean>> flagProvider;

  /**
   * Private, so instances come only from create, whose parameter order this must mirror.
   */
  private ServiceHubFactory(
      Provider<RouteRequest> executorProvider,
      Provider<DisposableRegistry> hubConfigProvider,
      Provider<Set<HubListener>> listenersProvider,
      Provider<Set<SnapshotListener>> handlersProvider,
      Provider<NetworkConfigurations> eventLoggerProvider,
      Provider<Reporter> reporterProvider,
      Provider<d> crashReporterProvider,
      Provider<TimeSource> clockProvider,
      Provider<BaseTrimmer> timerProvider,
      Provider<Object> optionalProvider,
      Provider<MemoryMonitorBase> policyProvider,
      Provider<Object> extraProvider,
      Provider<NetworkEventSink> sinkProvider,
      Provider<Metric> storageProvider,
      Provider<ConnectivityMonitor> networkProvider,
      Provider<Ticker> tickerProvider,
      Provider<ConnectivityCache> cacheProvider,
      Provider<StartupConstants> sessionProvider,
      Provider<Lazy<Boolean>> flagProvider) {
    // No null checks are made: a null hubConfigProvider or flagProvider throws
    // NullPointerException at get(), and any other null provider is handed to ServiceHub as is.
    this.executorProvider = executorProvider;
    this.hubConfigProvider = hubConfigProvider;
    this.listenersProvider = listenersProvider;
    this.handlersProvider = handlersProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.reporterProvider = reporterProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.clockProvider = clockProvider;
    this.timerProvider = timerProvider;
    this.optionalProvider = optionalProvider;
    this.policyProvider = policyProvider;
    this.extraProvider = extraProvider;
    this.sinkProvider = sinkProvider;
    this.storageProvider = storageProvider;
    this.networkProvider = networkProvider;
    this.tickerProvider = tickerProvider;
    this.cacheProvider = cacheProvider;
    this.sessionProvider = sessionProvider;
    this.flagProvider = flagProvider;
  }

  /**
   * Each call builds a fresh hub, so callers wanting one shared hub must cache the result
   * themselves.
   */
  @Override
  public Object get() {
    return newServiceHub(executorProvider,
        hubConfigProvider.get(),
        listenersProvider,
        handlersProvider,
        eventLoggerProvider,
        reporterProvider,
        crashReporterProvider,
        clockProvider,
        timerProvider,
        optionalProvider,
        policyProvider,
        extraProvider,
        sinkProvider,
        storageProvider,
        networkProvider,
        tickerProvider,
        cacheProvider,
        sessionProvider,
        flagProvider.get());
  }

  /**
   * Static entry point taking the same nineteen providers, in the same order, as the private
   * constructor.
   */
  public static ServiceHubFactory create(Provider<RouteRequest> executorProvider,
      Provider<DisposableRegistry> hubConfigProvider,
      Provider<Set<HubListener>> listenersProvider,
      Provider<Set<SnapshotListener>> handlersProvider,
      Provider<NetworkConfigurations> eventLoggerProvider,
      Provider<Reporter> reporterProvider,
      Provider<d> crashReporterProvider,
      Provider<TimeSource> clockProvider,
      Provider<BaseTrimmer> timerProvider,
      Provider<Object> optionalProvider,
      Provider<MemoryMonitorBase> policyProvider,
      Provider<Object> extraProvider,
      Provider<NetworkEventSink> sinkProvider,
      Provider<Metric> storageProvider,
      Provider<ConnectivityMonitor> networkProvider,
      Provider<Ticker> tickerProvider,
      Provider<ConnectivityCache> cacheProvider,
      Provider<StartupConstants> sessionProvider,
      Provider<Lazy<Boolean>> flagProvider) {
    // Arguments are forwarded positionally, and the two Provider<Object> parameters must stay in
    // the order optionalProvider, then extraProvider.
    return new ServiceHubFactory(executorProvider, hubConfigProvider, listenersProvider, handlersProvider, eventLoggerProvider, reporterProvider, crashReporterProvider, clockProvider, timerProvider, optionalProvider, policyProvider, extraProvider, sinkProvider, storageProvider, networkProvider, tickerProvider, cacheProvider, sessionProvider, flagProvider);
  }

  /**
   * Takes the registry and the Lazy already resolved by get(), and the remaining seventeen still
   * as providers.
   */
  private static ServiceHub newServiceHub(Provider<RouteRequest> executorProvider,
      DisposableRegistry hubConfig,
      Provider<Set<HubListener>> listenersProvider,
      Provider<Set<SnapshotListener>> handlersProvider,
      Provider<NetworkConfigurations> eventLoggerProvider,
      Provider<Reporter> reporterProvider,
      Provider<d> crashReporterProvider,
      Provider<TimeSource> clockProvider,
      Provider<BaseTrimmer> timerProvider,
      Provider<Object> optionalProvider,
      Provider<MemoryMonitorBase> policyProvider,
      Provider<Object> extraProvider,
      Provider<NetworkEventSink> sinkProvider,
      Provider<Metric> storageProvider,
      Provider<ConnectivityMonitor> networkProvider,
      Provider<Ticker> tickerProvider,
      Provider<ConnectivityCache> cacheProvider,
      Provider<StartupConstants> sessionProvider,
      Lazy<Boolean> flag) {
    // Passes every argument straight to the ServiceHub constructor in declaration order; a
    // reordered parameter there would need the same change here.
    return new ServiceHub(executorProvider, hubConfig, listenersProvider, handlersProvider, eventLoggerProvider, reporterProvider, crashReporterProvider, clockProvider, timerProvider, optionalProvider, policyProvider, extraProvider, sinkProvider, storageProvider, networkProvider, tickerProvider, cacheProvider, sessionProvider, flag);
  }
}
