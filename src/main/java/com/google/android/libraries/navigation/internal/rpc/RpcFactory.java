/*
 * Creates GmmServerProtocolRpc handlers that share the dependencies given once to the constructor.
 * Each createHandler call combines them with the per-request message, context provider and config.
 * Each handler gets a new RequestTimer built from metricsRecorderProvider.a() and the clock, so no
 * two handlers share a timer or counters.
 */
package com.google.android.libraries.navigation.internal.rpc;

import com.google.android.libraries.navigation.internal.core.cg;
import com.google.android.libraries.navigation.internal.afr.a;
import com.google.android.libraries.navigation.internal.network.ClientInfo;
import com.google.android.libraries.navigation.internal.network.ClientPropertiesManager;
import com.google.android.libraries.navigation.internal.network.MetricsRecorder;
import com.google.android.libraries.navigation.internal.network.RequestTimer;
import com.google.android.libraries.navigation.internal.requests.RequestContextProvider;
import com.google.android.libraries.navigation.internal.rpcconfig.RpcConfig;

import java.util.concurrent.Executor;

import org.chromium.net.CronetEngine;

public final class RpcFactory implements HandlerFactory {
  /**
   * This ChannelManager supplies the server URL that every created handler posts to.
   */
  private final com.google.android.libraries.navigation.internal.server.ChannelManager contextProvider;
  /**
   * The ClientInfo written into the header of every serialized request.
   */
  private final ClientInfo agent;
  private final CronetEngine httpEngine;
  private final a<ClientPropertiesManager> clientPropertiesProvider;
  private final a<MetricsRecorder> metricsRecorderProvider;
  private final com.google.android.libraries.navigation.internal.clock.Clock clock;
  private final com.google.android.libraries.navigation.internal.qj.SessionRecorder sessionRecorder;
  private final Executor executor;
  private final String apiKey;

  public RpcFactory(
      com.google.android.libraries.navigation.internal.server.ChannelManager contextProvider,
      ClientInfo agent,
      CronetEngine httpEngine,
      a<ClientPropertiesManager> clientPropertiesProvider,
      a<MetricsRecorder> metricsRecorderProvider,
      com.google.android.libraries.navigation.internal.clock.Clock clock,
      com.google.android.libraries.navigation.internal.qj.SessionRecorder sessionRecorder,
      Executor executor,
      String apiKey) {
    this.contextProvider = contextProvider;
    this.agent = agent;
    this.httpEngine = httpEngine;
    this.clientPropertiesProvider = clientPropertiesProvider;
    this.metricsRecorderProvider = metricsRecorderProvider;
    this.clock = clock;
    this.sessionRecorder = sessionRecorder;
    this.executor = executor;
    this.apiKey = apiKey;
  }

  /**
   * The caller chooses S, and it must match what rpcConfig's responseParser produces, because
   * GmmServerProtocolRpc casts the parser to cp<S> without checking. A null executor makes
   * construction throw NullPointerException.
   */
  @Override
  public final <S extends cg>
      Rpc<S> createHandler(
          cg request,
          RequestContextProvider requestContextProvider,
          RpcConfig rpcConfig) {
    return new GmmServerProtocolRpc<S>(
        request,
        httpEngine,
        contextProvider,
        agent,
        requestContextProvider,
        rpcConfig,
        clientPropertiesProvider,
        new RequestTimer(metricsRecorderProvider.a(), clock),
        clock,
        sessionRecorder,
        executor,
        apiKey);
  }
}
