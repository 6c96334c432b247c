/*
 * Route listener whose only active path is a route change. onRouteChanged turns the LogTag into a
 * string and hands it, with null platform info, to the private logEvent hook, while the
 * network-response, route-error and route-updated callbacks have empty bodies.
 * ClusterHandlerFactory builds instances, supplying the EventBus and LoggingConfig providers as
 * they are and the MapConfig behind a Lazy.
 */
package com.google.android.libraries.navigation.internal.cluster;

import com.google.android.libraries.navigation.internal.appstate.Platform;
import com.google.android.libraries.navigation.internal.eventbus2.EventBus;
import com.google.android.libraries.navigation.internal.eventbus2.LogTag;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.lazy.Lazy;
import com.google.android.libraries.navigation.internal.listener.RouteListener;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.routing2.LoggingConfig;
import com.google.android.libraries.navigation.internal.act.MapConfig;
import com.google.android.libraries.navigation.internal.clock.Clock;

import org.chromium.net.c;

import java.util.concurrent.ConcurrentHashMap;

public class ClusterEventHandler implements RouteListener {
    private static final Logger logger = Logger.of("com/google/android/libraries/navigation/internal/qm/a");
    private final Provider<EventBus> clockProvider;
    private final Provider<LoggingConfig> eventsProvider;
    private final Lazy<MapConfig> settingsProvider;

    /**
     * Package-private, so handlers are created from inside this package, as ClusterHandlerFactory
     * does. The constructor only stores the providers and never calls get on them, so nothing is
     * resolved during construction.
     */
    ClusterEventHandler(Provider<EventBus> clockProvider, Lazy<MapConfig> settingsProvider, Provider<LoggingConfig> eventsProvider, Clock clock) {
        new ConcurrentHashMap();
        this.settingsProvider = settingsProvider;
        this.eventsProvider = eventsProvider;
        this.clockProvider = clockProvider;
    }

    @Override // com.google.android.libraries.navigation.internal.listener.RouteListener
    public final void onNetworkResponse(c response) {
    }

    @Override // com.google.android.libraries.navigation.internal.listener.RouteListener
    public final void onRouteChanged(LogTag logTag) {
        // logTag must be non-null, because toString is called on it directly. The null second
        // argument means no platform info goes with the message.
        logEvent(logTag.toString(), null);
    }

    @Override // com.google.android.libraries.navigation.internal.listener.RouteListener
    public final void onRouteError(LogTag logTag) {
    }

    @Override // com.google.android.libraries.navigation.internal.listener.RouteListener
    public final synchronized void onRouteUpdated(LogTag logTag) {
    }

    private void logEvent(String message, Platform.PlatformInfo platformInfo) {
    }
}
