/*
 * Abstract read side of a trip: id, travel mode, compact polyline, route steps and guidance,
 * request flags, distance to the next destination, traffic, viapoints and waypoints. AutoTrip
 * implements it. Its equals accepts any Trip and reads the other side only through these getters,
 * so an implementation's getters decide whether it equals an AutoTrip.
 */
package com.google.android.libraries.navigation.internal.navdata;

import com.google.android.libraries.navigation.internal.navevents2.cg;
import com.google.android.libraries.navigation.internal.navevents2.dj;
import com.google.android.libraries.navigation.internal.transit.ab;
import com.google.android.libraries.navigation.internal.zv.dy;

public abstract class Trip {
    public abstract long getTripId();
    
    public abstract ab getTravelMode();
    
    public abstract com.google.android.libraries.navigation.internal.adv.m_2 getCompactPolyline();
    
    public abstract int getSimplificationWorldUnits();
    
    public abstract dy<RouteStep> getSteps();
    
    public abstract dy<s> getStepGuidances();
    
    public abstract boolean isRoadVehicleRoute();
    
    public abstract boolean isInitialRequest();
    
    public abstract boolean hasUncertainFromPoint();
    
    public abstract int getDistanceToNextDestinationMeters();
    
    public abstract cg getTrafficData();
    
    public abstract dy<dj> getViapoints();
    
    public abstract boolean isReconstructedFromRequeryToken();
    
    public abstract String getTripSummary();
    
    public abstract LatLng2 getFirstWaypoint();
    
    public abstract LatLng2 getNextDestination();
}
