/*
 * Supplier for NetworkConfigurations. get wraps the stored MapConfig provider as a Lazy, asks
 * ConfigProviders.buildCameraOptions for the configuration, and passes the result through
 * Bindings.requireNonNull before returning it.
 */
package com.google.android.libraries.navigation.internal.config3;

import com.google.android.libraries.navigation.internal.factory.Bindings;
import com.google.android.libraries.navigation.internal.factory.Providers;
import com.google.android.libraries.navigation.internal.factory.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.lazy.Lazy;
import com.google.android.libraries.navigation.internal.navigation.providers.NetworkConfigurations;
import com.google.android.libraries.navigation.internal.act.MapConfig;

public final class CameraConfigFactory implements Supplier {
    private final Provider<MapConfig> settingsSource;

    private CameraConfigFactory(Provider<MapConfig> settingsSource) {
        this.settingsSource = settingsSource;
    }

    /**
     * The only way to construct this factory, since the constructor is private.
     */
    public static CameraConfigFactory create(Provider<MapConfig> settingsSource) {
        return new CameraConfigFactory(settingsSource);
    }

    private final NetworkConfigurations createCameraConfig() {
        return buildCameraConfig(Providers.lazy(this.settingsSource));
    }

    private static NetworkConfigurations buildCameraConfig(Lazy<MapConfig> settings) {
        // buildCameraOptions sets enabled to false and batching to true. Neither value comes from
        // the MapConfig, so every call produces the same settings.
        return Bindings.requireNonNull(ConfigProviders.buildCameraOptions(settings));
    }

    @Override // com.google.android.libraries.navigation.internal.factory.Supplier
    public final Object get() {
        return createCameraConfig();
    }
}
