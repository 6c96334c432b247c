package com.google.android.libraries.navigation.internal.vehicle2;

import com.google.android.libraries.navigation.internal.scope.ScopeMarker;
import com.google.android.libraries.navigation.internal.event.Event;
import com.google.android.libraries.navigation.internal.zt.ae;

/** Acceleration of the vehicle. */
@ScopeMarker
public final class Acceleration extends Event {

    /** The acceleration of the vehicle along the x axis. */
    public float x;

    /** The acceleration of the vehicle along the y axis. */
    public float y;

    /** The acceleration of the vehicle along the z axis. */
    public float z;

    /**
     * Lists every axis by name, so a new field must also be added to this chain.
     */
    @Override
    public String toString() {
        return ae.a(this).a("x", x).a("y", y).a("z", z).toString();
    }
}
