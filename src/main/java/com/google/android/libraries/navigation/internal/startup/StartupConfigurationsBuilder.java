/*
 * Produces the default startup configurations. The class has no setters, so every build returns
 * configurations with both providers absent.
 */
package com.google.android.libraries.navigation.internal.startup;

import com.google.android.libraries.navigation.internal.zt.Absent;
import com.google.android.libraries.navigation.internal.zt.Optional;

final class StartupConfigurationsBuilder extends StartupConfigurationsBuilderBase {
    private Optional<EventsProvider> metricExtensionProvider = (Optional<EventsProvider>) (Optional) Absent.INSTANCE;
    /**
     * This starts from the same absent instance as metricExtensionProvider, reused through an
     * unchecked cast.
     */
    private Optional<TimestampsProvider> timestampProvider = (Optional) this.metricExtensionProvider;

    @Override
    public final StartupConfigurationsBase build() {
        return new StartupConfigurations(this.metricExtensionProvider, this.timestampProvider);
    }
}
