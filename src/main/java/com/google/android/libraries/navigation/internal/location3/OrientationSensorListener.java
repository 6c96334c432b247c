/*
 * Turns several sensor streams into periodic rotation reports: type-16 events are integrated into
 * an orientation quaternion, type 9 fills the gravity vector, type 14 the gyroscope vector, and
 * type 10 tracks peak linear acceleration. start registers the sensors, onSensorChanged
 * accumulates state and reports at most about every 333 ms of event time, and stop unregisters and
 * reports once more. After each report the quaternion is reset to identity, so each one carries
 * only the rotation since the previous report.
 */
package com.google.android.libraries.navigation.internal.location3;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;

import com.google.android.libraries.navigation.internal.geometry.Quaternion;

public class OrientationSensorListener implements SensorEventListener {
  public interface RotationCallback {
    void onRotationUpdate(long timeMs, long intervalMs, Quaternion q, float[] gravity, float[] gyro, float maxRotation, float maxAccel);
  }

  public OrientationSensorListener(RotationCallback callback, SensorManager sensorManager) {
    this.orientation = new Quaternion();
    this.gravity = new float[3];
    this.gyroscope = new float[3];
    this.firstUpdate = true;
    this.rotationDelta = new float[4];
    this.deltaRotation = new Quaternion();
    this.callback = callback;
    this.sensorManager = sensorManager;
    this.rotationVectorSensor = sensorManager.getDefaultSensor(16);
    this.gyroSensor = sensorManager.getDefaultSensor(9);
    this.linearAccelSensor = sensorManager.getDefaultSensor(10);
    this.gravitySensor = sensorManager.getDefaultSensor(14);
  }

  private final void resetOrientation() {
    this.orientation.set(0.0f, 0.0f, 0.0f, 1.0f);
    this.accumulatedTime = 0L;
  }

  /**
   * Returns false without registering anything below API 19, when the type-16 or type-9 sensor is
   * absent, or when requireLinearAccel is set and no type-10 sensor exists; otherwise true only if
   * the type-16, type-9 and, when present, type-10 registrations all succeed, while the type-14
   * result is ignored.
   */
  public boolean start(boolean requireLinearAccel) {
    if (Build.VERSION.SDK_INT < 19) {
      return false;
    }
    if (this.rotationVectorSensor == null || this.gyroSensor == null) {
      return false;
    }
    if (this.linearAccelSensor == null && requireLinearAccel) {
      return false;
    }

    this.firstUpdate = true;
    resetOrientation();

    // Handler binds to the calling thread's Looper, so start needs a thread that has one, and all
    // events arrive there; periods and latencies are in microseconds, e.g. 5000 is 200 Hz.
    Handler handler = new Handler();
    boolean success = true;

    success &= this.sensorManager.registerListener(this, this.rotationVectorSensor, 5000, 166500, handler);

    Sensor linear = this.linearAccelSensor;
    if (linear != null) {
      success &= this.sensorManager.registerListener(this, linear, 20000, 166500, handler);
    }

    success &= this.sensorManager.registerListener(this, this.gyroSensor, 20000, 166500, handler);

    Sensor gravity = this.gravitySensor;
    if (gravity != null) {
      this.sensorManager.registerListener(this, gravity, 20000, 166500, handler);
    }

    return success;
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    float[] data = event.values;
    int type = event.sensor.getType();
    if (type != 9) {
      if (type != 10) {
        if (type != 14) {
          if (type == 16) {
            float[] rv = this.rotationDelta;
            rv[0] = data[0];
            rv[1] = data[1];
            rv[2] = data[2];

            // The bias is captured once, from the first event carrying six values, kept across
            // stop and start, and subtracted from every later reading.
            if (data.length >= 6 && this.gyroBias == null) {
              this.gyroBias = new float[]{data[3], data[4], data[5]};
            }

            float[] bias = this.gyroBias;
            if (bias != null) {
              float[] rv2 = this.rotationDelta;
              rv2[0] = rv2[0] - bias[0];
              rv2[1] = rv2[1] - bias[1];
              rv2[2] = rv2[2] - bias[2];
            }

            float currentMax = this.maxRotationSq;
            float[] rv3 = this.rotationDelta;
            this.maxRotationSq = Math.max(currentMax,
                rv3[0] * rv3[0] + rv3[1] * rv3[1] + rv3[2] * rv3[2]);

            long lastTs = this.lastTimestamp;
            // The first type-16 event after stop only records its timestamp, since lastTimestamp
            // is zero; later ones integrate over dt seconds, e.g. events 5,000,000 ns apart
            // integrate over 0.005 s.
            if (lastTs != 0L && event.timestamp > lastTs) {
              long dt = event.timestamp - lastTs;
              this.deltaRotation.integrate(this.rotationDelta, ((float) dt) * 1.0E-9f);
              this.orientation.multiply(this.orientation, this.deltaRotation);
              // accumulatedTime stays in nanoseconds; emitUpdate reports it in milliseconds.
              this.accumulatedTime += dt;
            }
            this.lastTimestamp = event.timestamp;
          }
        } else {
          this.gyroscope[0] = data[0];
          this.gyroscope[1] = data[1];
          this.gyroscope[2] = data[2];
          this.hasGyroscope = true;
        }
      } else {
        this.maxLinearAccelSq = Math.max(this.maxLinearAccelSq,
            data[0] * data[0] + data[1] * data[1] + data[2] * data[2]);
      }
    } else {
      this.gravity[0] = data[0];
      this.gravity[1] = data[1];
      this.gravity[2] = data[2];
      this.hasGravity = true;
    }

    // With lastEmitTimestamp at 1,000,000,000 ns, the first event at or after 1,333,000,000 ns may
    // report, and only once gravity has arrived and rotation has accumulated or no report has been
    // made yet; the stamp is the last type-16 time in milliseconds.
    if (event.timestamp >= this.lastEmitTimestamp + 333000000L) {
      if (this.hasGravity && (this.firstUpdate || this.accumulatedTime > 0L)) {
        long currentMs = this.lastTimestamp / 1000000L;
        emitUpdate(currentMs);
        this.lastEmitTimestamp = event.timestamp;
      }
    }
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }

  /**
   * Reports once more with firstUpdate set, so that report carries identity orientation and a zero
   * interval, then clears the per-session state; gyroBias and lastEmitTimestamp are left as they
   * are.
   */
  public void stop() {
    if (Build.VERSION.SDK_INT < 19) {
      return;
    }
    this.sensorManager.unregisterListener(this);
    this.firstUpdate = true;
    emitUpdate(this.lastTimestamp / 1000000L);
    this.lastTimestamp = 0L;
    this.hasGravity = false;
    this.hasGyroscope = false;
    this.maxRotationSq = 0.0f;
    this.maxLinearAccelSq = 0.0f;
  }

  /**
   * Squared peaks become magnitudes only above thresholds, else NaN: a rotation square of 4.0
   * exceeds (π/2)² ≈ 2.47 and gives 2.0, while 1.0 gives NaN; acceleration must exceed 9.0, i.e.
   * magnitude 3.
   */
  private final void emitUpdate(long timeMs) {
    float linearAccel = Float.NaN;
    float rotation = this.maxRotationSq;
    float threshold = RIGHT_ANGLE_RAD;
    if (rotation > threshold * threshold) {
      rotation = (float) Math.sqrt((double) rotation);
    } else {
      rotation = Float.NaN;
    }

    float maxAccel = this.maxLinearAccelSq;
    if (maxAccel > 9.0f) {
      linearAccel = (float) Math.sqrt((double) maxAccel);
    }

    this.maxRotationSq = 0.0f;
    this.maxLinearAccelSq = 0.0f;

    if (this.firstUpdate) {
      this.orientation.set(0.0f, 0.0f, 0.0f, 1.0f);
    }

    Quaternion orientation = this.orientation;
    orientation.normalize(orientation);

    long interval = this.firstUpdate ? 0L : this.accumulatedTime / 1000000L;
    float[] gyro = this.hasGyroscope ? this.gyroscope : null;

    // The callback gets this listener's own quaternion and gravity array, which are reset or
    // overwritten afterwards, so a receiver keeping them must copy them; 333,500,000 ns
    // accumulated gives an interval of 333.
    this.callback.onRotationUpdate(timeMs, interval, this.orientation, this.gravity, gyro, rotation, linearAccel);

    this.firstUpdate = false;
    resetOrientation();
  }

  private static final com.google.android.libraries.navigation.internal.zx.b logger =
      com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/ej/z");
  private final SensorManager sensorManager;
  private final Sensor rotationVectorSensor;
  private final Sensor gyroSensor;
  private final Sensor linearAccelSensor;
  private final Sensor gravitySensor;
  private long lastTimestamp;
  private long lastEmitTimestamp;
  private boolean hasGravity;
  private float[] gyroBias;
  private float maxRotationSq;
  private float maxLinearAccelSq;
  private final float[] rotationDelta;
  private final Quaternion orientation;
  private final float[] gravity;
  private final float[] gyroscope;
  private final Quaternion deltaRotation;
  private boolean firstUpdate;
  private long accumulatedTime;
  private final RotationCallback callback;
  private static final float RIGHT_ANGLE_RAD = (float) Math.toRadians(90.0);
  private boolean hasGyroscope;
}
