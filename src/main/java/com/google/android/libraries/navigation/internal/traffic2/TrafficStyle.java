/*
 * Four style constants passed with a string key to TrafficTileProvider lookups.
 */
package com.google.android.libraries.navigation.internal.traffic2;

public enum TrafficStyle {
	TRANSIT_AUTO,
    TRANSIT_LIGHT,
    TRANSIT_DARK,
    INCIDENT_LIGHT
}
