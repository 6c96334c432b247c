/*
 * Pairs a DistanceSpec source with a LatLngPoint target in two final fields, stored as passed in
 * with no checks.
 */
package com.google.android.libraries.navigation.internal.session;

import com.google.android.apps.gmm.map.api.model.LatLngPoint;
import com.google.android.libraries.navigation.internal.routes.DistanceSpec;

public class PointPair {
    public final DistanceSpec source;
    public final LatLngPoint target;

    public PointPair(DistanceSpec source, LatLngPoint target) {
        this.source = source;
        this.target = target;
    }
}
