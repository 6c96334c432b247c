/*
 * Builder for NetworkConfigurations. Subclasses implement the abstract setters and buildConfig().
 * Callers use the public setters and then build(), which creates the instance through
 * buildConfig() and then checks that the custom URL sanitizer and automatic sanitization are not
 * both active before returning it.
 */
package com.google.android.libraries.navigation.internal.navigation.providers;

import com.google.android.libraries.navigation.internal.config.Enablement;
import com.google.android.libraries.navigation.internal.common.Lazy;
import com.google.android.libraries.navigation.internal.common.Preconditions;

public abstract class NetworkConfigurationsBuilder {
    abstract NetworkConfigurationsBuilder setEnablement(Enablement enablement);

    public final NetworkConfigurationsBuilder setEnabled(boolean bl) {
        // Converts the boolean through Enablement.fromBoolean, so callers never handle Enablement
        // directly.
        return this.setEnablement(Enablement.fromBoolean(bl));
    }

    public abstract NetworkConfigurationsBuilder setBatchSize(int n);

    public abstract NetworkConfigurationsBuilder setEnableUrlAutoSanitization(boolean bl);

    abstract NetworkConfigurationsBuilder setMetricExtensionProvider(Lazy<MetricExtensionProvider> lazy);

    abstract NetworkConfigurations buildConfig();

    public final NetworkConfigurations build() {
        NetworkConfigurations networkConfigurations = this.buildConfig();
        // Passes unless both are on. A null sanitizer with auto on passes, and a set sanitizer
        // with auto off passes, but a set sanitizer with auto true makes the check fail.
        boolean bl = networkConfigurations.getUrlSanitizer() == null || !networkConfigurations.getEnableUrlAutoSanitization();
        Preconditions.checkArgument(bl, "only one of auto url auto sanitization and custom url sanitizer can be enabled.");
        return networkConfigurations;
    }
}
