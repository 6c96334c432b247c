package com.google.android.libraries.navigation.internal.vehicle2;

/** A marker interface for vehicle data. */
public interface VehicleDataMarker {}
