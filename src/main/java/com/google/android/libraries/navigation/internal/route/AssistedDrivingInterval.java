/*
 * Abstract value type exposing four int getters: an offset and a length, each in meters and in
 * seconds.
 */
package com.google.android.libraries.navigation.internal.route;

public abstract class AssistedDrivingInterval {
    public abstract int getOffsetMeters();

    public abstract int getOffsetSeconds();

    public abstract int getLengthMeters();

    public abstract int getLengthSeconds();
}
