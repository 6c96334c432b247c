/*
 * Supplier for MemoryConfigurations built from two inputs. get wraps both the MapConfig and
 * MonitoringSettings providers as Lazy values and hands them to ConfigProviders.buildRouteOptions,
 * whose result passes through Bindings.requireNonNull. Because that builder reads
 * MonitoringSettings on each call, successive get calls can return different enabled values if the
 * provided settings change.
 */
package com.google.android.libraries.navigation.internal.config3;

import com.google.android.libraries.navigation.internal.factory.Bindings;
import com.google.android.libraries.navigation.internal.factory.Providers;
import com.google.android.libraries.navigation.internal.factory.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.lazy.Lazy;
import com.google.android.libraries.navigation.internal.memory.MemoryConfigurations;
import com.google.android.libraries.navigation.internal.act.MapConfig;
import com.google.android.libraries.navigation.internal.settings.MonitoringSettings;

public final class RouteConfigFactory implements Supplier {
    private final Provider<MonitoringSettings> routeSource;
    private final Provider<MapConfig> settingsSource;

    /**
     * Both providers are only stored here. create takes them in the same order, MapConfig first
     * and then MonitoringSettings.
     */
    private RouteConfigFactory(Provider<MapConfig> settingsSource, Provider<MonitoringSettings> routeSource) {
        this.settingsSource = settingsSource;
        this.routeSource = routeSource;
    }

    public static RouteConfigFactory create(Provider<MapConfig> settingsSource, Provider<MonitoringSettings> routeSource) {
        return new RouteConfigFactory(settingsSource, routeSource);
    }

    private final MemoryConfigurations createRouteConfig() {
        return buildRouteConfig(Providers.lazy(this.settingsSource), Providers.lazy(this.routeSource));
    }

    private static MemoryConfigurations buildRouteConfig(Lazy<MapConfig> settings, Lazy<MonitoringSettings> monitoringSettings) {
        // enabled follows the negation of monitoringSettings.get().disabled. For example, disabled
        // false produces enabled true with detailed false.
        return Bindings.requireNonNull(ConfigProviders.buildRouteOptions(settings, monitoringSettings));
    }

    @Override // com.google.android.libraries.navigation.internal.factory.Supplier
    public final Object get() {
        return createRouteConfig();
    }
}
