/*
 * Declares a nested enum of motion-activity labels, from vehicle and bicycle to still, with
 * UNKNOWN for activity that cannot be classified.
 */
package com.google.android.libraries.navigation.internal.hs;

public final class a extends com.google.android.libraries.navigation.internal.qr.c {

    public enum a_2 {
        IN_ELEVATOR,
        IN_VEHICLE,
        ON_BICYCLE,
        ON_ESCALATOR,
        ON_FOOT,
        ON_STAIRS,
        RUNNING,
        STILL,
        TILTING,
        UNKNOWN,
        WALKING
    }
}
