/*
 * Wraps a SensorAvailability message as an Event; ImuSensorListener builds one each time its
 * 30-second availability throttle fires.
 */
package com.google.android.libraries.navigation.internal.location3;

import com.google.android.libraries.navigation.internal.events.Event;
import com.google.android.libraries.navigation.internal.navevents.SensorAvailability;

public class SensorDataEvent extends Event {
    public final SensorAvailability data;

    public SensorDataEvent(SensorAvailability availability) {
        this.data = availability;
    }
}
