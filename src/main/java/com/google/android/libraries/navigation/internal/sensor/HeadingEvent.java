/*
 * Event object that SensorSink posts to the event bus for each sensor reading.
 */
package com.google.android.libraries.navigation.internal.sensor;

public final class HeadingEvent extends com.google.android.libraries.navigation.internal.qr.c
{

    public HeadingEvent(final int sensorType, final long time, final float value) {
        super();
    }
}
