/*
 * Extracts a sample's distance from the start in meters as a boxed value; one shared instance
 * backs the distance metric.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.navigation.internal.zt.v;

final class DistanceFunction
implements v {
    public static final v distanceFunction = new DistanceFunction();

    private DistanceFunction() {
    }

    @Override
    public Object a(Object object) {
        return ((DistanceEtaIndex.Sample)object).distanceMeters;
    }
}
