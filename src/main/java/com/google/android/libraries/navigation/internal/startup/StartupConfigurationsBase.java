/*
 * An abstract source of the optional timestamp and event providers used for startup tracing.
 */
package com.google.android.libraries.navigation.internal.startup;

import com.google.android.libraries.navigation.internal.zt.Optional;

public abstract class StartupConfigurationsBase {
    abstract Optional<TimestampsProvider> getCustomTimestampProvider();

    abstract Optional<EventsProvider> getMetricExtensionProvider();
}
