/*
 * Posted by SensorListener after each registration attempt, built from its success flag.
 */
package com.google.android.libraries.navigation.internal.sensor;

public final class SensorStatus
{
    public SensorStatus(final boolean registered) {
        super();
    }
}
