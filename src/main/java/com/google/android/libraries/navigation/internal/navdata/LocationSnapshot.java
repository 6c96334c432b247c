/*
 * Read-only view of one location fix: a LatLng2 position plus optional readings, each with a
 * has-flag queried separately from its value. It also carries a mock marker, sensor ids and the
 * provider name.
 */
package com.google.android.libraries.navigation.internal.navdata;

import com.google.android.libraries.navigation.internal.zv.dy;

public abstract class LocationSnapshot {
	public abstract LatLng2 getLocation();
	
	public abstract boolean hasBearing();

	public abstract boolean hasSpeed();

	public abstract boolean hasAccuracy();

	public abstract float getBearing();

	public abstract boolean hasBearingAccuracy();

	public abstract float getBearingAccuracy();

	public abstract boolean hasSpeedAccuracy();

	public abstract float getSpeedAccuracy();

	public abstract boolean hasAltitude();

	public abstract double getAltitude();

	public abstract boolean hasVerticalAccuracy();

	public abstract double getVerticalAccuracy();

	public abstract boolean isMock();

	public abstract dy<Integer> getSensorIds();

	public abstract String getProvider();
}
