/*
 * Holds the settings for network requests: whether they are enabled, the batch size, an optional
 * custom URL sanitizer, an automatic URL-sanitization flag and a lazily resolved metric extension
 * provider. The getters are abstract and a concrete subclass stores the values. Instances are
 * obtained through builder(), which fills in defaults before callers override them.
 */
package com.google.android.libraries.navigation.internal.navigation.providers;

import com.google.android.libraries.navigation.internal.config.Enablement;
import com.google.android.libraries.navigation.internal.config.NetworkConfigurationsBase;
import com.google.android.libraries.navigation.internal.common.Lazy;
import com.google.android.libraries.navigation.internal.common.TileDefaults;

public abstract class NetworkConfigurations implements NetworkConfigurationsBase {
    NetworkConfigurations() {
    }

    public static final NetworkConfigurationsBuilder builder() {
        // Defaults are auto-sanitization off, batch size 50, the shared default metric extension
        // provider and default enablement, so build() succeeds even if the caller sets nothing.
        return new NetworkConfigurationsBuilderImpl().setEnableUrlAutoSanitization(false).setBatchSize(50).setMetricExtensionProvider((Lazy) TileDefaults.DEFAULT_METRIC_EXTENSION_PROVIDER).setEnablement(Enablement.DEFAULT);
    }

    @Override
    public abstract Enablement getEnablement();

    @Override
    public final int getPriority() {
        // Always Integer.MAX_VALUE, and final so that no subclass can change it.
        return 0x7FFFFFFF;
    }

    public abstract int getBatchSize();

    public abstract NavigationNamed getUrlSanitizer();

    public abstract boolean getEnableUrlAutoSanitization();

    public abstract Lazy<MetricExtensionProvider> getMetricExtensionProvider();
}
