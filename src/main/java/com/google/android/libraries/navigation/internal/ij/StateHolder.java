package com.google.android.libraries.navigation.internal.ij;

import com.google.android.libraries.navigation.internal.config.e_2;

/**
 * Holds a single flag that is fixed at construction.
 */
public final class StateHolder {
    public final boolean enabled;

    // The flag is always off, whatever the settings say.
    public StateHolder(e_2 unused) {
        this.enabled = false;
    }
}
