/*
 * Collects debug-memory settings and checks them in build(). A missing enablement or throttle
 * makes build() throw IllegalStateException naming each missing property, and an unset sample list
 * becomes ReadOnlyLists.DEFAULT.
 */
package com.google.android.libraries.navigation.internal.memory;

import com.google.android.libraries.navigation.internal.collect.ReadOnlyList;
import com.google.android.libraries.navigation.internal.collect.ReadOnlyLists;
import com.google.android.libraries.navigation.internal.metricconfig.Enablement;

final class DebugMemoryConfigurationsBuilderImpl extends DebugMemoryConfigurationsBuilder {
    /**
     * Boxed so that null can mean the throttle was never set; any long value, negative included,
     * is accepted.
     */
    private Long debugMemoryServiceThrottleMs;
    private ReadOnlyList<String> debugMemoryEventsToSample;
    private Enablement enablement;

    @Override
    final DebugMemoryConfigurationsBuilder setEnablement(Enablement enablement) {
        if (enablement == null) {
            // Rejecting null here means build() sees a null enablement only when this setter was
            // never called.
            throw new NullPointerException("Null enablement");
        }
        this.enablement = enablement;
        return this;
    }

    @Override
    public final DebugMemoryConfigurationsBuilder setDebugMemoryServiceThrottleMs(long l) {
        this.debugMemoryServiceThrottleMs = l;
        return this;
    }

    @Override
    public final DebugMemoryConfigurations build() {
        // The default is stored in the builder itself, so later build() calls reuse the same list.
        if (this.debugMemoryEventsToSample == null) {
            this.debugMemoryEventsToSample = (ReadOnlyList<String>) (ReadOnlyList) ReadOnlyLists.DEFAULT;
        }
        String string = "";
        if (this.enablement == null) {
            string = String.valueOf(string).concat(" enablement");
        }
        if (this.debugMemoryServiceThrottleMs == null) {
            string = String.valueOf(string).concat(" debugMemoryServiceThrottleMs");
        }
        if (!string.isEmpty()) {
            // With neither required value set, the message is "Missing required properties:
            // enablement debugMemoryServiceThrottleMs".
            throw new IllegalStateException(string.length() != 0 ? "Missing required properties:".concat(string) : new String("Missing required properties:"));
        }
        return new DebugMemoryConfigurationsImpl(this.enablement, this.debugMemoryServiceThrottleMs, this.debugMemoryEventsToSample, (byte)0);
    }
}
