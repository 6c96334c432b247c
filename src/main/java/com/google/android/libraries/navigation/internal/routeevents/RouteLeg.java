/*
 * Immutable holder of one LatLng2 location, stored as passed in.
 */
package com.google.android.libraries.navigation.internal.routeevents;

import com.google.android.libraries.navigation.internal.route.LatLng2;

public class RouteLeg {
    public final LatLng2 location;

    public RouteLeg(LatLng2 location) {
        this.location = location;
    }
}
