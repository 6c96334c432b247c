/*
 * Registers itself with Android's SensorManager for one default sensor and turns each reading into
 * a call to SensorSink.log with the clock.d() time. start and stop guard registration with the
 * registered flag, so repeated calls do not register twice, and each attempt that reaches
 * registerListener posts a SensorStatus with its result to the event bus.
 */
package com.google.android.libraries.navigation.internal.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.clock.a;
import com.google.android.libraries.navigation.internal.zt.ak;

class SensorListener implements SensorEventListener
{
    private static final com.google.android.libraries.navigation.internal.zx.b logger;
    private boolean registered;
    private final a clock;
    private final g_2 observer;
    private final SensorSink sink;
    private final SensorManager sensorManager;
    private final Sensor sensor;

    SensorListener(final Context context, final a clock, final g_2 observer, final SensorSink sink) {
        super();
        this.registered = false;
        this.clock = clock;
        this.observer = observer;
        this.sink = ak.a(sink);
        // getSystemService may return null, and getDefaultSensor returns null when the device
        // lacks the sensor; either case leaves start() doing nothing.
        this.sensorManager = (SensorManager)context.getSystemService("sensor");
        if (this.sensorManager != null) {
            this.sensor = this.sensorManager.getDefaultSensor(18);
        }
        else {
            this.sensor = null;
        }
    }

    public void start() {
        aq.LOCATION_SENSORS.a(true);
        if (!this.registered) {
            if (this.sensorManager != null) {
                if (this.sensor != null) {
                    // new Handler() binds to the calling thread's Looper, so start() must run on a
                    // thread that has one, and callbacks arrive on that thread.
                    if (this.registered = this.sensorManager.registerListener(this, this.sensor, 3, new Handler())) {
                        this.observer.a(new SensorStatus(true));
                        return;
                    }
                    this.observer.a(new SensorStatus(false));
                }
            }
        }
    }

    public void stop() {
        aq.LOCATION_SENSORS.a(true);
        if (this.sensorManager != null && this.registered) {
            // unregisterListener(this) removes the listener from every sensor; clearing the flag
            // lets a later start() register again.
            this.sensorManager.unregisterListener(this);
            this.registered = false;
        }
    }

    @Override
    public void onAccuracyChanged(final Sensor sensor, final int accuracy) {
    }

    @Override
    public void onSensorChanged(final SensorEvent sensorEvent) {
        // The event's values are ignored; only the arrival time from clock.d() is passed on.
        this.sink.log(18, this.clock.d(), 1.0f);
    }

    static {
        logger = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/ee/d");
    }
}
