/*
 * Fills in a missing bearing from the last one seen. A location that has a bearing updates the
 * stored value and passes through unchanged. One without a bearing is rebuilt with the stored
 * bearing, but only once some bearing has been seen and only when d() is false.
 */
package com.google.android.apps.gmm.location.navigation;

import android.location.Location;

import com.google.android.libraries.navigation.internal.location4.g_2;

public final class BearingSmoother2 {
    /**
     * Stays false until the first location with a bearing arrives, so nothing is filled in before
     * then.
     */
    private boolean hasBearing;
    private float lastBearing;

    public final g_2 smoothBearing(g_2 location) {
        if (location == null) {
            return null;
        }
        // Reuse the last known bearing when the location has none.
        if (!location.d() && !location.hasBearing() && this.hasBearing) {
            return new g_2.c().a((Location) location).b(this.lastBearing).g();
        } else if (!location.hasBearing()) {
            return location;
        } else {
            this.lastBearing = location.getBearing();
            this.hasBearing = true;
            return location;
        }
    }
}
