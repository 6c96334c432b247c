/*
 * Supplier for BatteryConfigurations. get wraps the MapConfig provider as a Lazy, passes it to
 * ConfigProviders.buildMapOptions, and runs the result through Bindings.requireNonNull before
 * returning it.
 */
package com.google.android.libraries.navigation.internal.config3;

import com.google.android.libraries.navigation.internal.batterystats.BatteryConfigurations;
import com.google.android.libraries.navigation.internal.factory.Bindings;
import com.google.android.libraries.navigation.internal.factory.Providers;
import com.google.android.libraries.navigation.internal.factory.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.lazy.Lazy;
import com.google.android.libraries.navigation.internal.act.MapConfig;

public final class MapConfigFactory implements Supplier {
    private final Provider<MapConfig> settingsSource;

    private MapConfigFactory(Provider<MapConfig> settingsSource) {
        this.settingsSource = settingsSource;
    }

    /**
     * Static entry point, because the constructor is private. The provider is stored and is not
     * called here.
     */
    public static MapConfigFactory create(Provider<MapConfig> settingsSource) {
        return new MapConfigFactory(settingsSource);
    }

    private final BatteryConfigurations createMapConfig() {
        return buildMapConfig(Providers.lazy(this.settingsSource));
    }

    private static BatteryConfigurations buildMapConfig(Lazy<MapConfig> settings) {
        // buildMapOptions applies only setEnabled(false) before build, so every get yields an
        // equally configured, disabled BatteryConfigurations whatever the MapConfig holds.
        return Bindings.requireNonNull(ConfigProviders.buildMapOptions(settings));
    }

    @Override // com.google.android.libraries.navigation.internal.factory.Supplier
    public final Object get() {
        return createMapConfig();
    }
}
