package com.google.android.libraries.navigation.internal.ec;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.util.Log;

import com.google.android.libraries.navigation.internal.location.l_2;
import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.metrics2.r;
import com.google.android.libraries.navigation.internal.metrics2.x;

import java.util.concurrent.TimeUnit;

/**
 * Requests network locations while started and the last reported speed is at most 30, and posts
 * a {@link WifiLocationEvent} for every Wi-Fi based location it receives.
 */
public class NetworkLocationProvider implements l_2 {

  private static final com.google.android.libraries.navigation.internal.zx.b logger =
      com.google.android.libraries.navigation.internal.zx.b.a(
          "com/google/android/libraries/navigation/internal/ec/d");
  /**
   * Minimum 1000 ms between network updates, with 0 as the minimum distance.
   */
  private static final long minUpdateIntervalMs = TimeUnit.SECONDS.toMillis(1);

  public final com.google.android.libraries.navigation.internal.tj.a timeSource;
  public final g_2 eventBus;

  private final NetworkStartHandler startHandler;
  private final NetworkSpeedGate speedHandler;
  /**
   * True when the last SpeedEvent was at most 30. It starts false, so nothing is requested until
   * such a speed arrives.
   */
  public boolean isSlow;

  /**
   * Set by the first start event after a(), and cleared by b().
   */
  public boolean isStarted;
  /**
   * Mirrors whether wifiListener is registered, so updateListening never requests twice or removes
   * without a request.
   */
  private boolean updatesRequested = false;

  // We use the platform LocationManager.
  private final LocationManager locationManager;
  /**
   * One instance, so removeUpdates cancels exactly the registration made below.
   */
  private final LocationListener wifiListener = new WifiLocationListener(this);

  NetworkLocationProvider(
      Context context,
      com.google.android.libraries.navigation.internal.tj.a timeSource,
      g_2 eventBus) {
    this.startHandler = new NetworkStartHandler();
    this.speedHandler = new NetworkSpeedGate();
    this.isSlow = false;
    this.isStarted = false;

    this.locationManager = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
    this.timeSource = timeSource;
    this.eventBus = eventBus;
  }

  /**
   * Attempts to start or stop receiving location updates, depending on the current state. Note that
   * this can be called redundantly (in other words, it is fine to call it and then call it again
   * immediately) and may not do anything depending on the current state).
   */
  private void updateListening() {
    // Updates run only while both started and slow. Example: started, then speed 12 requests them;
    // a later speed of 45 removes them.
    if (isStarted && isSlow) {
      if (!updatesRequested) {
        try {
          // Static read; the value itself is not used.
          x.f_2 requestTag = r.q;
          locationManager.requestLocationUpdates(
              LocationManager.NETWORK_PROVIDER, minUpdateIntervalMs, 0, wifiListener);
          // Set only after the request returns. On an exception it stays false, and the next call
          // that reaches here tries again.
          updatesRequested = true;
        } catch (Exception e) {
          Log.w("NetworkLocationProvider", "Requesting network location updates failed", e);
        }
      }
    } else if (updatesRequested) {
      try {
        // Static read; the value itself is not used.
        x.f_2 removeTag = r.r;
        locationManager.removeUpdates(wifiListener);
        // Cleared only if removal succeeds. Otherwise a later call tries to remove again.
        updatesRequested = false;
      } catch (Exception e) {
      }
    }
  }

  @Override
  public final void a() {
    // isStarted and isSlow change only through these handlers' events.
    SpeedStartSubscriber.register(eventBus, startHandler);
    NetworkSpeedSubscriber.register(eventBus, speedHandler);
  }

  @Override
  public final void b() {
    // Flags are reset after unsubscribing, and updateListening then removes any active request.
    eventBus.d(startHandler);
    eventBus.d(speedHandler);
    isStarted = false;
    isSlow = false;
    updateListening();
  }

  /** Marks the provider as started on the first start event. */
  final class NetworkStartHandler {
    /**
     * Repeated start events are ignored once started.
     */
    public final void onStart() {
      if (isStarted) {
        return;
      }
      isStarted = true;
      if (isSlow) {
        updateListening();
      }
    }
  }

  /** Sets isSlow from the speed of each {@link SpeedEvent}, using a threshold of 30. */
  final class NetworkSpeedGate {
    public final void onSpeedChanged(SpeedEvent event) {
      final float speed = event.speed;
      // Acts only on crossings, and 30.0 itself counts as slow: 30 sets slow, 30.5 clears it.
      // Repeated speeds on the same side do nothing.
      if (speed <= 30.0 && !isSlow) {
        isSlow = true;
        updateListening();
      }
      if (speed > 30.0 && isSlow) {
        isSlow = false;
        updateListening();
      }
    }
  }
}
