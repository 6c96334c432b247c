/*
 * Matches each transit line's listed stops to points on a route polyline, and keeps, for each
 * route info, the stops that could be placed, in order. The constructor passes the LatLng2,
 * whether its mode is TRANSIT, and whether its route has exactly one path to Preconditions. It
 * then builds one StopCollection per route info of that path through buildStops; a LatLng2 with no
 * route gets an empty array. buildStops orders the origin, the legs and the destination, looks for
 * polyline points within 150 meters of each, and accepts a point only if it lies further along the
 * polyline than the previously accepted stop. getStopAt and getStops return one index's stops as
 * an ImmutableList, or null where no collection was built.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.StopPoint;
import com.google.android.libraries.navigation.internal.cards.LatLngProto;
import com.google.android.libraries.navigation.internal.navevents2.TrafficInfo;
import com.google.android.libraries.navigation.internal.navevents2.TrafficRoute;
import com.google.android.libraries.navigation.internal.transit.TravelMode;
import com.google.android.libraries.navigation.internal.util.ColorParser;
import com.google.android.libraries.navigation.internal.zt.Preconditions;
import com.google.android.libraries.navigation.internal.zv.ImmutableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class TransitStops {
    private static final com.google.android.libraries.navigation.internal.zx.b logger = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/ha/aw");

    /**
     * Holds one entry per route info of the single path; an entry stays null when its route info
     * has no traffic route.
     */
    private final StopCollection[] stops;

    public TransitStops(final LatLng2 latLng2) {
        Preconditions.a(latLng2);
        Preconditions.a(latLng2.mode.equals(TravelMode.TRANSIT));
        if (latLng2.route == null) {
            this.stops = new StopCollection[0];
            return;
        }
        int i = 0;
        Preconditions.b(latLng2.route.paths.length == 1);
        LegStep path = latLng2.route.paths[0];
        StopCollection[] collections = new StopCollection[path.getRouteInfoCount()];
        while (i < path.getRouteInfoCount()) {
            collections[i] = buildStops(path.getRouteInfos()[i], latLng2);
            ++i;
        }
        this.stops = collections;
    }

    /**
     * Counts collections, one per route info including null ones, not individual stops.
     */
    public final int getStopCount() {
        final StopCollection[] stops = this.stops;
        int length;
        if (stops == null) {
            length = 0;
        } else {
            length = stops.length;
        }
        return length;
    }

    private static StopCollection buildStops(final RouteInfo routeInfo, final LatLng2 latLng2) {
        StopCollection stopCollection = null;
        Stop previousStop = null;
        if (routeInfo.hasTrafficRoute()) {
            final ArrayList<TrafficInfo> list = new ArrayList<TrafficInfo>();
            final TrafficRoute trafficRoute = routeInfo.getTrafficRoute();
            // The line color is parsed from trafficRoute.routeId by ColorParser, with -12417548
            // passed as the fallback.
            final int color = ColorParser.parseColor(trafficRoute.routeId, -12417548);
            final TrafficInfo origin = trafficRoute.origin;
            TrafficInfo defaultInstance = origin;
            if (origin == null) {
                defaultInstance = TrafficInfo.DEFAULT_INSTANCE;
            }
            // The stop sequence is the origin, then every leg, then the destination. A missing end
            // is replaced by the default instance, so the list always has legs.size() + 2 entries
            // and each stop's index n stays aligned with its position.
            list.add(defaultInstance);
            list.addAll(trafficRoute.legs);
            final TrafficInfo destination = trafficRoute.destination;
            TrafficInfo defaultInstance2 = destination;
            if (destination == null) {
                defaultInstance2 = TrafficInfo.DEFAULT_INSTANCE;
            }
            list.add(defaultInstance2);
            stopCollection = new StopCollection();
            for (int n = 0; n < list.size(); n++) {
                final TrafficInfo trafficInfo = list.get(n);
                LatLngProto defaultInstance3;
                // A stop with no time message is located at the default instance's lat and lng.
                if ((defaultInstance3 = trafficInfo.time) == null) {
                    defaultInstance3 = LatLngProto.DEFAULT_INSTANCE;
                }
                final IntPoint point = IntPoint.fromLatLng(defaultInstance3.lat, defaultInstance3.lng);
                // Candidate polyline points within 150 meters of the stop.
                final List<StopPoint> candidates = latLng2.findNearbyPoints(point, point.unitsPerMeter() * 150.0, true, 0, 10, false);
                if (candidates.isEmpty()) {
                    // Stops that cannot be matched to the polyline are skipped.
                    new InvalidStopException(trafficInfo);
                }
                else if (previousStop != null) {
                    // Takes the first candidate, in the order findNearbyPoints returns them, that
                    // lies strictly further from the polyline start than the previous accepted
                    // stop, so accepted distances strictly increase. For example, with the
                    // previous stop at 1200 m and candidates at 900 m and 1500 m, the 1500 m point
                    // is taken and records 300 m from the previous stop.
                    final Iterator<StopPoint> iterator = candidates.iterator();
                    boolean found = false;
                    while (iterator.hasNext()) {
                        final StopPoint stopPoint = iterator.next();
                        final double distance = latLng2.getDistanceFromStartMeters(stopPoint);
                        if (distance > previousStop.distanceFromStartMeters) {
                            // previousStop moves forward only when a stop is accepted, so an
                            // unmatched stop doesn't affect the ordering checks for later ones.
                            previousStop = stopCollection.addStop(n, stopPoint, list.size(), latLng2, trafficInfo, color, (float)(distance - previousStop.distanceFromStartMeters));
                            found = true;
                            break;
                        }
                    }
                    // When no candidate lies beyond the previous stop, this stop is not added to
                    // the collection.
                    if (!found) {
                        new InvalidStopException(trafficInfo);
                    }
                }
                else {
                    // The first stop placed takes the first candidate without any ordering check
                    // and records 0 meters from a previous stop. If the origin can't be matched,
                    // the next matched stop takes this role.
                    previousStop = stopCollection.addStop(n, candidates.get(0), list.size(), latLng2, trafficInfo, color, 0.0f);
                }
            }
        }
        // Returns null when the route info has no traffic route.
        return stopCollection;
    }

    public final ImmutableList<Stop> getStops(final RouteInfo routeInfo) {
        if (routeInfo == null) {
            return null;
        }
        // Looks up the array by routeInfo.stopIndex, so an out-of-range value throws
        // ArrayIndexOutOfBoundsException; a null routeInfo gives null.
        return this.getStopAt(routeInfo.stopIndex);
    }

    public final ImmutableList<Stop> getStopAt(final int n) {
        final StopCollection stopCollection = this.stops[n];
        if (stopCollection == null) {
            return null;
        }
        // A null collection, from a route info without a traffic route, yields null rather than a
        // list.
        return ImmutableList.a(stopCollection.stops);
    }

    /**
     * One matched stop: its index in the origin, legs and destination sequence, the polyline point
     * it was placed at, that point's distance from the polyline start, the sequence length, its
     * TrafficInfo, the line color, and the polyline meters from the prior accepted stop.
     */
    public static final class Stop
    {
        public final int stopIndex;

        public final StopPoint location;

        public final double distanceFromStartMeters;

        /**
         * Size of the whole sequence, including stops that could not be matched.
         */
        private final int stopCount;

        public final TrafficInfo name;

        public final int color;

        /**
         * Zero for the first accepted stop; for every other stop it is the difference between its
         * distance from the polyline start and the previous stop's.
         */
        private final float metersOnPolylineFromPrevStop;

        private Stop(final int stopIndex, final StopPoint location, final double distanceFromStartMeters, final int stopCount, final TrafficInfo name, final int color, final float metersOnPolylineFromPrevStop) {
            this.stopIndex = stopIndex;
            this.location = location;
            this.distanceFromStartMeters = distanceFromStartMeters;
            this.stopCount = stopCount;
            this.name = name;
            this.color = color;
            this.metersOnPolylineFromPrevStop = metersOnPolylineFromPrevStop;
        }

        public final Integer getLocationId() {
            return this.location.locationId;
        }

        @Override
        public final String toString() {
            // The 51 is only a starting capacity, and the builder grows as needed.
            final StringBuilder sb = new StringBuilder(51 + String.valueOf(this.location).length());
            sb.append("StopMetadata{stopIndex=");
            sb.append(this.stopIndex);
            sb.append(", ");
            sb.append(this.location);
            sb.append(", distanceFromPolylineStartMeters=");
            sb.append(this.distanceFromStartMeters);
            sb.append(", stopCount=");
            sb.append(this.stopCount);
            sb.append(", name=");
            sb.append(this.name.label);
            sb.append(", metersOnPolylineFromPrevStop=");
            sb.append((double) this.metersOnPolylineFromPrevStop);
            sb.append("}");
            return sb.toString();
        }
    }

    private static final class InvalidStopException extends IllegalArgumentException
    {
        public InvalidStopException(final TrafficInfo trafficInfo) {
            // The message is the stop's lat and lng separated by a comma, using the default
            // instance's coordinates when time is absent.
            super(new StringBuilder(49)
                    .append(((trafficInfo.time == null) ? LatLngProto.DEFAULT_INSTANCE : trafficInfo.time).lat)
                    .append(",")
                    .append(((trafficInfo.time == null) ? LatLngProto.DEFAULT_INSTANCE : trafficInfo.time).lng)
                    .toString());
        }
    }

    /**
     * Mutable list of stops for one route info. addStop is private, so only TransitStops code
     * appends to it, in acceptance order.
     */
    public static final class StopCollection
    {
        public final Collection<Stop> stops;
        
        public StopCollection() {
            this.stops = new ArrayList<Stop>();
        }
        
        private final Stop addStop(final int stopIndex, final StopPoint stopPoint, final int stopCount, final LatLng2 latLng2, final TrafficInfo trafficInfo, final int color, final float metersOnPolylineFromPrevStop) {
            // Computes the distance from the polyline start again for the stored Stop; buildStops
            // also computed it for the ordering check.
            final Stop stop = new Stop(stopIndex, stopPoint, latLng2.getDistanceFromStartMeters(stopPoint), stopCount, trafficInfo, color, metersOnPolylineFromPrevStop);
            this.stops.add(stop);
            return stop;
        }
    }
}
