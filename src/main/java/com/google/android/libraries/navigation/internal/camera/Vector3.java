/*
 * Represents coordinates as 3D vectors on the unit sphere to compute angles and midpoints between
 * them and to convert back to latitude and longitude.
 */
package com.google.android.libraries.navigation.internal.camera;

import com.google.android.gms.maps.model.LatLng;

public final class Vector3
{
	private final double x;
	private final double y;
	private final double z;

	private Vector3(double x, double y, double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * z points to the north pole and x to latitude 0, longitude 0; (0, 90) maps to about (0, 1,
	 * 0).
	 */
	public static Vector3 fromLatLng(LatLng latLng) {
		double latRads = Math.toRadians(latLng.latitude);
		double lngRads = Math.toRadians(latLng.longitude);
		double cosLat = Math.cos(latRads);

		return new Vector3(cosLat * Math.cos(lngRads), cosLat * Math.sin(lngRads), Math.sin(latRads));
	}

	/**
	 * Clamping the dot product to [-1, 1] stops rounding errors from making acos return NaN; the
	 * result is in radians, from 0 to π, for unit-length inputs.
	 */
	public static double angleBetween(Vector3 v1, Vector3 v2) {
		double dotProduct = v1.dot(v2);

		return Math.acos(Math.min(1.0D, Math.max(-1.0D, dotProduct)));
	}

	private final double dot(Vector3 other) {
		return this.x * other.x + this.y * other.y + this.z * other.z;
	}

	public final LatLng toLatLng() {
		if ((this.x == 0.0D) && (this.y == 0.0D) && (this.z == 0.0D)) {
			throw new ArithmeticException();
		}
		// atan2 depends only on ratios, so a vector shorter than unit length, such as a midpoint,
		// still converts correctly.
		double latRads = Math.atan2(this.z, Math.sqrt(this.x * this.x + this.y * this.y));
		// When x and y are both zero the point is a pole and longitude is set to 0.
		double lngRads = (this.y == 0.0D) && (this.x == 0.0D) ? 0.0D : Math.atan2(this.y, this.x);

		return new LatLng(Math.toDegrees(latRads), Math.toDegrees(lngRads));
	}

	/**
	 * Averages the components, giving a point inside the sphere that toLatLng projects back out;
	 * antipodal inputs give the zero vector, which toLatLng rejects.
	 */
	public static Vector3 midpoint(Vector3 v1, Vector3 v2) {
		return new Vector3((v1.x + v2.x) / 2.0D, (v1.y + v2.y) / 2.0D, (v1.z + v2.z) / 2.0D);
	}

	public final Vector3 scale(double scale) {
		return new Vector3(this.x * scale, this.y * scale, this.z * scale);
	}

	public final Vector3 add(Vector3 other) {
		return new Vector3(this.x + other.x, this.y + other.y, this.z + other.z);
	}
}
