/*
 * Bridges event-bus traffic to an ImuSensorListener. startListening subscribes this controller to
 * the bus and starts the hardware sensors. The bus then calls onReading, onVector and onSpeed,
 * which stamp each value with the clock and push it into the listener. stopListening reverses both
 * steps, and both lifecycle calls check the thread first.
 */
package com.google.android.libraries.navigation.internal.location3;

import com.google.android.libraries.navigation.internal.locationaccess.CalloutParametersAccess;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.location4.GmmLocation;
import com.google.android.libraries.navigation.internal.routing2.SensorConfig;
import com.google.android.libraries.navigation.internal.threading.ThreadCheck;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.vehicle2.Acceleration;

public final class SensorController {
    public EventBus eventBus;
    private ImuSensorListener listener;
    private Clock timeSource;

    public final boolean startListening(SensorConfig sensorConfig) {
        ThreadCheck.REQUIRED.verify();
        // The subscription is made before startSensors and stays in place even when that call
        // returns false.
        SensorEventSubscriber.register(this.eventBus, this);
        return this.listener.startSensors(sensorConfig);
    }

    public final void stopListening() {
        ThreadCheck.REQUIRED.verify();
        this.eventBus.unregister(this);
        this.listener.stopSensors();
    }

    public final void onSpeed(CalloutParametersAccess calloutParametersAccess) {
        GmmLocation location = (GmmLocation) calloutParametersAccess.get();
        // Null locations and NaN segment offsets are dropped and not pushed.
        if (location != null && !Float.isNaN(location.getSegmentOffset())) {
            this.listener.pushGyroscopeSample(this.timeSource.now(), location.getSegmentOffset());
        }
    }

    public final void onVector(Acceleration acceleration) {
        this.listener.pushVectorSample(this.timeSource.now(), new float[]{acceleration.x, acceleration.y, acceleration.z});
    }

    public final void onReading(SensorReading sensorReading) {
        // The reading's own timestamp and quality are ignored; the clock supplies the time.
        this.listener.pushAccelerationSample(this.timeSource.now(), sensorReading.value);
    }
}
