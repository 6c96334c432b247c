/*
 * Feeds Android motion-sensor events and externally pushed samples into a SensorFusion processor,
 * and reports its output through a SensorCallback. startSensors configures the processor and
 * registers this listener for three sensors. onSensorChanged then routes gyroscope and
 * linear-acceleration events into the processor. Any SensorUpdate the processor returns goes to
 * the callback, and the processor is then reset. Each sensor event first passes a throttle that
 * reports sensor availability; stopSensors unregisters the listener and resets the processor.
 */
package com.google.android.libraries.navigation.internal.location3;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.navevents.SensorAvailability;
import com.google.android.libraries.navigation.internal.routing2.SensorConfig;
import com.google.android.libraries.navigation.internal.sensorfusion.SensorFusion;

public class ImuSensorListener implements SensorEventListener {
   private static final com.google.android.libraries.navigation.internal.zx.b logger = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/ej/p");
   private SensorManager sensorManager;
   private Sensor primarySensor;
   private Sensor tertiarySensor;
   private Sensor secondarySensor;
   /**
    * Event time in nanoseconds of the last availability report; -1 means none has been sent yet,
    * so the first event always reports.
    */
   private long lastTimestamp = -1L;
   private SensorFusion processor;
   private SensorCallback callback;

   public boolean startSensors(SensorConfig sensorConfig) {
      // The five-argument registerListener overload with a maximum report latency needs API 19, so
      // older devices get false and nothing is registered.
      if (Build.VERSION.SDK_INT < 19) {
         return false;
      } else {
         if (sensorConfig != null) {
            this.processor.configure(sensorConfig);
         }

         // If any of the three sensors is null, nothing is registered and false is returned.
         if (this.primarySensor != null && this.tertiarySensor != null && this.secondarySensor != null) {
            // new Handler() binds to the calling thread's Looper, so sensor callbacks run on that
            // thread and it must have a Looper.
            Handler handler = new Handler();
            // Non-short-circuit so that every sensor gets registered.
            boolean result = true;
            // Each sensor uses the processor's sampling period and a 500000 µs (0.5 s) maximum
            // report latency, which lets the platform batch events.
            result &= this.sensorManager.registerListener(this, this.primarySensor, this.processor.options.samplingPeriodUs(), 500000, handler);
            result &= this.sensorManager.registerListener(this, this.tertiarySensor, this.processor.options.samplingPeriodUs(), 500000, handler);
            result &= this.sensorManager.registerListener(this, this.secondarySensor, this.processor.options.samplingPeriodUs(), 500000, handler);
            return result;
         } else {
            return false;
         }
      }
   }

   public void stopSensors() {
      if (Build.VERSION.SDK_INT < 19) {
         return;
      }
      this.sensorManager.unregisterListener(this);
      // lastTimestamp is not reset here, so the availability throttle carries over into a later
      // start.
      this.processor.reset();
   }

   public final void pushAccelerationSample(long timestamp, float accel) {
      this.processor.addAccelerationSample(timestamp, accel);
   }

   public final void pushGyroscopeSample(long timestamp, float accel) {
      this.processor.addGyroscopeSample(timestamp, accel);
   }

   public final void pushVectorSample(long timestamp, float[] value) {
      // Vector samples can complete an update directly; acceleration and gyroscope pushes only add
      // data.
      SensorUpdate data = this.processor.addVectorSample(timestamp, value);
      if (data != null) {
         this.dispatch(data);
      }

   }

   @Override
   public void onAccuracyChanged(Sensor sensor, int status) {
   }

   @Override
   public void onSensorChanged(SensorEvent sensorEvent) {
      // Runs before the type switch, so an event of any type can trigger the availability report,
      // including types the switch ignores.
      this.emitIfDue(sensorEvent.timestamp);
      switch(sensorEvent.sensor.getType()) {
      // 4 is Sensor.TYPE_GYROSCOPE; gyroscope events only feed the processor and never dispatch.
      case 4:
         this.processor.processGyroscope(sensorEvent);
         break;
      // 10 is Sensor.TYPE_LINEAR_ACCELERATION, the only sensor type that can return a finished
      // SensorUpdate; other types leave the switch untouched.
      case 10:
         SensorUpdate data = this.processor.processLinearAcceleration(sensorEvent);
         if (data != null) {
            this.dispatch(data);
         }
      }

   }

   // Reports sensor availability at most once every 30 seconds of event time.
   private final void emitIfDue(long now) {
      // Example: after a report at 10,000,000,000 ns, the next report is due at or after
      // 40,000,000,000 ns, so an event at 39,999,999,999 ns reports nothing.
      if (this.lastTimestamp < 0L || now >= this.lastTimestamp + 30000000000L) {
         boolean[] supportedSensors = new boolean[3];
         this.processor.fillAvailability(supportedSensors);
         boolean trusted = this.processor.options.isTrusted();
         this.lastTimestamp = now;
         this.callback.onSensorEvent(new SensorDataEvent(buildSensorData(supportedSensors, trusted)));
      }
   }

   private static SensorAvailability buildSensorData(boolean[] supportedSensors, boolean trusted) {
       // An array whose length is not three yields the default message with no fields set;
       // emitIfDue always passes three.
       if (supportedSensors.length != 3) {
           return SensorAvailability.DEFAULT_INSTANCE;
       }
       at.b scrappe = (SensorAvailability.Builder) SensorAvailability.DEFAULT_INSTANCE.s();
       boolean hasAccelerometer = supportedSensors[0];
       if (scrappe.c_3) {
           scrappe.p();
           scrappe.c_3 = false;
       }
       SensorAvailability accData = (SensorAvailability) scrappe.b_4;
       // Presence bits: 1 marks hasAccelerometer (slot 0), 2 hasGyroscope (slot 1), 4
       // hasMagnetometer (slot 2) and 8 trusted; each bit is set alongside its value.
       accData.bitField0 |= 1;
       accData.hasAccelerometer = hasAccelerometer;
       boolean hasGyroscope = supportedSensors[1];
       if (scrappe.c_3) {
           scrappe.p();
           scrappe.c_3 = false;
       }
       SensorAvailability gyrData = (SensorAvailability) scrappe.b_4;
       gyrData.bitField0 |= 2;
       gyrData.hasGyroscope = hasGyroscope;
       boolean hasMagnetometer = supportedSensors[2];
       if (scrappe.c_3) {
           scrappe.p();
           scrappe.c_3 = false;
       }
       SensorAvailability mgnData = (SensorAvailability) scrappe.b_4;
       mgnData.bitField0 |= 4;
       mgnData.hasMagnetometer = hasMagnetometer;
       if (scrappe.c_3) {
           scrappe.p();
           scrappe.c_3 = false;
       }
       SensorAvailability magData = (SensorAvailability) scrappe.b_4;
       magData.bitField0 |= 8;
       magData.trusted = trusted;
       return (SensorAvailability) (at) scrappe.t();
   }

   private final void dispatch(SensorUpdate data) {
      this.callback.onSensorData(data);
      // The callback sees the update before the reset, so each later update is built from reset
      // processor state.
      this.processor.reset();
   }

   /**
    * onSensorData receives fused updates and onSensorEvent receives the throttled availability
    * reports.
    */
   public interface SensorCallback {
      void onSensorData(SensorUpdate update);

      void onSensorEvent(SensorDataEvent event);
   }
}
