/*
 * Accepts an int only when NavEvent.Reason.forNumber finds a constant, so 0 through 31 pass and 32
 * fails.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.core.bd;

final class ReasonVerifier implements bd {
    public static final bd INSTANCE = new ReasonVerifier();

    private ReasonVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return NavEvent.Reason.forNumber(i) != null;
    }
}
