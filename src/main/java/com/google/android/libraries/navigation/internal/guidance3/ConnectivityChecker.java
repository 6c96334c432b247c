/*
 * Tests whether two LatLng2 paths run alongside each other from a reference point onward.
 * areConnected requires canReach in both directions, and canReach checks sampled points of one
 * path against the other.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.NearestPoint;
import com.google.android.libraries.navigation.internal.route.LatLng2;
import com.google.android.libraries.navigation.internal.route.LocationFix;

public final class ConnectivityChecker {
    public static boolean areConnected(LatLng2 loc1, LatLng2 loc2, IntPoint referencePoint) {
        return ConnectivityChecker.canReach(loc1, loc2, referencePoint) && ConnectivityChecker.canReach(loc2, loc1, referencePoint);
    }

    // Walks the segment midpoints of "from" backwards down to the point nearest the reference
    // and requires each of them to lie close to "to".
    private static boolean canReach(LatLng2 from, LatLng2 to, IntPoint referencePoint) {
        // The search radius is the reference point's zoom-derived scale times 100. If nothing is
        // found, startIndex stays -1 and every midpoint is checked.
        NearestPoint nearest = from.nearest(referencePoint, IntPoint.metersToZoom(IntPoint.scaleOf(referencePoint.zoom)) * 100.0);
        int startIndex = nearest != null ? nearest.pathIndex : -1;
        LocationFix[] segments = from.segments;
        for (int i = segments.length - 2; i >= 0; i--) {
            // This is the integer mean of neighbouring segment indices, so 10 and 15 give 12. With
            // fewer than two segments the loop is skipped and the result is true.
            int midIndex = (segments[i].index + segments[i + 1].index) / 2;
            if (midIndex < startIndex) {
                break;
            }
            IntPoint point = (IntPoint) from.path.points().get(midIndex);
            if (to.nearest(point, IntPoint.metersToZoom(IntPoint.scaleOf(point.zoom)) * 10.0) == null) {
                return false;
            }
        }
        return true;
    }
}
