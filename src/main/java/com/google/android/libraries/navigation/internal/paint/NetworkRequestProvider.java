/*
 * Holds injected a holders and, on each a() call, resolves them into a fresh ChannelManager
 * through NetworkRequestFactory. Every holder except clientParams is resolved when the instance is
 * built. clientParams stays a holder, so the PaintUrlProvider inside calls a() on it at each
 * getUrl call. bindRequest is the static path that does the same work from values that are already
 * resolved and passes the result through j_2.b.
 */
package com.google.android.libraries.navigation.internal.paint;

import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.server.ChannelFactory;
import com.google.android.libraries.navigation.internal.server.ChannelManager;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.mapstyle.TileResponse;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;

public final class NetworkRequestProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final a<TileResponse> clientParams;
    private final a<UrlSource> urlSource;
    private final a<ChannelFactory> channelFactory;
    private final a<EventBus> eventBus;
    private final a<PrefStore> prefStore;
    private final a<Runnable> runnable;

    private NetworkRequestProvider(a<UrlSource> urlSource, a<ChannelFactory> channelFactory, a<EventBus> eventBus, a<PrefStore> prefStore, a<Runnable> runnable, a<TileResponse> clientParams) {
        this.urlSource = urlSource;
        this.channelFactory = channelFactory;
        this.eventBus = eventBus;
        this.prefStore = prefStore;
        this.runnable = runnable;
        this.clientParams = clientParams;
    }

    /**
     * Static entry point whose argument order matches the private constructor.
     */
    public static NetworkRequestProvider create(a<UrlSource> urlSource, a<ChannelFactory> channelFactory, a<EventBus> eventBus, a<PrefStore> prefStore, a<Runnable> runnable, a<TileResponse> clientParams) {
        return new NetworkRequestProvider(urlSource, channelFactory, eventBus, prefStore, runnable, clientParams);
    }

    private final ChannelManager createInstance() {
        // Unlike the five other holders, clientParams is handed over unresolved, so getUrl reads
        // whatever it returns at the time of each call.
        return bindRequest(this.urlSource.a(), this.channelFactory.a(), this.eventBus.a(), this.prefStore.a(), this.runnable.a(), this.clientParams);
    }

    public static ChannelManager bindRequest(UrlSource urlSource, ChannelFactory channelFactory, EventBus eventBus, PrefStore prefStore, Runnable runnable, a<TileResponse> clientParams) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(NetworkRequestFactory.createRequest(urlSource, channelFactory, eventBus, prefStore, runnable, clientParams));
    }

    @Override
    public final Object a() {
        // No caching: each call builds and returns a new ChannelManager.
        return createInstance();
    }
}
