/*
 * Starts and stops GPS updates so that a speed tracker can report speeds. a() registers a listener
 * with the platform LocationManager, then starts speedTracker, and b() removes the listener and
 * stops the tracker. The listener ignores every callback. The tracker is built with
 * GpsSpeedCallback, which wraps each reported speed in a SpeedEvent for eventBus. a() hands
 * eventBus an hs.d event holding true once the steps before it return, or false if any step in its
 * try block throws.
 */
package com.google.android.libraries.navigation.internal.ec;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;

import com.google.android.libraries.navigation.internal.location.f_2;
import com.google.android.libraries.navigation.internal.location3.aa;
import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.metrics2.r;
import com.google.android.libraries.navigation.internal.metrics2.x;

import java.util.concurrent.TimeUnit;

/**
 * Requests GPS location updates while started and posts a {@link SpeedEvent} for every speed
 * reported by the GPS status monitor.
 */
public class GpsLocationProvider implements f_2 {

  private static final com.google.android.libraries.navigation.internal.zx.b logger =
      com.google.android.libraries.navigation.internal.zx.b.a(
          "com/google/android/libraries/navigation/internal/ec/b");
  /**
   * Passed as the minimum time between updates, alongside a minimum distance of 0, so distance
   * never filters out an update.
   */
  private static final long minUpdateIntervalMs = TimeUnit.SECONDS.toMillis(1);

  public final g_2 eventBus;

  private final LocationManager locationManager;

  /**
   * Both a() and b() use this same instance, and the platform only removes a request when it is
   * given the listener that was registered.
   */
  private final LocationListener listener = new NoOpLocationListener();
  private final aa speedTracker;

  GpsLocationProvider(
      Context context, com.google.android.libraries.navigation.internal.tj.a tracker, g_2 eventBus) {
    this.locationManager = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
    this.eventBus = eventBus;
    // GpsSpeedCallback is an inner class, so every speed it receives goes to this instance's
    // eventBus.
    this.speedTracker = new aa(new GpsSpeedCallback(), locationManager, tracker, false);
  }

  @Override
  public void a() {
    try {
      // Static read; the value itself is not used.
      x.f_2 requestTag = r.q;
      locationManager.requestLocationUpdates(
          LocationManager.GPS_PROVIDER, minUpdateIntervalMs, 0, listener);
      speedTracker.a();
      // Sent only after both the request and speedTracker.a() have returned without throwing.
      eventBus.a(new com.google.android.libraries.navigation.internal.hs.d(true));
    } catch (Exception e) {
      // A SecurityException from requestLocationUpdates when location permission is missing lands
      // here too, and is reported as false instead of being thrown to the caller.
      eventBus.a(new com.google.android.libraries.navigation.internal.hs.d(false));
    }
  }

  @Override
  public void b() {
    // Errors are ignored here.
    try {
      // Static read; the value itself is not used.
      x.f_2 removeTag = r.r;
      // Both calls share one try block, so if removeUpdates throws, speedTracker.b() is skipped.
      locationManager.removeUpdates(listener);
      speedTracker.b();
    } catch (Exception e) {}
  }

  /** Called whenever GPS speed changes. */
  private final class GpsSpeedCallback implements aa.b {
    @Override
    public final void a(int unused_visibleSats, float speedMps, boolean unused_hasFix) {
      eventBus.a(new SpeedEvent(speedMps));
    }
  }
}
