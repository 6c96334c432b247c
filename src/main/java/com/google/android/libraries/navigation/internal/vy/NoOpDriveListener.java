/*
 * Implements both callbacks of the vb.c interface as empty methods, so events and activity changes
 * have no effect; it keeps the event bus it is given.
 */
package com.google.android.libraries.navigation.internal.vy;

import com.google.android.libraries.navigation.internal.mo.g_2;

public final class NoOpDriveListener implements com.google.android.libraries.navigation.internal.vb.c {
    private final g_2 eventBus;

    @Override
    public final void a(com.google.android.libraries.navigation.internal.vb.b event) {
    }

    @Override
    public final void a(boolean isUserActive) {
    }

    public NoOpDriveListener(g_2 eventBus2) {
        this.eventBus = eventBus2;
    }
}
