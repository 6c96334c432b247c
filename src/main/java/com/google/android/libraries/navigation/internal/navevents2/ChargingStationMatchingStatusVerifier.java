/*
 * Answers whether an int is a ChargingStationMatchingStatus number by checking that forNumber
 * returns non-null, so 0 to 2 pass while 3 or -1 fail, through one shared instance.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.EnumVerifier;

final class ChargingStationMatchingStatusVerifier implements EnumVerifier {

    public static final EnumVerifier INSTANCE = new ChargingStationMatchingStatusVerifier();

    private ChargingStationMatchingStatusVerifier() {
    }

    @Override
    public final boolean isValid(final int number) {
        return RouteStatus.ChargingStationMatchingStatus.forNumber(number) != null;
    }
}
