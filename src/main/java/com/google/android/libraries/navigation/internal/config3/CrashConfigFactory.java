/*
 * Supplier for the crash package's b type. get wraps the MapConfig provider as a Lazy, has
 * ConfigProviders.buildCrashOptions produce the value, and passes it through
 * Bindings.requireNonNull before returning it.
 */
package com.google.android.libraries.navigation.internal.config3;

import com.google.android.libraries.navigation.internal.factory.Bindings;
import com.google.android.libraries.navigation.internal.factory.Providers;
import com.google.android.libraries.navigation.internal.factory.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.lazy.Lazy;
import com.google.android.libraries.navigation.internal.act.MapConfig;
import com.google.android.libraries.performance.primes.metrics.crash.b;

public final class CrashConfigFactory implements Supplier {
    private final Provider<MapConfig> settingsSource;

    private CrashConfigFactory(Provider<MapConfig> settingsSource) {
        this.settingsSource = settingsSource;
    }

    /**
     * Static entry point, because the constructor is private. It only stores the provider.
     */
    public static CrashConfigFactory create(Provider<MapConfig> settingsSource) {
        return new CrashConfigFactory(settingsSource);
    }

    private final b createCrashConfig() {
        return buildCrashConfig(Providers.lazy(this.settingsSource));
    }

    private static b buildCrashConfig(Lazy<MapConfig> settings) {
        // buildCrashOptions calls c(false) on the e_2 from b.f() and returns the result of d().
        // The MapConfig contents take no part, so each call goes through the same steps.
        return Bindings.requireNonNull(ConfigProviders.buildCrashOptions(settings));
    }

    @Override // com.google.android.libraries.navigation.internal.factory.Supplier
    public final Object get() {
        return createCrashConfig();
    }
}
