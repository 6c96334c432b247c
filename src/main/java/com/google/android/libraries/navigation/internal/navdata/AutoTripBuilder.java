/*
 * Accumulates the values of one trip through chained setters and produces an AutoTrip in build.
 * Every field starts as null, which build reads as unset, and primitive values are stored boxed so
 * that null can mean unset. Thirteen properties are required, and build throws
 * IllegalStateException naming all that are missing; trafficData, viapoints and nextDestination
 * are optional and pass through as null. The setters for travelMode, compactPolyline, tripSummary
 * and firstWaypoint reject null at once, while the list setters store what dy.a returns for the
 * given list.
 */
package com.google.android.libraries.navigation.internal.navdata;

import com.google.android.libraries.navigation.internal.navevents2.cg;
import com.google.android.libraries.navigation.internal.navevents2.dj;
import com.google.android.libraries.navigation.internal.transit.ab;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.List;

public final class AutoTripBuilder extends TripBuilder {
    private ab travelMode;
    private com.google.android.libraries.navigation.internal.adv.m_2 compactPolyline;
    private dy<RouteStep> steps;
    private dy<s> stepGuidances;
    private Boolean isRoadVehicleRoute;
    private Boolean isInitialRequest;
    private Boolean hasUncertainFromPoint;
    /**
     * Optional: if setViapoints is never called this stays null, and AutoTrip keeps the null.
     */
    private dy<dj> viapoints;
    private Boolean reconstructedFromRequeryToken;
    private String tripSummary;
    private LatLng2 firstWaypoint;
    private LatLng2 nextDestination;

    /**
     * Boxed like the boolean fields above. tripId, simplificationWorldUnits and
     * distanceToNextDestinationMeters are required by build, while trafficData may stay null.
     */
    private Long tripId;
    private Integer simplificationWorldUnits;
    private Integer distanceToNextDestinationMeters;
    private cg trafficData;

    @Override
    public final TripBuilder setTripId(long tripId) {
        // Autoboxed to Long here; build unboxes it with longValue only after confirming it is
        // non-null.
        this.tripId = tripId;
        return this;
    }

    @Override
    public final TripBuilder setStepGuidances(List<s> list) {
        // Keeps whatever dy.a returns for the list; that result, not the list itself, is what
        // build hands to AutoTrip.
        this.stepGuidances = dy.a(list);
        return this;
    }

    @Override
    public final TripBuilder setHasUncertainFromPoint(boolean hasUncertainFromPoint) {
        this.hasUncertainFromPoint = Boolean.valueOf(hasUncertainFromPoint);
        return this;
    }

    @Override
    public final TripBuilder setReconstructedFromRequeryToken(boolean reconstructedFromRequeryToken) {
        this.reconstructedFromRequeryToken = Boolean.valueOf(reconstructedFromRequeryToken);
        return this;
    }

    @Override
    public final TripBuilder setTravelMode(ab travelMode) {
        if (travelMode == null) {
            throw new NullPointerException("Null travelMode");
        }
        this.travelMode = travelMode;
        return this;
    }

    @Override
    public final TripBuilder setIsInitialRequest(boolean isInitialRequest) {
        this.isInitialRequest = Boolean.valueOf(isInitialRequest);
        return this;
    }

    @Override
    public final TripBuilder setViapoints(List<dj> list) {
        this.viapoints = dy.a(list);
        return this;
    }

    @Override
    public final TripBuilder setDistanceToNextDestinationMeters(int distanceToNextDestinationMeters) {
        this.distanceToNextDestinationMeters = distanceToNextDestinationMeters;
        return this;
    }

    @Override
    public final TripBuilder setCompactPolyline(com.google.android.libraries.navigation.internal.adv.m_2 compactPolyline) {
        if (compactPolyline == null) {
            throw new NullPointerException("Null compactPolyline");
        }
        this.compactPolyline = compactPolyline;
        return this;
    }

    @Override
    public final TripBuilder setNextDestination(LatLng2 nextDestination) {
        // Accepts null because nextDestination is optional; a later call with null clears an
        // earlier value.
        this.nextDestination = nextDestination;
        return this;
    }

    @Override
    public final TripBuilder setSimplificationWorldUnits(int simplificationWorldUnits) {
        this.simplificationWorldUnits = simplificationWorldUnits;
        return this;
    }

    @Override
    public final TripBuilder setSteps(List<RouteStep> list) {
        this.steps = dy.a(list);
        return this;
    }

    @Override
    public final TripBuilder setIsRoadVehicleRoute(boolean isRoadVehicleRoute) {
        this.isRoadVehicleRoute = Boolean.valueOf(isRoadVehicleRoute);
        return this;
    }

    @Override
    public final TripBuilder setTrafficData(cg trafficData) {
        // Accepts null because trafficData is optional, and AutoTrip handles a null trafficData in
        // equals, hashCode and toString.
        this.trafficData = trafficData;
        return this;
    }

    @Override
    public final TripBuilder setTripSummary(String tripSummary) {
        if (tripSummary == null) {
            throw new NullPointerException("Null tripSummary");
        }
        this.tripSummary = tripSummary;
        return this;
    }

    @Override
    public final TripBuilder setFirstWaypoint(LatLng2 firstWaypoint) {
        if (firstWaypoint == null) {
            throw new NullPointerException("Null firstWaypoint");
        }
        this.firstWaypoint = firstWaypoint;
        return this;
    }

    @Override
    public final Trip build() {
        // Names are appended with a leading space in field order, and the id is reported as "id"
        // to match AutoTrip's toString. Example: with only tripId and travelMode set, the message
        // lists eleven names, from compactPolyline through firstWaypoint.
        String str = "";
        if (this.tripId == null) {
            str = " id";
        }
        if (this.travelMode == null) {
            str = String.valueOf(str).concat(" travelMode");
        }
        if (this.compactPolyline == null) {
            str = String.valueOf(str).concat(" compactPolyline");
        }
        if (this.simplificationWorldUnits == null) {
            str = String.valueOf(str).concat(" simplificationWorldUnits");
        }
        if (this.steps == null) {
            str = String.valueOf(str).concat(" steps");
        }
        if (this.stepGuidances == null) {
            str = String.valueOf(str).concat(" stepGuidances");
        }
        if (this.isRoadVehicleRoute == null) {
            str = String.valueOf(str).concat(" isRoadVehicleRoute");
        }
        if (this.isInitialRequest == null) {
            str = String.valueOf(str).concat(" isInitialRequest");
        }
        if (this.hasUncertainFromPoint == null) {
            str = String.valueOf(str).concat(" hasUncertainFromPoint");
        }
        if (this.distanceToNextDestinationMeters == null) {
            str = String.valueOf(str).concat(" distanceToNextDestinationMeters");
        }
        if (this.reconstructedFromRequeryToken == null) {
            str = String.valueOf(str).concat(" reconstructedFromRequeryToken");
        }
        if (this.tripSummary == null) {
            str = String.valueOf(str).concat(" tripSummary");
        }
        if (this.firstWaypoint == null) {
            str = String.valueOf(str).concat(" firstWaypoint");
        }
        if (str.isEmpty()) {
            // Unboxing happens only here, after every required boxed field was checked; calling
            // longValue or booleanValue on an unset field would throw NullPointerException. The
            // optional fields pass through as they are, possibly null.
            return new AutoTrip(this.tripId.longValue(), this.travelMode, this.compactPolyline, this.simplificationWorldUnits.intValue(), this.steps, this.stepGuidances, this.isRoadVehicleRoute.booleanValue(), this.isInitialRequest.booleanValue(), this.hasUncertainFromPoint.booleanValue(), this.distanceToNextDestinationMeters, this.trafficData, this.viapoints, this.reconstructedFromRequeryToken.booleanValue(), this.tripSummary, this.firstWaypoint, this.nextDestination, (byte) 0);
        }
        String missing = String.valueOf(str);
        throw new IllegalStateException(missing.length() != 0 ? "Missing required properties:".concat(missing) : new String("Missing required properties:"));
    }
}
