/*
 * Makes a ServerRpc for each request message, wiring in one shared set of transport pieces:
 * channel manager, engine, clock, session recorder, executor, client parameters, API key and
 * session settings. Only the RequestTimer is new for each handler, built from a MetricsRecorder
 * obtained at that moment and the shared clock.
 */
package com.google.android.libraries.navigation.internal.paint;

import com.google.android.libraries.navigation.internal.core.cg;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.server.ChannelManager;
import com.google.android.libraries.navigation.internal.context.RequestContext;
import com.google.android.libraries.navigation.internal.mapstyle.TileResponse;
import com.google.android.libraries.navigation.internal.network.MetricsRecorder;
import com.google.android.libraries.navigation.internal.network.RequestTimer;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.request.RequestOptions;
import com.google.android.libraries.navigation.internal.rpc.HandlerFactory;
import com.google.android.libraries.navigation.internal.rpc.Rpc;
import com.google.android.libraries.navigation.internal.session.SessionSettings;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.concurrent.Executor;

public final class UrlRequestHandlerFactory implements HandlerFactory {
    private final ChannelManager channelManager;
    private final org.chromium.net.c engine;
    private final a<TileResponse> clientParams;
    /**
     * Kept as a holder rather than a MetricsRecorder, so a() is called once per createHandler call
     * instead of at construction.
     */
    private final com.google.android.libraries.navigation.internal.afr.a<MetricsRecorder> metricsRecorder;
    private final Clock clock;
    private final Executor executor;
    private final SessionRecorder sessionRecorder;
    /**
     * A plain String resolved once by TransportProvider and reused by every handler this factory
     * makes.
     */
    private final String apiKey;
    private final SessionSettings sessionSettings;

    public UrlRequestHandlerFactory(ChannelManager channelManager, org.chromium.net.c engine, com.google.android.libraries.navigation.internal.afr.a<MetricsRecorder> metricsRecorder, Clock clock, SessionRecorder sessionRecorder, Executor executor, a<TileResponse> clientParams, String apiKey, SessionSettings sessionSettings) {
        this.channelManager = channelManager;
        this.engine = engine;
        this.metricsRecorder = metricsRecorder;
        this.clock = clock;
        this.sessionRecorder = sessionRecorder;
        this.executor = executor;
        this.clientParams = clientParams;
        this.apiKey = apiKey;
        this.sessionSettings = sessionSettings;
    }

    @Override
    public final <S extends cg> Rpc<S> createHandler(cg message, RequestOptions requestOptions, RequestContext requestContext) {
        // requestContext is not passed on, while message and requestOptions are. The clock reaches
        // ServerRpc twice, once directly and once inside the RequestTimer, so both read time from
        // the same source.
        return new ServerRpc<>(message, this.engine, this.channelManager, requestOptions, new RequestTimer(this.metricsRecorder.a(), this.clock), this.clock, this.sessionRecorder, this.executor, this.clientParams, this.apiKey, this.sessionSettings);
    }
}
