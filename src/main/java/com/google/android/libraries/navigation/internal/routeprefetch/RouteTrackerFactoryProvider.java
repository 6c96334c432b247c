/*
 * Supplier that builds a new RouteTrackerFactory on each get(). It hands the five providers
 * themselves to the factory rather than values taken from them. Nothing is resolved here; the
 * factory reads the providers each time it creates a tracker.
 */
package com.google.android.libraries.navigation.internal.routeprefetch;

import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.config.PrefetchConfig;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.factories.Supplier;
import com.google.android.libraries.navigation.internal.navlisteners.ListenerRegistry;
import com.google.android.libraries.navigation.internal.providers.Provider;

public final class RouteTrackerFactoryProvider implements Supplier {

    /**
     * Supplies the EventBus, which is the first argument of RouteTrackerFactory.
     */
    private final Provider<EventBus> clockProvider;
    /**
     * Supplies ConfigSettings, which the built factory only null-checks.
     */
    private final Provider<ConfigSettings> trackerProvider;
    private final Provider<PrefetchConfig> routeProvider;
    private final Provider<ExecutorRegistry> modeProvider;
    private final Provider<ListenerRegistry> listenerProvider;

    /**
     * Arguments are, in order, the EventBus, ConfigSettings, PrefetchConfig, ExecutorRegistry and
     * ListenerRegistry providers. Each is stored in the matching field below.
     */
    private RouteTrackerFactoryProvider(Provider<EventBus> comHereAndroidSdkInternalGuidanceListenerRegistryProvider,
        Provider<ConfigSettings> comHereAndroidSdkMoEventBusProvider,
        Provider<PrefetchConfig> comHereAndroidSdkGuidancePrefetchConfigProvider,
        Provider<ExecutorRegistry> comHereAndroidSdkInternalGuidancePrefetchExecutorRegistryProvider,
        Provider<ListenerRegistry> comHereAndroidSdkInternalRouterNavigationConfigSettingsProvider) {
        this.clockProvider = comHereAndroidSdkInternalGuidanceListenerRegistryProvider;
        this.trackerProvider = comHereAndroidSdkMoEventBusProvider;
        this.routeProvider = comHereAndroidSdkGuidancePrefetchConfigProvider;
        this.modeProvider = comHereAndroidSdkInternalGuidancePrefetchExecutorRegistryProvider;
        this.listenerProvider = comHereAndroidSdkInternalRouterNavigationConfigSettingsProvider;
    }

    public static RouteTrackerFactoryProvider create(Provider<EventBus> comHereAndroidSdkInternalGuidanceListenerRegistryProvider,
        Provider<ConfigSettings> comHereAndroidSdkMoEventBusProvider,
        Provider<PrefetchConfig> comHereAndroidSdkGuidancePrefetchConfigProvider,
        Provider<ExecutorRegistry> comHereAndroidSdkInternalGuidancePrefetchExecutorRegistryProvider,
        Provider<ListenerRegistry> comHereAndroidSdkInternalRouterNavigationConfigSettingsProvider) {
        return new RouteTrackerFactoryProvider(comHereAndroidSdkInternalGuidanceListenerRegistryProvider, comHereAndroidSdkMoEventBusProvider, comHereAndroidSdkGuidancePrefetchConfigProvider, comHereAndroidSdkInternalGuidancePrefetchExecutorRegistryProvider, comHereAndroidSdkInternalRouterNavigationConfigSettingsProvider);
    }

    private final RouteTrackerFactory createFactory() {
        // The providers are passed in the order RouteTrackerFactory's constructor declares. Since
        // each has a different type, a wrong order does not compile.
        return newFactory(clockProvider, trackerProvider, routeProvider, modeProvider, listenerProvider);
    }

    private static RouteTrackerFactory newFactory(Provider<EventBus> clockProvider, Provider<ConfigSettings> trackerProvider, Provider<PrefetchConfig> routeProvider, Provider<ExecutorRegistry> modeProvider, Provider<ListenerRegistry> listenerProvider) {
        return new RouteTrackerFactory(clockProvider, trackerProvider, routeProvider, modeProvider, listenerProvider);
    }

    @Override
    public final Object get() {
        return createFactory();
    }
}
