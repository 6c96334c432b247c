/*
 * Supplier whose get returns Boolean.FALSE after passing it through Bindings.requireNonNull. The
 * value does not depend on MapConfig.
 */
package com.google.android.libraries.navigation.internal.config3;

import com.google.android.libraries.navigation.internal.factory.Bindings;
import com.google.android.libraries.navigation.internal.factory.Providers;
import com.google.android.libraries.navigation.internal.factory.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.lazy.Lazy;
import com.google.android.libraries.navigation.internal.act.MapConfig;

public final class TelemetryFlagFactory implements Supplier {
    private final Provider<MapConfig> settingsSource;

    private TelemetryFlagFactory(Provider<MapConfig> settingsSource) {
        this.settingsSource = settingsSource;
    }

    /**
     * Static entry point, because the constructor is private. The provider is stored and is not
     * called here.
     */
    public static TelemetryFlagFactory create(Provider<MapConfig> settingsSource) {
        return new TelemetryFlagFactory(settingsSource);
    }

    private final Boolean createTelemetryFlag() {
        return buildTelemetryFlag(Providers.lazy(this.settingsSource));
    }

    private static Boolean buildTelemetryFlag(Lazy<MapConfig> settings) {
        // The boxed Boolean.FALSE constant is returned, so every caller shares one instance, and a
        // reference comparison with Boolean.FALSE holds.
        return Bindings.requireNonNull(Boolean.FALSE);
    }

    @Override // com.google.android.libraries.navigation.internal.factory.Supplier
    public final Object get() {
        return createTelemetryFlag();
    }
}
