/*
 * Supplies the TileResponse held by the injected ConfigSettings. Each get() call resolves the
 * settings provider, reads getTileResponse() and passes the result through Bindings.checkNotNull
 * before returning it. No value is cached, so each call uses whatever settings object the provider
 * returns at that moment.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.binding.Bindings;
import com.google.android.libraries.navigation.internal.binding.Supplier;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.inject.InstanceProvider;
import com.google.android.libraries.navigation.internal.mapstyle.TileResponse;

public final class ConfigFactory implements Supplier {
    private final InstanceProvider<ConfigSettings> configProvider;

    private ConfigFactory(InstanceProvider<ConfigSettings> configProvider2) {
        this.configProvider = configProvider2;
    }

    public static ConfigFactory create(InstanceProvider<ConfigSettings> configProvider2) {
        return new ConfigFactory(configProvider2);
    }

    private final TileResponse createConfig() {
        return buildConfig(this.configProvider.get());
    }

    /**
     * Static and free of factory state, so the lookup depends only on the given settings.
     */
    private static TileResponse buildConfig(ConfigSettings config) {
        return Bindings.checkNotNull(config.getTileResponse());
    }

    @Override
    public final Object get() {
        return createConfig();
    }
}
