/*
 * Builds a UrlRequestHandlerFactory from injected a holders each time a() is called. Most holders
 * are resolved with a() at build time. metricsRecorder is passed through c.b instead, and the
 * factory calls a() on the result once per createHandler call. clientParams is handed on still as
 * a holder. The factory then gives the same channel manager, engine, clock, executor, key and
 * session objects to every ServerRpc it makes.
 */
package com.google.android.libraries.navigation.internal.paint;

import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.server.ChannelManager;
import com.google.android.libraries.navigation.internal.mapstyle.TileResponse;
import com.google.android.libraries.navigation.internal.network.MetricsRecorder;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.session.SessionSettings;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.concurrent.Executor;

public final class TransportProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final a<SessionSettings> sessionSettings;
    private final a<SessionRecorder> sessionRecorder;
    private final a<TileResponse> clientParams;
    private final a<Executor> executor;
    private final a<String> apiKey;
    private final a<MetricsRecorder> metricsRecorder;
    private final a<ChannelManager> channelManager;
    private final a<org.chromium.net.c> engine;
    private final a<Clock> clock;

    /**
     * The parameter order differs from the field order, and create mirrors it, so callers must
     * pass the holders in this order.
     */
    private TransportProvider(a<ChannelManager> channelManager, a<org.chromium.net.c> engine, a<MetricsRecorder> metricsRecorder, a<Clock> clock, a<SessionRecorder> sessionRecorder, a<Executor> executor, a<TileResponse> clientParams, a<String> apiKey, a<SessionSettings> sessionSettings) {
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

    public static TransportProvider create(a<ChannelManager> channelManager, a<org.chromium.net.c> engine, a<MetricsRecorder> metricsRecorder, a<Clock> clock, a<SessionRecorder> sessionRecorder, a<Executor> executor, a<TileResponse> clientParams, a<String> apiKey, a<SessionSettings> sessionSettings) {
        return new TransportProvider(channelManager, engine, metricsRecorder, clock, sessionRecorder, executor, clientParams, apiKey, sessionSettings);
    }

    private final UrlRequestHandlerFactory createInstance() {
        // metricsRecorder alone goes through c.b rather than a(), and clientParams is passed as
        // the holder itself.
        return newHandlerFactory(this.channelManager.a(), this.engine.a(), com.google.android.libraries.navigation.internal.afs.c.b(this.metricsRecorder), this.clock.a(), this.sessionRecorder.a(), this.executor.a(), this.clientParams, this.apiKey.a(), this.sessionSettings.a());
    }

    /**
     * Static, so the same construction can run on values supplied directly; it only forwards them
     * to the constructor.
     */
    private static UrlRequestHandlerFactory newHandlerFactory(ChannelManager channelManager, org.chromium.net.c engine, com.google.android.libraries.navigation.internal.afr.a<MetricsRecorder> metricsRecorder, Clock clock, SessionRecorder sessionRecorder, Executor executor, a<TileResponse> clientParams, String apiKey, SessionSettings sessionSettings) {
        return new UrlRequestHandlerFactory(channelManager, engine, metricsRecorder, clock, sessionRecorder, executor, clientParams, apiKey, sessionSettings);
    }

    @Override
    public final Object a() {
        return createInstance();
    }
}
