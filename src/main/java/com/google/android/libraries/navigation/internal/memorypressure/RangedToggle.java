/*
 * Reports a two-index switch through b. enable records a count of 1 under firstKey for firstIndex
 * and then secondIndex, and disable records the same pair under secondKey. disable does nothing
 * until enable has run at least once on the instance.
 */
package com.google.android.libraries.navigation.internal.memorypressure;

import com.google.android.libraries.navigation.internal.qj.b;
import com.google.android.libraries.navigation.internal.metrics2.x;

public final class RangedToggle implements Toggle {
    private Boolean enabled = Boolean.FALSE;
    private b registry;
    private final int firstIndex;
    private final int secondIndex;
    private final x.f_2 firstKey;
    private final x.f_2 secondKey;

    public RangedToggle(b registry, int firstIndex, int secondIndex, x.f_2 firstKey, x.f_2 secondKey) {
        this.registry = registry;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.firstKey = firstKey;
        this.secondKey = secondKey;
    }

    @Override
    public final synchronized void enable() {
        if (!this.enabled) {
            this.enabled = Boolean.TRUE;
        }
        this.registry.a(this.firstKey, this.firstIndex, 1);
        this.registry.a(this.firstKey, this.secondIndex, 1);
    }

    @Override
    public final synchronized void disable() {
        if (this.enabled) {
            this.registry.a(this.secondKey, this.firstIndex, 1);
            this.registry.a(this.secondKey, this.secondIndex, 1);
        }
    }
}
