/*
 * Implements both listener interfaces with fixed behaviour: a() always returns false, a(boolean)
 * does nothing, and a(event) only sets active to false. The e_2 constructor argument is not
 * stored.
 */
package com.google.android.libraries.navigation.internal.wa;

import com.google.android.libraries.navigation.internal.config.e_2;

/**
 * Listener that never reports a route check as available.
 */
public final class StateListener implements com.google.android.libraries.navigation.internal.va.c,
        com.google.android.libraries.navigation.internal.vb.c {
    private boolean active = false;

    public StateListener(e_2 configSettings) {
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.vb.b event) {
        this.active = false;
    }

    @Override
    public final void a(boolean mode) {
    }

    @Override
    public final boolean a() {
        return false;
    }
}
