/*
 * Pairs a LocationUpdate with the ordered LatLngPoint points that belong to it. The constructor
 * rejects an empty point list, so endPoint always has a last element to return.
 */
package com.google.android.libraries.navigation.internal.routes2;

import com.google.android.apps.gmm.map.api.model.LatLngPoint;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.collect.Iterables;
import com.google.android.libraries.navigation.internal.route.LocationUpdate;

import java.util.List;

/** A section of route with a {@link LocationUpdate} and its {@link LatLngPoint} points. */
public final class RouteSegment2 {
    public final LocationUpdate route;
    public final List<LatLngPoint> points;

    public RouteSegment2(LocationUpdate route, List<LatLngPoint> points) {
        this.route = route;
        this.points = points;
        // The check runs after the fields are assigned. A null list throws NullPointerException
        // here through isEmpty.
        Preconditions.checkArgument(!points.isEmpty(), "A RouteSegment must contain at least one LatLng");
    }

    public LatLngPoint endPoint() {
        // Returns the final point of the list; for three points, the third one.
        return Iterables.getLast(points);
    }
}
