package com.google.android.libraries.navigation.internal.vehicle2;

import com.google.android.libraries.navigation.internal.scope.ScopeMarker;
import com.google.android.libraries.navigation.internal.event.Event;
import com.google.android.libraries.navigation.internal.zt.ae;

/** Rate of rotation about the x, y and z axes for the vehicle. */
@ScopeMarker
public final class GyroRate extends Event {

    /** The rate of rotation about the x axis of the vehicle. */
    private float x;

    /** The rate of rotation about the y axis of the vehicle. */
    private float y;

    /** The rate of rotation about the z axis of the vehicle. */
    public float z;

    /**
     * Only z is public; x and y have no accessor here, so this string is where their values
     * appear.
     */
    @Override
    public String toString() {
        return ae.a(this).a("x", x).a("y", y).a("z", z).toString();
    }
}
