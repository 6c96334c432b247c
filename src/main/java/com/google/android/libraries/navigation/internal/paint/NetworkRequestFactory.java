/*
 * Builds a ChannelManager for the paint server from a UrlSource and shared services, and pairs it
 * with a PaintUrlProvider that can swap in a URL taken from the client parameters.
 */
package com.google.android.libraries.navigation.internal.paint;

import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.server.ChannelFactory;
import com.google.android.libraries.navigation.internal.server.ChannelManager;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.mapstyle.TileResponse;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;

import java.net.URL;

public class NetworkRequestFactory {
    public static ChannelManager createRequest(UrlSource urlSource, ChannelFactory channelFactory, EventBus eventBus, PrefStore prefStore, Runnable onChannelErrorRunnable, a<TileResponse> clientParams) {
        URL url = urlSource.getUrl();
        // The same URL serves as the manager's address and as the provider's fallback, so when the
        // parameters lack a usable paint URL both give the same address.
        return new ChannelManager(url, channelFactory, eventBus, prefStore, onChannelErrorRunnable, new PaintUrlProvider(prefStore, clientParams, url));
    }
}
