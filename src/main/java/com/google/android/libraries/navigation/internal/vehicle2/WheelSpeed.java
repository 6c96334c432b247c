package com.google.android.libraries.navigation.internal.vehicle2;

import com.google.android.libraries.navigation.internal.scope.ScopeMarker;
import com.google.android.libraries.navigation.internal.event.Event;
import com.google.android.libraries.navigation.internal.zt.ae;

/** Represents the wheel speed of the vehicle. */
@ScopeMarker
public final class WheelSpeed extends Event {

    /** The wheel speed reading. */
    public float wheelSpeed;

    /**
     * The only field reported; this class fixes no unit for it.
     */
    @Override
    public String toString() {
        return ae.a(this).a("wheelSpeed", wheelSpeed).toString();
    }
}
