/*
 * Creates toggles that share the one b passed in. Each call builds a new instance, so two toggles
 * for the same key keep separate enabled flags.
 */
package com.google.android.libraries.navigation.internal.memorypressure;

import com.google.android.libraries.navigation.internal.qj.b;
import com.google.android.libraries.navigation.internal.metrics2.x;

public final class ToggleFactory {
    private final b registry;

    public ToggleFactory(b registry) {
        this.registry = registry;
    }

    public final Toggle createToggle(x.a key) {
        return new SingleToggle(this.registry, key);
    }

    public final Toggle createRangedToggle(int firstIndex, int secondIndex, x.f_2 firstKey, x.f_2 secondKey) {
        return new RangedToggle(this.registry, firstIndex, secondIndex, firstKey, secondKey);
    }
}
