/*
 * Accepts an int only when InteractionMode.forNumber maps it to a constant, so 0 through 3 pass
 * and 4 fails.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.core.bd;

final class InteractionModeVerifier implements bd {
    public static final bd INSTANCE = new InteractionModeVerifier();

    private InteractionModeVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return NavSettings.InteractionMode.forNumber(i) != null;
    }
}
