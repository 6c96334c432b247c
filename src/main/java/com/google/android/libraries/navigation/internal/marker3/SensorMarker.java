package com.google.android.libraries.navigation.internal.marker3;

/** A marker interface with no members. */
public interface SensorMarker {}
