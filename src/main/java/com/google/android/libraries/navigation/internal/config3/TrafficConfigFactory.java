/*
 * Supplier for MetricOptions. get wraps the MapConfig provider as a Lazy, passes it to
 * ConfigProviders.buildTrafficOptions, and runs the result through Bindings.requireNonNull. Unlike
 * most config3 factories, the output depends on MapConfig, because the nested metric config is
 * enabled from enableZoom and enableRotate.
 */
package com.google.android.libraries.navigation.internal.config3;

import com.google.android.libraries.navigation.internal.factory.Bindings;
import com.google.android.libraries.navigation.internal.factory.Providers;
import com.google.android.libraries.navigation.internal.factory.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.lazy.Lazy;
import com.google.android.libraries.navigation.internal.primes.MetricOptions;
import com.google.android.libraries.navigation.internal.act.MapConfig;

public final class TrafficConfigFactory implements Supplier {
    private final Provider<MapConfig> settingsSource;

    private TrafficConfigFactory(Provider<MapConfig> settingsSource) {
        this.settingsSource = settingsSource;
    }

    /**
     * Static entry point, because the constructor is private. The provider is stored and is not
     * called here.
     */
    public static TrafficConfigFactory create(Provider<MapConfig> settingsSource) {
        return new TrafficConfigFactory(settingsSource);
    }

    private final MetricOptions createTrafficConfig() {
        return buildTrafficConfig(Providers.lazy(this.settingsSource));
    }

    private static MetricOptions buildTrafficConfig(Lazy<MapConfig> settings) {
        // The MapConfig is first requested when buildTrafficOptions calls get on the Lazy, not
        // when the factory is created. With both flags true, the nested config is enabled while
        // the outer options stay disabled.
        return Bindings.requireNonNull(ConfigProviders.buildTrafficOptions(settings));
    }

    @Override // com.google.android.libraries.navigation.internal.factory.Supplier
    public final Object get() {
        return createTrafficConfig();
    }
}
