/*
 * Turns each received speed event into a scaled sample, publishes every sample to the output, and
 * forwards one to the listener once roughly a second has passed since the last forward. Location
 * updates supply the calibration: each one that follows a speed event, with both speeds above 10,
 * adds to decayed sums whose ratio becomes the scaling factor. Forwarding also waits for a nonzero
 * speed, which must be seen again after each change of the enabled flag.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.vehicle2.i_2;
import com.google.android.libraries.navigation.internal.observation.c;
import com.google.android.libraries.navigation.internal.observation.d;
import com.google.android.libraries.navigation.internal.observations.h_2;
import com.google.android.libraries.navigation.internal.location3.j_2;
import com.google.android.libraries.navigation.internal.features.p;
import com.google.android.libraries.navigation.internal.location4.g_2;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.clock.a;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zx.b;

// Dispatches speed updates based on received speed events, at most about once per second.
public class SpeedTrackingDispatcher {
  private final a clock;
  private d listener;

  private final com.google.android.libraries.navigation.internal.mo.g_2 output;
  private long lastUpdateTime;
  private boolean suspended = false;
  private float currentSpeed = Float.NaN;

  // The following track the average ratio between location speed and the received speed, which is
  // used to dynamically adjust the received speed to be comparable to the location speed.
  private float speedWeightedSum, speedSquareSum;
  private int speedSampleCount;
  private long lastDispatchTime;
  private long lastSpeedTime;
  /**
   * Set by each speed event and cleared by each location update, so a received speed pairs with at
   * most one location speed.
   */
  private boolean hasSpeedSample = false;
  private boolean hasFix = false;
  private boolean lastEnabled;

  static {
    b.a("com/google/android/apps/gmm/location/navigation/bl");
  }

  public SpeedTrackingDispatcher(a clock,
      com.google.android.libraries.navigation.internal.mo.g_2 eventBus) {
    this.clock = ak.a(clock);
    output = eventBus;
  }

  private final void dispatchLocation(j_2 reading) {
    aq.LOCATION_DISPATCHER.a(true);
    // Without a listener or a fix, lastDispatchTime stays unchanged, so the next event is checked
    // against the same threshold.
    if (listener == null || !hasFix) return;
    lastDispatchTime = reading.a;
    listener.a(new h_2(reading.a, reading.b, reading.c));
  }

  public void onSpeedUpdate(i_2 speed) {
    // While suspended, events are dropped before any timing or calibration state changes.
    if (suspended) return;

    long now = clock.d();
    long dt = now - lastUpdateTime;
    lastUpdateTime = now;
    currentSpeed = speed.a;
    if (currentSpeed != 0) {
      hasFix = true;
    }
    hasSpeedSample = true;

    // Until twenty calibration samples are collected, don't adjust the speed.
    j_2 scaledSample;
    if (speedSampleCount < 20) {
      scaledSample = new j_2(lastUpdateTime, currentSpeed,
          (float) c.a);
    } else {
      // Scale the speed by the observed ratio, clamped to 0.8..1.2.
      float factor = com.google.android.libraries.navigation.internal.aau.d.a(
          speedWeightedSum / speedSquareSum, 0.8f, 1.2f);
      // The factor is the least-squares ratio of received-times-location speed over received speed
      // squared. If received speeds run 10% high, it is about 1/1.1 ≈ 0.91, which scales 22 m/s
      // back to 20.
      scaledSample = new j_2(lastUpdateTime, currentSpeed * factor,
          factor * (float) c.c);
    }
    output.a(scaledSample);
    // Worked through with dt 200 ms: if the last dispatch and the last location update are 500 ms
    // apart, period is 800 and dispatch needs now past lastDispatchTime + 700. If they are within
    // 200 ms, period is 1000 and the threshold is lastDispatchTime + 900.
    long period = Math.abs(lastDispatchTime - lastSpeedTime) > dt ? 1000 - dt : 1000;
    boolean shouldDispatch = now > (lastDispatchTime + period - dt / 2);
    if (shouldDispatch) dispatchLocation(scaledSample);
  }

  public final void onEnabledChanged(com.google.android.libraries.navigation.internal.bp.j_2 config) {
    boolean enabled = config.a;
    // lastEnabled starts false, so a first call with false changes nothing.
    if (enabled != lastEnabled) {
      // Require a new fix after the source state changes.
      hasFix = false;
      lastEnabled = enabled;
    }
  }

  public final void setListener(d listener) {
    aq.LOCATION_DISPATCHER.a(true);
    this.listener = listener;
  }

  public final void onSuspendChanged(p flags) {
    suspended = flags.a;
  }

  public final void onLocationChanged(g_2 location) {
    aq.LOCATION_DISPATCHER.a(true);
    lastSpeedTime = clock.d();

    if (hasSpeedSample && location.hasSpeed() && location.getSpeed() > 10 && currentSpeed > 10) {
      speedSampleCount++;
      // Each sum decays by 0.99 before adding, so older pairs fade while speedSampleCount still
      // counts every pair toward the 20 needed.
      speedSquareSum = speedSquareSum * 0.99f + currentSpeed * currentSpeed;
      speedWeightedSum = speedWeightedSum * 0.99f + currentSpeed * location.getSpeed();
    }
    hasSpeedSample = false;
  }
}
