/*
 * Supplier for JankConfigurations. get wraps the MapConfig provider as a Lazy, passes it to
 * ConfigProviders.buildRendererOptions, and runs the result through Bindings.requireNonNull before
 * returning it.
 */
package com.google.android.libraries.navigation.internal.config3;

import com.google.android.libraries.navigation.internal.factory.Bindings;
import com.google.android.libraries.navigation.internal.factory.Providers;
import com.google.android.libraries.navigation.internal.factory.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.jank.JankConfigurations;
import com.google.android.libraries.navigation.internal.lazy.Lazy;
import com.google.android.libraries.navigation.internal.act.MapConfig;

public final class RendererConfigFactory implements Supplier {
    private final Provider<MapConfig> settingsSource;

    private RendererConfigFactory(Provider<MapConfig> settingsSource) {
        this.settingsSource = settingsSource;
    }

    /**
     * Static entry point, because the constructor is private. The provider is stored and is not
     * called here.
     */
    public static RendererConfigFactory create(Provider<MapConfig> settingsSource) {
        return new RendererConfigFactory(settingsSource);
    }

    private final JankConfigurations createRendererConfig() {
        return buildRendererConfig(Providers.lazy(this.settingsSource));
    }

    private static JankConfigurations buildRendererConfig(Lazy<MapConfig> settings) {
        // buildRendererOptions applies only setEnabled(false) before build, so every get yields an
        // equally configured, disabled JankConfigurations whatever the MapConfig holds.
        return Bindings.requireNonNull(ConfigProviders.buildRendererOptions(settings));
    }

    @Override // com.google.android.libraries.navigation.internal.factory.Supplier
    public final Object get() {
        return createRendererConfig();
    }
}
