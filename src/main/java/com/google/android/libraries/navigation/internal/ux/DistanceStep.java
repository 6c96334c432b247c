/*
 * Holds one distance entry: a length in meters, a LocationFix unit, a cutoff, a resource id and
 * display text, all set once by the constructor.
 */
package com.google.android.libraries.navigation.internal.ux;

import com.google.android.libraries.navigation.internal.route.LocationFix;

public class DistanceStep {
    /**
     * Stored as a long, so a distance can exceed the int range.
     */
    public final long distanceMeters;
    public final LocationFix unit;
    private final int cutoff;
    public final int resourceId;
    public final String text;

    public DistanceStep(long distanceMeters, LocationFix unit, int cutoff, int resourceId,
                        String text) {
        this.distanceMeters = distanceMeters;
        this.unit = unit;
        this.cutoff = cutoff;
        this.resourceId = resourceId;
        this.text = text;
    }
}
