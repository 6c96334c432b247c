/*
 * Immutable value holder for the three debug-memory settings, with value-based equals, hashCode
 * and toString. The package-visible constructor that takes an extra byte only forwards to the
 * private one, which lets the builder create instances.
 */
package com.google.android.libraries.navigation.internal.memory;

import com.google.android.libraries.navigation.internal.collect.ReadOnlyList;
import com.google.android.libraries.navigation.internal.metricconfig.Enablement;

final class DebugMemoryConfigurationsImpl extends DebugMemoryConfigurations {
    private final long debugMemoryServiceThrottleMs;
    private final ReadOnlyList<String> debugMemoryEventsToSample;
    private final Enablement enablement;

    private DebugMemoryConfigurationsImpl(Enablement enablement, long debugMemoryServiceThrottleMs, ReadOnlyList<String> debugMemoryEventsToSample) {
        this.enablement = enablement;
        this.debugMemoryServiceThrottleMs = debugMemoryServiceThrottleMs;
        this.debugMemoryEventsToSample = debugMemoryEventsToSample;
    }

    @Override
    public final Enablement enablement() {
        return this.enablement;
    }

    @Override
    final long debugMemoryServiceThrottleMs() {
        return this.debugMemoryServiceThrottleMs;
    }

    @Override
    final ReadOnlyList<String> debugMemoryEventsToSample() {
        return this.debugMemoryEventsToSample;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Accepts any DebugMemoryConfigurations and compares through its accessors, so equality
        // does not depend on the concrete class.
        if (object instanceof DebugMemoryConfigurations) {
            DebugMemoryConfigurations debugMemoryConfigurations = (DebugMemoryConfigurations)object;
            // Uses the same three fields that hashCode mixes, so equal values feed hashCode
            // identical inputs.
            if (this.enablement.equals(debugMemoryConfigurations.enablement()) && this.debugMemoryServiceThrottleMs == debugMemoryConfigurations.debugMemoryServiceThrottleMs() && this.debugMemoryEventsToSample.equals(debugMemoryConfigurations.debugMemoryEventsToSample())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long tmp = this.debugMemoryServiceThrottleMs;
        // Folds the long into an int by XORing its high and low halves, the same fold
        // Long.hashCode uses; 320000 has a zero high half, so it contributes 320000.
        return ((1 * 1000003 ^ this.enablement.hashCode()) * 1000003 ^ (int)(tmp ^ tmp >>> 32)) * 1000003 ^ this.debugMemoryEventsToSample.hashCode();
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.enablement);
        long l = this.debugMemoryServiceThrottleMs;
        String valueOf2 = String.valueOf(this.debugMemoryEventsToSample);
        // The capacity 117 is the 97 characters of fixed text plus 20 for the longest decimal form
        // of a long; the StringBuilder still grows if needed.
        return new StringBuilder(valueOf.length() + 117 + valueOf2.length()).append("DebugMemoryConfigurations{enablement=").append(valueOf).append(", debugMemoryServiceThrottleMs=").append(l).append(", debugMemoryEventsToSample=").append(valueOf2).append("}").toString();
    }

    DebugMemoryConfigurationsImpl(Enablement enablement, long l, ReadOnlyList list, byte marker) {
        this(enablement, l, list);
    }
}
