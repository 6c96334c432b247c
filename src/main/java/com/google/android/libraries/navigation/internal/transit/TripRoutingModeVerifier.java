/*
 * True for an int exactly when TripRoutingMode.forNumber(i) returns a constant rather than null;
 * callers share the single INSTANCE.
 */
package com.google.android.libraries.navigation.internal.transit;

import com.google.android.libraries.navigation.internal.core.bd;

final class TripRoutingModeVerifier implements bd {
    public static final bd INSTANCE = new TripRoutingModeVerifier();

    private TripRoutingModeVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return TripRoutingMode.forNumber(i) != null;
    }
}
