/*
 * Supplier for GlowConfigurations. get wraps the MapConfig provider as a Lazy, passes it to
 * ConfigProviders.buildGlowOptions, and runs the result through Bindings.requireNonNull before
 * returning it.
 */
package com.google.android.libraries.navigation.internal.config3;

import com.google.android.libraries.navigation.internal.factory.Bindings;
import com.google.android.libraries.navigation.internal.factory.Providers;
import com.google.android.libraries.navigation.internal.factory.Supplier;
import com.google.android.libraries.navigation.internal.glow.GlowConfigurations;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.lazy.Lazy;
import com.google.android.libraries.navigation.internal.act.MapConfig;

public final class GlowConfigFactory implements Supplier {
    private final Provider<MapConfig> settingsSource;

    private GlowConfigFactory(Provider<MapConfig> settingsSource) {
        this.settingsSource = settingsSource;
    }

    /**
     * Static entry point, because the constructor is private. The provider is stored and is not
     * called here.
     */
    public static GlowConfigFactory create(Provider<MapConfig> settingsSource) {
        return new GlowConfigFactory(settingsSource);
    }

    private final GlowConfigurations createGlowConfig() {
        return buildGlowConfig(Providers.lazy(this.settingsSource));
    }

    private static GlowConfigurations buildGlowConfig(Lazy<MapConfig> settings) {
        // buildGlowOptions applies only setEnabled(false) before build, so the configuration does
        // not vary with the MapConfig.
        return Bindings.requireNonNull(ConfigProviders.buildGlowOptions(settings));
    }

    @Override // com.google.android.libraries.navigation.internal.factory.Supplier
    public final Object get() {
        return createGlowConfig();
    }
}
