/*
 * Fluent setters for memory-metric settings, each returning the builder, ending in build().
 */
package com.google.android.libraries.navigation.internal.memory;

import com.google.android.libraries.navigation.internal.base.Lazy;
import com.google.android.libraries.navigation.internal.metricconfig.Enablement;

public abstract class MemoryConfigurationsBuilder {
    /**
     * Reached from other packages only through setEnabled.
     */
    abstract MemoryConfigurationsBuilder setEnablement(Enablement enablement);

    /**
     * Wraps the flag with Enablement.of, since setEnablement itself is package-private.
     */
    public final MemoryConfigurationsBuilder setEnabled(boolean bl) {
        return this.setEnablement(Enablement.of(bl));
    }

    public abstract MemoryConfigurationsBuilder setRecordMetricPerProcess(boolean recordMetricPerProcess);

    public abstract MemoryConfigurationsBuilder setMetricExtensionProvider(Lazy<MetricExtensionProvider> metricExtensionProvider);

    public abstract MemoryConfigurationsBuilder setForceGcBeforeRecordMemory(boolean forceGcBeforeRecordMemory);

    /**
     * Package-private, so callers outside this package keep the captureMemoryInfo value chosen by
     * MemoryConfigurations.builder().
     */
    abstract MemoryConfigurationsBuilder setCaptureMemoryInfo(boolean captureMemoryInfo);

    public abstract MemoryConfigurationsBuilder setCaptureDebugMetrics(boolean captureDebugMetrics);

    public abstract MemoryConfigurations build();
}
