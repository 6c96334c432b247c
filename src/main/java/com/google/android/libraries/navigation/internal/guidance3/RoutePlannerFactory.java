/*
 * Builds an AppComponent from eight injected providers. create stores the providers as given. Each
 * get call runs buildPlanner, which passes every provider through Providers.of to get LazyProvider
 * form and constructs a new AppComponent. This class never calls get on any of the eight providers
 * itself, so what each one yields is decided inside AppComponent.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.act.AssistiveSettings;
import com.google.android.libraries.navigation.internal.act.FlagMessage;
import com.google.android.libraries.navigation.internal.act.IntBoolsMessage;
import com.google.android.libraries.navigation.internal.act.ToggleFlags;
import com.google.android.libraries.navigation.internal.factory.Providers;
import com.google.android.libraries.navigation.internal.factory.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.lazy.LazyProvider;
import com.google.android.libraries.navigation.internal.routing2.DirectionsPreferences;
import com.google.android.libraries.navigation.internal.routeprotos.RouteOptions;
import com.google.android.libraries.navigation.internal.routeprotos.RouteSettings;
import com.google.android.libraries.navigation.internal.routing2.StatusFlags;

public final class RoutePlannerFactory implements Supplier {
    /**
     * All eight providers are kept as given and handed on in declaration order.
     */
    private final Provider<ToggleFlags> configProvider;
    private final Provider<RouteSettings> settingsProvider;
    private final Provider<DirectionsPreferences> routeProvider;
    private final Provider<IntBoolsMessage> lookupProvider;
    private final Provider<FlagMessage> cacheProvider;
    private final Provider<AssistiveSettings> clockProvider;
    private final Provider<StatusFlags> storeProvider;
    private final Provider<RouteOptions> listenerProvider;

    /**
     * Private, so create is the only way to obtain an instance.
     */
    private RoutePlannerFactory(Provider<ToggleFlags> configProvider, Provider<RouteSettings> settingsProvider, Provider<DirectionsPreferences> routeProvider, Provider<IntBoolsMessage> lookupProvider, Provider<FlagMessage> cacheProvider, Provider<AssistiveSettings> clockProvider, Provider<StatusFlags> storeProvider, Provider<RouteOptions> listenerProvider) {
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.routeProvider = routeProvider;
        this.lookupProvider = lookupProvider;
        this.cacheProvider = cacheProvider;
        this.clockProvider = clockProvider;
        this.storeProvider = storeProvider;
        this.listenerProvider = listenerProvider;
    }

    /**
     * Static wiring entry point; the arguments are stored without any null checks.
     */
    public static RoutePlannerFactory create(Provider<ToggleFlags> configProvider, Provider<RouteSettings> settingsProvider, Provider<DirectionsPreferences> routeProvider, Provider<IntBoolsMessage> lookupProvider, Provider<FlagMessage> cacheProvider, Provider<AssistiveSettings> clockProvider, Provider<StatusFlags> storeProvider, Provider<RouteOptions> listenerProvider) {
        return new RoutePlannerFactory(configProvider, settingsProvider, routeProvider, lookupProvider, cacheProvider, clockProvider, storeProvider, listenerProvider);
    }

    private final AppComponent buildPlanner() {
        // None of the providers is resolved with get here; the conversion is left to Providers.of.
        return RoutePlannerFactory.createComponent(Providers.of(configProvider), Providers.of(settingsProvider), Providers.of(routeProvider), Providers.of(lookupProvider), Providers.of(cacheProvider), Providers.of(clockProvider), Providers.of(storeProvider), Providers.of(listenerProvider));
    }

    private static AppComponent createComponent(LazyProvider<ToggleFlags> configProvider, LazyProvider<RouteSettings> settingsProvider, LazyProvider<DirectionsPreferences> routeProvider, LazyProvider<IntBoolsMessage> lookupProvider, LazyProvider<FlagMessage> cacheProvider, LazyProvider<AssistiveSettings> clockProvider, LazyProvider<StatusFlags> storeProvider, LazyProvider<RouteOptions> listenerProvider) {
        // The arguments go to the AppComponent constructor in the same order they arrive.
        return new AppComponent(configProvider, settingsProvider, routeProvider, lookupProvider, cacheProvider, clockProvider, storeProvider, listenerProvider);
    }

    @Override
    public final Object get() {
        // Each call yields a new AppComponent, typed as Object to satisfy Supplier.
        return buildPlanner();
    }
}
