/*
 * Abstract builder for Trip with one chained setter per Trip getter, and lists passed as List.
 * AutoTripBuilder implements it: its build requires every property except trafficData, viapoints
 * and nextDestination. Its setters for travelMode, compactPolyline, tripSummary and firstWaypoint
 * throw NullPointerException on null. Setters may be called in any order, because completeness is
 * checked only in build.
 */
package com.google.android.libraries.navigation.internal.navdata;

import com.google.android.libraries.navigation.internal.navevents2.cg;
import com.google.android.libraries.navigation.internal.navevents2.dj;
import com.google.android.libraries.navigation.internal.transit.ab;

import java.util.List;

public abstract class TripBuilder {
	
	public abstract Trip build();
	
	public abstract TripBuilder setSimplificationWorldUnits(int simplificationWorldUnits);

	public abstract TripBuilder setTripId(long tripId);

	public abstract TripBuilder setTrafficData(cg trafficData);

	public abstract TripBuilder setCompactPolyline(com.google.android.libraries.navigation.internal.adv.m_2 compactPolyline);

	public abstract TripBuilder setFirstWaypoint(LatLng2 firstWaypoint);

	public abstract TripBuilder setTripSummary(String tripSummary);

	public abstract TripBuilder setTravelMode(ab travelMode);

	public abstract TripBuilder setSteps(List<RouteStep> list);

	public abstract TripBuilder setIsRoadVehicleRoute(boolean isRoadVehicleRoute);

	public abstract TripBuilder setDistanceToNextDestinationMeters(int distanceToNextDestinationMeters);

	public abstract TripBuilder setNextDestination(LatLng2 nextDestination);

	public abstract TripBuilder setStepGuidances(List<s> list);

	public abstract TripBuilder setIsInitialRequest(boolean isInitialRequest);

	public abstract TripBuilder setViapoints(List<dj> list);

	public abstract TripBuilder setHasUncertainFromPoint(boolean hasUncertainFromPoint);

	public abstract TripBuilder setReconstructedFromRequeryToken(boolean reconstructedFromRequeryToken);
}
