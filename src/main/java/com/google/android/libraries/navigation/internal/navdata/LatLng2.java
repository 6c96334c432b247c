/*
 * Abstract coordinate pair created through the of factory; GeoMath reads both values as degrees.
 */
package com.google.android.libraries.navigation.internal.navdata;

public abstract class LatLng2 {
    public static LatLng2 of(double latitude, double longitude) {
        return new b(latitude, longitude);
    }

    public abstract double getLatitude();

    public abstract double getLongitude();
}
