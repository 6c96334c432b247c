/*
 * Immutable pairing of a timestamp with a RouteGuidance message; SensorFusion returns these, and
 * ImuSensorListener forwards each one to SensorCallback.onSensorData.
 */
package com.google.android.libraries.navigation.internal.location3;

import com.google.android.libraries.navigation.internal.events.Event;
import com.google.android.libraries.navigation.internal.navevents.RouteGuidance;

public class SensorUpdate extends Event {
    public final RouteGuidance data;
    public final long timestamp;

    public SensorUpdate(long timestamp, RouteGuidance routeGuidance) {
        this.timestamp = timestamp;
        this.data = routeGuidance;
    }
}
