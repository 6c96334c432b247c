/*
 * Singleton verifier that accepts a number only when TravelMode.forNumber maps it to a constant,
 * which means 0 through 5.
 */
package com.google.android.libraries.navigation.internal.travelmode;

import com.google.android.libraries.navigation.internal.core.EnumVerifier;

final class TravelModeVerifier implements EnumVerifier {
    public static final EnumVerifier VERIFIER = new TravelModeVerifier();

    private TravelModeVerifier() {
    }

    @Override
    public final boolean isInRange(int number) {
        return TravelModeProtos.RouteRequest.TravelMode.forNumber(number) != null;
    }
}
