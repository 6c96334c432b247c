package com.google.android.libraries.navigation.internal.memory;

import com.google.android.libraries.navigation.internal.metricconfig.Enablement;

/**
 * setEnablement is package-private. Outside callers set enablement only through setEnabled.
 */
public abstract class DebugMemoryConfigurationsBuilder {
    abstract DebugMemoryConfigurationsBuilder setEnablement(Enablement enablement);

    // The argument is ignored; debug memory metrics are always set to disabled here.
    public final DebugMemoryConfigurationsBuilder setEnabled(boolean bl) {
        return this.setEnablement(Enablement.of(false));
    }

    public abstract DebugMemoryConfigurationsBuilder setDebugMemoryServiceThrottleMs(long throttleMs);

    public abstract DebugMemoryConfigurations build();
}
