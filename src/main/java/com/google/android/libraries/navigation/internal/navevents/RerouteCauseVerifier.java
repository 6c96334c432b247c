/*
 * Accepts an int only when RerouteEvent.RerouteCause.forNumber finds a constant, so 0, 1 and 2
 * pass and 3 fails.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.core.bd;

final class RerouteCauseVerifier implements bd {
    public static final bd INSTANCE = new RerouteCauseVerifier();

    private RerouteCauseVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return RerouteEvent.RerouteCause.forNumber(i) != null;
    }
}
