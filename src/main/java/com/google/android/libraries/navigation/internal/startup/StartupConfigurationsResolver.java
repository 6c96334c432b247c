package com.google.android.libraries.navigation.internal.startup;

import com.google.android.libraries.navigation.internal.zt.Optional;

public class StartupConfigurationsResolver {
    // Falls back to the default configurations when no override is bound.
    static StartupConfigurationsBase resolve(Optional<StartupConfigurationsBase> overrides) {
        // The default is built on every call, even when an override is present.
        return overrides.or(new StartupConfigurationsBuilder().build());
    }
}
