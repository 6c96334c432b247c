/*
 * Reports a single on/off state through b: enable calls registry.a with the key and true, and
 * disable with false. disable stays silent until enable has run once.
 */
package com.google.android.libraries.navigation.internal.memorypressure;

import com.google.android.libraries.navigation.internal.qj.b;
import com.google.android.libraries.navigation.internal.metrics2.x;

public final class SingleToggle implements Toggle {
    private Boolean enabled = Boolean.FALSE;
    private b registry;
    private final x.a key;

    public SingleToggle(b registry, x.a key) {
        this.registry = registry;
        this.key = key;
    }

    @Override
    public final synchronized void enable() {
        if (!this.enabled) {
            this.enabled = Boolean.TRUE;
        }
        this.registry.a(this.key, true);
    }

    @Override
    public final synchronized void disable() {
        if (this.enabled) {
            this.registry.a(this.key, false);
        }
    }
}
