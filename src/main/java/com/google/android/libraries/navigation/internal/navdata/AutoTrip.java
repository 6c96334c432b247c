/*
 * Holds one trip as an immutable value: sixteen final fields set once by the constructor and read
 * back through the Trip getters. AutoTripBuilder creates instances through the package-private
 * constructor after its build has checked that every field except trafficData, viapoints and
 * nextDestination was set. equals compares against any Trip through its getters, and hashCode
 * mixes the same sixteen fields, so two equal AutoTrip objects also hash alike. toString lists
 * every field and prints null ones as "null".
 */
package com.google.android.libraries.navigation.internal.navdata;

import com.google.android.libraries.navigation.internal.navevents2.cg;
import com.google.android.libraries.navigation.internal.navevents2.dj;
import com.google.android.libraries.navigation.internal.transit.ab;
import com.google.android.libraries.navigation.internal.zv.dy;

final class AutoTrip extends Trip {
    private final long tripId;
    private final ab travelMode;
    private final com.google.android.libraries.navigation.internal.adv.m_2 compactPolyline;
    private final int simplificationWorldUnits;
    private final dy<RouteStep> steps;
    private final dy<s> stepGuidances;
    private final boolean isRoadVehicleRoute;
    private final boolean isInitialRequest;
    private final boolean hasUncertainFromPoint;
    private final int distanceToNextDestinationMeters;
    /**
     * One of three fields that may be null, together with viapoints and nextDestination, because
     * AutoTripBuilder does not require them; equals and hashCode handle null for exactly these
     * three.
     */
    private final cg trafficData;
    private final dy<dj> viapoints;
    private final boolean reconstructedFromRequeryToken;
    private final String tripSummary;
    private final LatLng2 firstWaypoint;
    private final LatLng2 nextDestination;

    /**
     * Stores the arguments as given with no checks; the null rules are enforced by
     * AutoTripBuilder.build before this runs.
     */
    private AutoTrip(long tripId, ab travelMode, com.google.android.libraries.navigation.internal.adv.m_2 compactPolyline, int simplificationWorldUnits, dy<RouteStep> steps, dy<s> stepGuidances, boolean isRoadVehicleRoute, boolean isInitialRequest, boolean hasUncertainFromPoint, int distanceToNextDestinationMeters, cg trafficData, dy<dj> viapoints, boolean reconstructedFromRequeryToken, String tripSummary, LatLng2 firstWaypoint, LatLng2 nextDestination) {
        this.tripId = tripId;
        this.travelMode = travelMode;
        this.compactPolyline = compactPolyline;
        this.simplificationWorldUnits = simplificationWorldUnits;
        this.steps = steps;
        this.stepGuidances = stepGuidances;
        this.isRoadVehicleRoute = isRoadVehicleRoute;
        this.isInitialRequest = isInitialRequest;
        this.hasUncertainFromPoint = hasUncertainFromPoint;
        this.distanceToNextDestinationMeters = distanceToNextDestinationMeters;
        this.trafficData = trafficData;
        this.viapoints = viapoints;
        this.reconstructedFromRequeryToken = reconstructedFromRequeryToken;
        this.tripSummary = tripSummary;
        this.firstWaypoint = firstWaypoint;
        this.nextDestination = nextDestination;
    }

    @Override
    public final long getTripId() {
        return this.tripId;
    }

    @Override
    public final ab getTravelMode() {
        return this.travelMode;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.adv.m_2 getCompactPolyline() {
        return this.compactPolyline;
    }

    @Override
    public final int getSimplificationWorldUnits() {
        return this.simplificationWorldUnits;
    }

    @Override
    public final dy<RouteStep> getSteps() {
        return this.steps;
    }

    /**
     * Accepts any Trip, not only AutoTrip, and reads the other side only through its getters.
     * Fields the builder requires are compared with equals or ==, while the three optional fields
     * count as equal when both sides are null. The chain stops at the first field that differs and
     * falls through to false.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Trip) {
            Trip trip = (Trip) o;
            // Fields are compared in declaration order with short-circuit &&, so trips with
            // different ids fail without comparing the polyline or the step lists.
            if (this.tripId == trip.getTripId() && this.travelMode.equals(trip.getTravelMode()) && this.compactPolyline.equals(trip.getCompactPolyline()) && this.simplificationWorldUnits == trip.getSimplificationWorldUnits() && this.steps.equals(trip.getSteps()) && this.stepGuidances.equals(trip.getStepGuidances()) && this.isRoadVehicleRoute == trip.isRoadVehicleRoute() && this.isInitialRequest == trip.isInitialRequest() && this.hasUncertainFromPoint == trip.hasUncertainFromPoint() && this.distanceToNextDestinationMeters == trip.getDistanceToNextDestinationMeters()) {
                cg trafficData = this.trafficData;
                // Null-tolerant comparison: a null trafficData matches only a null trafficData
                // from the other trip.
                if (trafficData == null ? trip.getTrafficData() == null : trafficData.equals(trip.getTrafficData())) {
                    dy<dj> viapoints = this.viapoints;
                    if ((viapoints == null ? trip.getViapoints() == null : viapoints.equals(trip.getViapoints())) && this.reconstructedFromRequeryToken == trip.isReconstructedFromRequeryToken() && this.tripSummary.equals(trip.getTripSummary()) && this.firstWaypoint.equals(trip.getFirstWaypoint())) {
                        LatLng2 nextDestination = this.nextDestination;
                        if (nextDestination == null ? trip.getNextDestination() == null : nextDestination.equals(trip.getNextDestination())) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final dy<s> getStepGuidances() {
        return this.stepGuidances;
    }

    @Override
    public final boolean isRoadVehicleRoute() {
        return this.isRoadVehicleRoute;
    }

    @Override
    public final boolean isInitialRequest() {
        return this.isInitialRequest;
    }

    /**
     * Mixes all sixteen fields in the order equals checks them: each step multiplies the running
     * value by 1000003 and XORs in the next field's hash. Booleans contribute 1231 or 1237, a null
     * optional field contributes 0, and int overflow simply wraps.
     */
    @Override
    public final int hashCode() {
        long tripId = this.tripId;
        // The long id is folded to an int by XORing its high and low halves. Example: tripId 5
        // gives (int)(5 ^ 0) = 5, and 5 ^ 1000003 = 1000006 as the starting value.
        int hash = ((int) (tripId ^ (tripId >>> 32))) ^ 1000003;
        hash = hash * 1000003 ^ this.travelMode.hashCode();
        hash = hash * 1000003 ^ this.compactPolyline.hashCode();
        hash = hash * 1000003 ^ this.simplificationWorldUnits;
        hash = hash * 1000003 ^ this.steps.hashCode();
        hash = hash * 1000003 ^ this.stepGuidances.hashCode();
        hash = hash * 1000003 ^ (this.isRoadVehicleRoute ? 1231 : 1237);
        hash = hash * 1000003 ^ (this.isInitialRequest ? 1231 : 1237);
        hash = hash * 1000003 ^ (this.hasUncertainFromPoint ? 1231 : 1237);
        hash = hash * 1000003 ^ this.distanceToNextDestinationMeters;
        cg trafficData = this.trafficData;
        hash = hash * 1000003 ^ (trafficData == null ? 0 : trafficData.hashCode());
        dy<dj> viapoints = this.viapoints;
        hash = hash * 1000003 ^ (viapoints == null ? 0 : viapoints.hashCode());
        hash = hash * 1000003 ^ (this.reconstructedFromRequeryToken ? 1231 : 1237);
        hash = hash * 1000003 ^ this.tripSummary.hashCode();
        hash = hash * 1000003 ^ this.firstWaypoint.hashCode();
        LatLng2 nextDestination = this.nextDestination;
        hash = hash * 1000003 ^ (nextDestination != null ? nextDestination.hashCode() : 0);
        return hash;
    }

    @Override
    public final boolean hasUncertainFromPoint() {
        return this.hasUncertainFromPoint;
    }

    @Override
    public final int getDistanceToNextDestinationMeters() {
        return this.distanceToNextDestinationMeters;
    }

    @Override
    public final cg getTrafficData() {
        return this.trafficData;
    }

    @Override
    public final dy<dj> getViapoints() {
        return this.viapoints;
    }

    @Override
    public final boolean isReconstructedFromRequeryToken() {
        return this.reconstructedFromRequeryToken;
    }

    @Override
    public final String getTripSummary() {
        return this.tripSummary;
    }

    @Override
    public final LatLng2 getFirstWaypoint() {
        return this.firstWaypoint;
    }

    @Override
    public final LatLng2 getNextDestination() {
        return this.nextDestination;
    }

    /**
     * Reads every field into a local first and turns objects into strings with String.valueOf, so
     * null fields print as "null". The id is labelled "id", not "tripId".
     */
    @Override
    public final String toString() {
        long tripId = this.tripId;
        String travelMode = String.valueOf(this.travelMode);
        String compactPolyline = String.valueOf(this.compactPolyline);
        int simplificationWorldUnits = this.simplificationWorldUnits;
        String steps = String.valueOf(this.steps);
        String stepGuidances = String.valueOf(this.stepGuidances);
        boolean isRoadVehicleRoute = this.isRoadVehicleRoute;
        boolean isInitialRequest = this.isInitialRequest;
        boolean hasUncertainFromPoint = this.hasUncertainFromPoint;
        int distanceToNextDestinationMeters = this.distanceToNextDestinationMeters;
        String trafficData = String.valueOf(this.trafficData);
        String viapoints = String.valueOf(this.viapoints);
        boolean reconstructedFromRequeryToken = this.reconstructedFromRequeryToken;
        String tripSummary = this.tripSummary;
        String firstWaypoint = String.valueOf(this.firstWaypoint);
        String nextDestination = String.valueOf(this.nextDestination);
        // Only presizes the StringBuilder from the variable-length parts plus a fixed allowance;
        // if the estimate is short the builder grows, so the text is unaffected.
        int capacity = String.valueOf(travelMode).length() + 357 + String.valueOf(compactPolyline).length() + String.valueOf(steps).length() + String.valueOf(stepGuidances).length() + String.valueOf(trafficData).length() + String.valueOf(viapoints).length() + String.valueOf(tripSummary).length() + String.valueOf(firstWaypoint).length() + String.valueOf(nextDestination).length();
        return new StringBuilder(capacity).append("Trip{id=").append(tripId).append(", travelMode=").append(travelMode)
                .append(", compactPolyline=").append(compactPolyline).append(", simplificationWorldUnits=").append(simplificationWorldUnits)
                .append(", steps=").append(steps).append(", stepGuidances=").append(stepGuidances).append(", isRoadVehicleRoute=")
                .append(isRoadVehicleRoute).append(", isInitialRequest=").append(isInitialRequest).append(", hasUncertainFromPoint=").append(hasUncertainFromPoint)
                .append(", distanceToNextDestinationMeters=").append(distanceToNextDestinationMeters).append(", trafficData=").append(trafficData)
                .append(", viapoints=").append(viapoints).append(", reconstructedFromRequeryToken=").append(reconstructedFromRequeryToken)
                .append(", tripSummary=").append(tripSummary).append(", firstWaypoint=").append(firstWaypoint).append(", nextDestination=")
                .append(nextDestination).append("}").toString();
    }

    // Lets the builder reach the private constructor.
    AutoTrip(long tripId, ab travelMode, com.google.android.libraries.navigation.internal.adv.m_2 compactPolyline, int simplificationWorldUnits, dy<RouteStep> steps, dy<s> stepGuidances, boolean isRoadVehicleRoute, boolean isInitialRequest, boolean hasUncertainFromPoint, int distanceToNextDestinationMeters, cg trafficData, dy<dj> viapoints, boolean reconstructedFromRequeryToken, String tripSummary, LatLng2 firstWaypoint, LatLng2 nextDestination, byte b) {
        // Forwards every argument unchanged; the byte only tells the two constructors apart and is
        // never read.
        this(tripId, travelMode, compactPolyline, simplificationWorldUnits, steps, stepGuidances, isRoadVehicleRoute, isInitialRequest, hasUncertainFromPoint, distanceToNextDestinationMeters, trafficData, viapoints, reconstructedFromRequeryToken, tripSummary, firstWaypoint, nextDestination);
    }
}
