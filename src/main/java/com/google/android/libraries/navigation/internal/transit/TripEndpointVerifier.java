/*
 * Accepts only 0 and 1, which TripEndpoint.forNumber maps to DEPARTURE and ARRIVAL, and rejects
 * any other int.
 */
package com.google.android.libraries.navigation.internal.transit;

import com.google.android.libraries.navigation.internal.core.bd;

final class TripEndpointVerifier implements bd {
    public static final bd INSTANCE = new TripEndpointVerifier();

    @Override
    public final boolean a(int i) {
        return TripEndpoint.forNumber(i) != null;
    }

    private TripEndpointVerifier() {
    }
}
