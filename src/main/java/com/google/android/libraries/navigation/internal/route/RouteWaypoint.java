/*
 * Describes a route waypoint as an id, a latitude/longitude, an integer map point, and start and
 * end times in milliseconds, with the concrete class hidden behind a private factory. fromProto
 * builds one from a place message only when all three required presence bits are set, and returns
 * null otherwise.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.apps.gmm.map.api.model.GeoCoordinate;
import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.navevents2.DrivingEvent;

public abstract class RouteWaypoint {
    public abstract String getId();

    public abstract GeoCoordinate getLatLng();

    public abstract IntPoint getLocation();

    public abstract long getStartMillis();

    public abstract long getEndMillis();

    private static RouteWaypoint create(String id, GeoCoordinate latLng, IntPoint intPoint, long startMillis, long endMillis) {
        return new RouteWaypointImpl(id, latLng, intPoint, startMillis, endMillis);
    }

    public static RouteWaypoint fromProto(DrivingEvent.Place place) {
        // Bits 1, 2 and 4 must all be set. A null coordinates or point message reads as its
        // default instance.
        if ((place.bitField & 1) != 0 && (place.bitField & 2) != 0 && (place.bitField & 4) != 0) {
            GeoCoordinate latLng = new GeoCoordinate((place.coordinates == null ? DrivingEvent.Place.Coordinates.DEFAULT_INSTANCE : place.coordinates).latitude, (place.coordinates == null ? DrivingEvent.Place.Coordinates.DEFAULT_INSTANCE : place.coordinates).longitude);
            IntPoint intPoint = IntPoint.of((place.point == null ? DrivingEvent.Place.Point.DEFAULT_INSTANCE : place.point).x, (place.point == null ? DrivingEvent.Place.Point.DEFAULT_INSTANCE : place.point).y);
            return RouteWaypoint.create(place.id, latLng, intPoint, place.startMillis, place.endMillis);
        }
        return null;
    }
}
