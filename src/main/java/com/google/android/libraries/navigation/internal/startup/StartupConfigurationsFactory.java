/*
 * Supplies the startup configurations. On each get() it reads an optional override from its
 * provider and lets StartupConfigurationsResolver return that override or, when it is absent, a
 * default with both providers absent.
 */
package com.google.android.libraries.navigation.internal.startup;

import com.google.android.libraries.navigation.internal.zt.Optional;

public final class StartupConfigurationsFactory implements com.google.android.libraries.navigation.internal.afs.Factory {
    private final com.google.android.libraries.navigation.internal.agp.Provider<Optional<StartupConfigurationsBase>> builderProvider;

    private StartupConfigurationsFactory(com.google.android.libraries.navigation.internal.agp.Provider<Optional<StartupConfigurationsBase>> builder) {
        this.builderProvider = builder;
    }

    public static StartupConfigurationsFactory newInstance(com.google.android.libraries.navigation.internal.agp.Provider<Optional<StartupConfigurationsBase>> builder) {
        return new StartupConfigurationsFactory(builder);
    }

    private StartupConfigurationsBase createConfigurations() {
        return newConfigurations(this.builderProvider.get());
    }

    private static StartupConfigurationsBase newConfigurations(Optional<StartupConfigurationsBase> builder) {
        // checkNotNullFromProvides throws a NullPointerException if the resolved configurations
        // are null, so callers never receive null.
        return com.google.android.libraries.navigation.internal.afs.Preconditions.checkNotNullFromProvides(StartupConfigurationsResolver.resolve(builder));
    }

    @Override
    public final Object get() {
        return createConfigurations();
    }
}
