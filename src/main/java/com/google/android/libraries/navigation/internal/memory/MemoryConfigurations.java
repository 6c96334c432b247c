/*
 * Memory-metric settings read through the abstract accessors below, with builder() as the entry
 * point that presets each value.
 */
package com.google.android.libraries.navigation.internal.memory;

import com.google.android.libraries.navigation.internal.base.EmptyLazy;
import com.google.android.libraries.navigation.internal.base.Lazy;
import com.google.android.libraries.navigation.internal.metricconfig.Enablement;
import com.google.android.libraries.navigation.internal.metricconfig.MetricConfigurations;

public abstract class MemoryConfigurations implements MetricConfigurations {
    MemoryConfigurations() {
    }

    public static MemoryConfigurationsBuilder builder() {
        // Defaults are a rate limit of 3 per second, per-process recording off, an empty extension
        // provider, no forced GC, memory info captured, debug metrics off and Enablement.DEFAULT.
        // The raw Lazy cast lets EmptyLazy.INSTANCE fit the typed setter.
        return new MemoryConfigurationsBuilderImpl().setRateLimitPerSecond(3).setRecordMetricPerProcess(false).setMetricExtensionProvider((Lazy)EmptyLazy.INSTANCE).setForceGcBeforeRecordMemory(false).setCaptureMemoryInfo(true).setCaptureDebugMetrics(false).setEnablement(Enablement.DEFAULT);
    }

    @Override
    public abstract Enablement enablement();

    @Override
    public abstract int rateLimitPerSecond();

    abstract boolean recordMetricPerProcess();

    abstract Lazy<MetricExtensionProvider> metricExtensionProvider();

    public abstract boolean forceGcBeforeRecordMemory();

    abstract boolean captureDebugMetrics();

    abstract boolean captureMemoryInfo();
}
