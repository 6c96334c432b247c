/*
 * Supplier whose get returns Boolean.FALSE, a shared boxed constant, so every caller receives the
 * same instance.
 */
package com.google.android.libraries.navigation.internal.config3;

import com.google.android.libraries.navigation.internal.factory.Providers;
import com.google.android.libraries.navigation.internal.factory.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.act.MapConfig;

public final class DisabledFlagFactory implements Supplier {
    private final Provider<MapConfig> settingsSource;

    private DisabledFlagFactory(Provider<MapConfig> settingsSource) {
        this.settingsSource = settingsSource;
    }

    public static DisabledFlagFactory create(Provider<MapConfig> settingsSource) {
        return new DisabledFlagFactory(settingsSource);
    }

    /**
     * The returned flag does not depend on the MapConfig. Unlike TelemetryFlagFactory, this
     * factory returns the constant directly, without passing it through Bindings.requireNonNull.
     */
    private final Boolean createFlag() {
        Providers.lazy(this.settingsSource);
        return Boolean.FALSE;
    }

    @Override // com.google.android.libraries.navigation.internal.factory.Supplier
    public final Object get() {
        return createFlag();
    }
}
