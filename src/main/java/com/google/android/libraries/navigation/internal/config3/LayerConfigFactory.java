/*
 * Supplier for LayerConfigurations. get wraps the MapConfig provider as a Lazy, passes it to
 * ConfigProviders.buildLayerOptions, and runs the result through Bindings.requireNonNull before
 * returning it.
 */
package com.google.android.libraries.navigation.internal.config3;

import com.google.android.libraries.navigation.internal.factory.Bindings;
import com.google.android.libraries.navigation.internal.factory.Providers;
import com.google.android.libraries.navigation.internal.factory.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.layers.LayerConfigurations;
import com.google.android.libraries.navigation.internal.lazy.Lazy;
import com.google.android.libraries.navigation.internal.act.MapConfig;

public final class LayerConfigFactory implements Supplier {
    private final Provider<MapConfig> settingsSource;

    private LayerConfigFactory(Provider<MapConfig> settingsSource) {
        this.settingsSource = settingsSource;
    }

    /**
     * Static entry point, because the constructor is private. The provider is stored and is not
     * called here.
     */
    public static LayerConfigFactory create(Provider<MapConfig> settingsSource) {
        return new LayerConfigFactory(settingsSource);
    }

    private final LayerConfigurations createLayerConfig() {
        return buildLayerConfig(Providers.lazy(this.settingsSource));
    }

    private static LayerConfigurations buildLayerConfig(Lazy<MapConfig> settings) {
        // buildLayerOptions applies only setEnabled(false) before build, so every get yields an
        // equally configured, disabled LayerConfigurations whatever the MapConfig holds.
        return Bindings.requireNonNull(ConfigProviders.buildLayerOptions(settings));
    }

    @Override // com.google.android.libraries.navigation.internal.factory.Supplier
    public final Object get() {
        return createLayerConfig();
    }
}
