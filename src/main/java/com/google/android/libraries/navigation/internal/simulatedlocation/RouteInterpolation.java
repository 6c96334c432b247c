/*
 * Reads a fractional position from a distance/ETA index by blending the values at the neighbouring
 * whole positions.
 */
package com.google.android.libraries.navigation.internal.simulatedlocation;

import com.google.android.libraries.navigation.internal.route.DistanceEtaIndex;

public final class RouteInterpolation {
    public static double interpolateAt(DistanceEtaIndex index, double distance) {
        int roundedDistance = (int) Math.round(Math.ceil(distance));
        double prevDistance = index.getDistanceForEta(roundedDistance - 1);
        double currDistance = index.getDistanceForEta(roundedDistance);
        // Distance 3.25 rounds up to 4, giving weight 0.75 to the value at 3 and 0.25 to the value
        // at 4; a whole number such as 3 returns the value at 3 exactly.
        return currDistance + (prevDistance - currDistance) * (double) (roundedDistance - distance);
    }
}
