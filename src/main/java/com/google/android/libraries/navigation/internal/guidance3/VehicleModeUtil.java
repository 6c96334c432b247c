/*
 * Reports whether a travel mode is drivable: true only for DRIVE and TWO_WHEELER, and false for
 * null.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.transit.TravelMode;

public final class VehicleModeUtil {
    public static boolean isDrivable(TravelMode mode) {
        return mode == TravelMode.DRIVE || mode == TravelMode.TWO_WHEELER;
    }
}
