/*
 * Serializable abstract value for a via point, made of a position, an int afterWaypoint and a
 * distance threshold, created through static factories.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.apps.gmm.map.api.model.LatLngPoint;

import java.io.Serializable;

public abstract class Viapoint implements Serializable {
    public abstract LatLngPoint getPosition();
    public abstract int getAfterWaypoint();
    public abstract int getDistanceThreshold();

    public static Viapoint create(LatLngPoint position, int afterWaypoint) {
        // Uses a default threshold of 200.
        return create(position, afterWaypoint, 200);
    }

    private static Viapoint create(LatLngPoint position, int afterWaypoint, int distanceThreshold) {
        // Thresholds below 10 are raised to 10: for example, 4 becomes 10 and 200 stays 200.
        return new ViapointImpl(position, afterWaypoint, Math.max(10, distanceThreshold));
    }
}
