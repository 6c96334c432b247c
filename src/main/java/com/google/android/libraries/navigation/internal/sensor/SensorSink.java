/*
 * Adapter that turns each log call into a HeadingEvent posted on the event bus through its a()
 * method.
 */
package com.google.android.libraries.navigation.internal.sensor;

import com.google.android.libraries.navigation.internal.mo.g_2;

final class SensorSink {
    private final g_2 sink;

    SensorSink(final g_2 sink) {
        super();
        this.sink = sink;
    }

    public final void log(final int sensorType, final long time, final float value) {
        this.sink.a(new HeadingEvent(18, time, 1.0f));
    }
}
