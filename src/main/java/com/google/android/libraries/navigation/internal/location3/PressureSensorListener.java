/*
 * Registers for the device's default pressure sensor, tells the session callback whether that
 * worked, and posts accepted samples to the event bus as PressureEvents. Samples are thinned to at
 * least 900 ms apart and are stamped no earlier than 500 ms before the clock's current time; stop
 * removes the registration.
 */
package com.google.android.libraries.navigation.internal.location3;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import com.google.android.apps.gmm.location.navigation.NavigationLocationUtil;
import com.google.android.apps.gmm.location.navigation.ProviderState;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.zx.b;

/** Provides atmospheric pressure readings from the hardware barometer. */
public class PressureSensorListener implements SensorEventListener {
  private static final b logger = b.a("com/google/android/libraries/navigation/internal/ej/c");

  private final EventBus eventBus;
  private final Clock clock;

  private final SensorManager sensorManager;
  private final Sensor pressureSensor;
  /**
   * Sensor timestamp in nanoseconds of the last accepted sample; because it starts at 0, a first
   * sample stamped under 900 ms is dropped.
   */
  private long lastTimestamp = 0;

  public PressureSensorListener(EventBus eventBus, SensorManager sensorManager, Clock clock) {
    this.eventBus = eventBus;
    this.clock = clock;
    this.sensorManager = sensorManager;
    this.pressureSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
  }

  /** Begin listening for pressure sensor updates. */
  public void start(SessionRecorder callback) {
    // On a device without a barometer the start is reported as failed and nothing is registered.
    if (pressureSensor == null) {
      NavigationLocationUtil.applyLocationWithFlag(callback, ProviderState.PRESSURE_STARTED, false);
      return;
    }
    Handler handler = new Handler();
    boolean success =
        sensorManager.registerListener(
            this,
            pressureSensor,
            // One-second sampling period, in microseconds.
            1000000,
            handler);
    NavigationLocationUtil.applyLocationWithFlag(callback, ProviderState.PRESSURE_STARTED, success);
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {}

  @Override
  public void onSensorChanged(SensorEvent event) {
    float[] values = event.values;
    if (event.sensor.getType() != Sensor.TYPE_PRESSURE || values.length <= 0) {
      return;
    }
    // Spacing is measured from the last accepted sample: samples at 1.0 s, 1.5 s and 2.0 s keep
    // 1.0 s and 2.0 s.
    if (event.timestamp - lastTimestamp < 9E8) {
      // Drop samples less than 900 ms apart.
      return;
    }
    lastTimestamp = event.timestamp;

    // Clamp the event time to at most 500 ms before now.
    long nowMs = clock.nowMs();
    long eventTime = event.timestamp / 1000000;
    // Example: with nowMs at 10000, an event at 9200 becomes 9500, while one at 9800 is kept.
    long timeMs = eventTime < nowMs - 500 ? nowMs - 500 : eventTime;
    // The sensor reports hectopascals, so multiplying by 100 gives pascals.
    eventBus.a(new PressureEvent(timeMs, values[0] * 100));
  }

  /** Stop listening for pressure sensor updates. */
  public void stop() {
    // Removes this listener from every sensor it was registered for, without reporting anything to
    // the callback.
    sensorManager.unregisterListener(this);
  }
}
