/*
 * Supplies RpcFactory instances from nine providers, none of which is queried until a() is called.
 * create only stores the providers, and each a() call builds a new RpcFactory. Seven dependencies
 * are resolved at that moment through their a() methods. clientPropertiesProvider and
 * metricsRecorderProvider go through c.b into the afr.a type that RpcFactory takes, so their
 * values are fetched later by the factory and its handlers.
 */
package com.google.android.libraries.navigation.internal.rpc;

import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.network.ClientInfo;
import com.google.android.libraries.navigation.internal.network.ClientPropertiesManager;
import com.google.android.libraries.navigation.internal.network.MetricsRecorder;

import java.util.concurrent.Executor;

import org.chromium.net.CronetEngine;

/**
 * Implements f_2, so a() returns the new RpcFactory typed as Object.
 */
public final class RpcFactoryProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
  private final a<com.google.android.libraries.navigation.internal.server.ChannelManager> contextProvider;
  private final a<ClientInfo> agentProvider;
  private final a<CronetEngine> httpEngineProvider;
  private final a<ClientPropertiesManager> clientPropertiesProvider;
  private final a<MetricsRecorder> metricsRecorderProvider;
  private final a<com.google.android.libraries.navigation.internal.clock.Clock> clockProvider;
  private final a<com.google.android.libraries.navigation.internal.qj.SessionRecorder> sessionRecorderProvider;
  private final a<Executor> executorProvider;
  private final a<String> apiKeyProvider;

  /**
   * Private, so instances come only from create.
   */
  private RpcFactoryProvider(
      a<com.google.android.libraries.navigation.internal.server.ChannelManager> contextProvider,
      a<ClientInfo> agentProvider,
      a<CronetEngine> httpEngineProvider,
      a<ClientPropertiesManager> clientPropertiesProvider,
      a<MetricsRecorder> metricsRecorderProvider,
      a<com.google.android.libraries.navigation.internal.clock.Clock> clockProvider,
      a<com.google.android.libraries.navigation.internal.qj.SessionRecorder> sessionRecorderProvider,
      a<Executor> executorProvider,
      a<String> apiKeyProvider) {
    this.contextProvider = contextProvider;
    this.agentProvider = agentProvider;
    this.httpEngineProvider = httpEngineProvider;
    this.clientPropertiesProvider = clientPropertiesProvider;
    this.metricsRecorderProvider = metricsRecorderProvider;
    this.clockProvider = clockProvider;
    this.sessionRecorderProvider = sessionRecorderProvider;
    this.executorProvider = executorProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  /**
   * Stores the providers without calling any of them, so no dependency is resolved before a().
   */
  public static RpcFactoryProvider create(
      a<com.google.android.libraries.navigation.internal.server.ChannelManager> contextProvider,
      a<ClientInfo> agentProvider,
      a<CronetEngine> httpEngineProvider,
      a<ClientPropertiesManager> clientPropertiesProvider,
      a<MetricsRecorder> metricsRecorderProvider,
      a<com.google.android.libraries.navigation.internal.clock.Clock> clockProvider,
      a<com.google.android.libraries.navigation.internal.qj.SessionRecorder> sessionRecorderProvider,
      a<Executor> executorProvider,
      a<String> apiKeyProvider) {
    return new RpcFactoryProvider(
        contextProvider,
        agentProvider,
        httpEngineProvider,
        clientPropertiesProvider,
        metricsRecorderProvider,
        clockProvider,
        sessionRecorderProvider,
        executorProvider,
        apiKeyProvider);
  }

  /**
   * Every call re-reads the seven direct providers and builds a separate RpcFactory. The two
   * wrapped providers are not read here; RpcFactory reads metricsRecorderProvider once per
   * handler, and each handler reads clientPropertiesProvider when sending and parsing.
   */
  @Override
  public final Object a() {
    return newFactory(contextProvider.a(), agentProvider.a(), 
    httpEngineProvider.a(), 
        com.google.android.libraries.navigation.internal.afs.c.b(clientPropertiesProvider),
        com.google.android.libraries.navigation.internal.afs.c.b(metricsRecorderProvider),
        clockProvider.a(), 
        sessionRecorderProvider.a(), 
        executorProvider.a(),
        apiKeyProvider.a());
  }

  /**
   * Forwards its arguments to RpcFactory in the same order, and passes apiKey as it is, including
   * null.
   */
  private static RpcFactory newFactory(
      com.google.android.libraries.navigation.internal.server.ChannelManager contextProvider,
      ClientInfo agent,
      CronetEngine httpEngine,
      com.google.android.libraries.navigation.internal.afr.a<ClientPropertiesManager> clientPropertiesProvider,
      com.google.android.libraries.navigation.internal.afr.a<MetricsRecorder> metricsRecorderProvider,
      com.google.android.libraries.navigation.internal.clock.Clock clock,
      com.google.android.libraries.navigation.internal.qj.SessionRecorder sessionRecorder,
      Executor executor,
      String apiKey) {
    return new RpcFactory(
        contextProvider,
        agent,
        httpEngine,
        clientPropertiesProvider,
        metricsRecorderProvider,
        clock,
        sessionRecorder,
        executor,
        apiKey);
  }
}
