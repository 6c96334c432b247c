/*
 * Supplier that builds a new ClusterEventHandler on each get call. create only stores the five
 * providers. Each get then resolves the Application and Clock at once, wraps the MapConfig
 * provider as a Lazy, and hands the EventBus and LoggingConfig providers through still unresolved.
 */
package com.google.android.libraries.navigation.internal.cluster;

import android.app.Application;

import com.google.android.libraries.navigation.internal.eventbus2.EventBus;
import com.google.android.libraries.navigation.internal.factory.Providers;
import com.google.android.libraries.navigation.internal.factory.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.lazy.Lazy;
import com.google.android.libraries.navigation.internal.routing2.LoggingConfig;
import com.google.android.libraries.navigation.internal.act.MapConfig;
import com.google.android.libraries.navigation.internal.clock.Clock;

public final class ClusterHandlerFactory implements Supplier {
    private final Provider<Application> appProvider;
    private final Provider<EventBus> clockProvider;
    private final Provider<LoggingConfig> eventsProvider;
    private final Provider<MapConfig> settingsProvider;
    private final Provider<Clock> telemetryProvider;

    private ClusterHandlerFactory(Provider<Application> appProvider, Provider<EventBus> clockProvider, Provider<MapConfig> settingsProvider, Provider<LoggingConfig> eventsProvider, Provider<Clock> telemetryProvider) {
        this.appProvider = appProvider;
        this.clockProvider = clockProvider;
        this.settingsProvider = settingsProvider;
        this.eventsProvider = eventsProvider;
        this.telemetryProvider = telemetryProvider;
    }

    /**
     * Public entry point, because the constructor is private. The argument order is Application,
     * EventBus, MapConfig, LoggingConfig, Clock, and a call site must keep it.
     */
    public static ClusterHandlerFactory create(Provider<Application> appProvider, Provider<EventBus> clockProvider, Provider<MapConfig> settingsProvider, Provider<LoggingConfig> eventsProvider, Provider<Clock> telemetryProvider) {
        return new ClusterHandlerFactory(appProvider, clockProvider, settingsProvider, eventsProvider, telemetryProvider);
    }

    private final ClusterEventHandler createHandler() {
        // get is called on the Application and Clock providers on every handler creation, so each
        // handler receives whatever those providers return at that moment. The MapConfig provider
        // is only wrapped here, not called.
        return newHandler(this.appProvider.get(), this.clockProvider, Providers.lazy(this.settingsProvider), this.eventsProvider, this.telemetryProvider.get());
    }

    private static ClusterEventHandler newHandler(Application application, Provider<EventBus> clockProvider, Lazy<MapConfig> settingsProvider, Provider<LoggingConfig> eventsProvider, Clock clock) {
        return new ClusterEventHandler(clockProvider, settingsProvider, eventsProvider, clock);
    }

    @Override // com.google.android.libraries.navigation.internal.factory.Supplier
    public final Object get() {
        return createHandler();
    }
}
