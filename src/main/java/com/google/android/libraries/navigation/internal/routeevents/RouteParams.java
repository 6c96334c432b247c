/*
 * Immutable waypoint description with an index, an enabled flag and a LatLng2, plus nested
 * RouteModes integer constants.
 */
package com.google.android.libraries.navigation.internal.routeevents;

import com.google.android.libraries.navigation.internal.route.LatLng2;

public class RouteParams {

    public static final class RouteModes {
        public static final int FIRST = 1;
        public static final int SECOND = 2;
        public static final int THIRD = 3;
        /**
         * Holds the three modes in ascending order: 1, 2, 3.
         */
        private static final int[] VALUES = buildValues();

        private static int[] buildValues() {
            return new int[]{FIRST, SECOND, THIRD};
        }
    }

    public final boolean enabled;
    public final int index;
    public final LatLng2 waypoint;

    /**
     * Parameters arrive as index, enabled, location, and latLng is stored in waypoint.
     */
    public RouteParams(int index, boolean enabled, LatLng2 latLng) {
        this.index = index;
        this.enabled = enabled;
        this.waypoint = latLng;
    }
}
