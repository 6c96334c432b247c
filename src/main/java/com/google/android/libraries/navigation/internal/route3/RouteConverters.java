/*
 * Static converters from internal routing and display types to the public navigation API types.
 * The list converters build a fresh ArrayList and wrap or copy each element in input order.
 * toWaypoint chooses among coordinate, place and place-ID waypoints, and the remaining methods map
 * theme codes and display options.
 */
package com.google.android.libraries.navigation.internal.route3;

import com.google.android.apps.gmm.map.api.model.LatLngPoint;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.navigation.DisplayOptions;
import com.google.android.libraries.navigation.RouteSegment;
import com.google.android.libraries.navigation.TimeAndDistance;
import com.google.android.libraries.navigation.Waypoint;
import com.google.android.libraries.navigation.internal.display.DisplayState;
import com.google.android.libraries.navigation.internal.proto.PlaceEntity;
import com.google.android.libraries.navigation.internal.routes2.RouteSegment2;
import com.google.android.libraries.navigation.internal.routes2.RouteSpan;
import com.google.android.libraries.navigation.internal.text.TextChecks;
import com.google.android.libraries.navigation.internal.theme.ThemeSettings.ThemeMode;
import com.google.android.libraries.navigation.internal.route.LocationUpdate;

import java.util.ArrayList;
import java.util.List;

public final class RouteConverters {
    public static List<RouteSegment> toRouteSegments(List<RouteSegment2> list) {
        List<RouteSegment> segments = new ArrayList<>();
        // Each element is wrapped in a RouteSegmentImpl; an empty list yields an empty result.
        for (RouteSegment2 ro : list) {
            segments.add(new RouteSegmentImpl(ro));
        }
        return segments;
    }

    public static List<LatLng> toLatLngs(List<LatLngPoint> list) {
        List<LatLng> latLngs = new ArrayList<>();
        for (LatLngPoint point : list) {
            latLngs.add(new LatLng(point.latitude, point.longitude));
        }
        return latLngs;
    }

    public static List<TimeAndDistance> toTimeAndDistances(List<RouteSpan> list) {
        List<TimeAndDistance> distances = new ArrayList<>();
        for (RouteSpan routeSpan : list) {
            distances.add(new TimeAndDistance(routeSpan));
        }
        return distances;
    }

    public static Waypoint toWaypoint(LocationUpdate locationUpdate) {
        if (locationUpdate.isPlace()) {
            // A place with a null or empty ID falls back to a coordinate waypoint that keeps the
            // name.
            if (TextChecks.isNullOrEmpty(locationUpdate.placeId)) {
                return Waypoint.fromLatLng(locationUpdate.location.latitude, locationUpdate.location.longitude,
                    locationUpdate.name);
            }
            LocationUpdate.Builder builder = new LocationUpdate.Builder();
            builder.location = locationUpdate.location;
            builder.placeId = locationUpdate.placeId;
            String name = builder.name = locationUpdate.name;
            // forcePlace is set so the rebuilt update stays a place; a non-empty name also marks
            // the entity type as a nickname.
            builder.forcePlace = true;
            if (!TextChecks.isNullOrEmpty(name)) {
                builder.entityType = PlaceEntity.EntityType.ENTITY_TYPE_NICKNAME;
            }
            return new Waypoint(builder.build());
        } else if (locationUpdate.placeId != null) {
            try {
                return Waypoint.fromPlaceId(locationUpdate.placeId, locationUpdate.name);
            } catch (Waypoint.UnsupportedPlaceIdException e) {
            }
        }
        return null;
    }

    public static ThemeMode toNightMode(int themeMode) {
        // For example, 1 gives FORCE_DAY, 2 gives FORCE_NIGHT, and 0 or any other value gives
        // AUTO.
        switch (themeMode) {
            case 1:
                return ThemeMode.FORCE_DAY;
            case 2:
                return ThemeMode.FORCE_NIGHT;
            default:
                return ThemeMode.AUTO;
        }
    }

    public static DisplayState toDisplayState(DisplayOptions options) {
        // Only the hide-destination-markers option is carried over.
        return DisplayState.builder().setHideDestinationMarkers(options.getHideDestinationMarkers()).build();
    }
}
