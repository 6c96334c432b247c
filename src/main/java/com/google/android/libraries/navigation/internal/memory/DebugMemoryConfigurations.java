/*
 * Immutable debug-memory metric settings created through builder(), which defaults to
 * Enablement.DEFAULT and a service throttle of 5 min + 20 s = 320000 ms.
 */
package com.google.android.libraries.navigation.internal.memory;

import com.google.android.libraries.navigation.internal.collect.ReadOnlyList;
import com.google.android.libraries.navigation.internal.metricconfig.Enablement;
import com.google.android.libraries.navigation.internal.metricconfig.MetricConfigurations;

import java.util.concurrent.TimeUnit;

public abstract class DebugMemoryConfigurations implements MetricConfigurations {
    DebugMemoryConfigurations() {
    }

    public static DebugMemoryConfigurationsBuilder builder() {
        return new DebugMemoryConfigurationsBuilderImpl().setEnablement(Enablement.DEFAULT).setDebugMemoryServiceThrottleMs(TimeUnit.MINUTES.toMillis(5L) + TimeUnit.SECONDS.toMillis(20L));
    }

    @Override
    public abstract Enablement enablement();

    @Override
    public final int rateLimitPerSecond() {
        // Final, so every implementation reports Integer.MAX_VALUE and this rate limit cannot be
        // configured.
        return Integer.MAX_VALUE;
    }

    abstract long debugMemoryServiceThrottleMs();

    /**
     * Not settable through the builder; build() fills it with ReadOnlyLists.DEFAULT.
     */
    abstract ReadOnlyList<String> debugMemoryEventsToSample();
}
