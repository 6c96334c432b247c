/*
 * Abstract builder for LocationSnapshot whose setters return the builder, so calls can be chained
 * before build. Presence flags have setters of their own, apart from the value setters, matching
 * the separate has-queries on the snapshot. Sensor ids are passed as a plain List, while the
 * snapshot returns them as dy<Integer>.
 */
package com.google.android.libraries.navigation.internal.navdata;

import java.util.List;

public abstract class LocationSnapshotBuilder {
	public abstract LocationSnapshot build();

	public abstract LocationSnapshotBuilder setSensorIds(List<Integer> sensorIds);

	public abstract LocationSnapshotBuilder setProvider(String provider);

	public abstract LocationSnapshotBuilder setMock(boolean mock);

	public abstract LocationSnapshotBuilder setAltitude(double altitude);

	public abstract LocationSnapshotBuilder setBearing(float bearing);

	public abstract LocationSnapshotBuilder setLocation(LatLng2 location);

	public abstract LocationSnapshotBuilder setHasBearing(boolean hasBearing);

	public abstract LocationSnapshotBuilder setVerticalAccuracy(double verticalAccuracy);

	public abstract LocationSnapshotBuilder setBearingAccuracy(float bearingAccuracy);

	public abstract LocationSnapshotBuilder setHasSpeed(boolean hasSpeed);

	public abstract LocationSnapshotBuilder setSpeedAccuracy(float speedAccuracy);

	public abstract LocationSnapshotBuilder setHasAccuracy(boolean hasAccuracy);

	public abstract LocationSnapshotBuilder setHasBearingAccuracy(boolean hasBearingAccuracy);

	public abstract LocationSnapshotBuilder setHasSpeedAccuracy(boolean hasSpeedAccuracy);

	public abstract LocationSnapshotBuilder setHasAltitude(boolean hasAltitude);

	public abstract LocationSnapshotBuilder setHasVerticalAccuracy(boolean hasVerticalAccuracy);
}
