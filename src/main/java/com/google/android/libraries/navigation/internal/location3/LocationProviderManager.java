package com.google.android.libraries.navigation.internal.location3;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.apps.gmm.location.navigation.NavigationLocationUtil;
import com.google.android.apps.gmm.location.navigation.ProviderState;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.metrics2.LocationAttributionMetrics;
import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions.CounterMetric;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.zt.ae;
import com.google.android.libraries.navigation.internal.zx.b;

import java.util.List;

/**
 * Used to manage location providers requests and acquire the current location from the user.
 * Location updates received from these providers are posted to the provided {@link EventBus}.
 */
public class LocationProviderManager implements QuoteActionDialog {
  public static final b logger = b.a("com/google/android/libraries/navigation/internal/ej/a");

  /** Represents a single location provider, with common code to turn on and off location updates. */
  class ProviderListener implements LocationListener {
    /**
     * Passed unchanged to LocationManager; the manager creates one listener each for "gps",
     * "network" and "passive".
     */
    private final String provider;
    private final ProviderState providerState;
    /**
     * Ensures the callback hears this provider's start result at most once, even when
     * requestUpdates runs again on later mode changes.
     */
    private boolean notified;
    private boolean updatesActive;
    private Location lastLocation;

    ProviderListener(String provider, ProviderState providerState) {
      this.provider = provider;
      this.providerState = providerState;
    }

    /** Issues a request to start location updates from this provider. */
    void requestUpdates() {
      // Repeated requests do nothing while updates are active, so applyProviders can run on every
      // mode change without registering this listener twice.
      if (updatesActive) {
        return;
      }

      // A provider the device lacks is reported as not started instead of being requested.
      List<String> providers = locationManager.getAllProviders();

      if (providers != null && providers.contains(provider)) {
        try {
          // Asks for updates at most every 900 ms with no minimum distance, delivered on the
          // looper's thread. applyProviders sets looper before any listener calls this.
          locationManager.requestLocationUpdates(provider, 900, 0.0f, this, looper);
          updatesActive = true;
          // Metric lookup; the value is not used.
          CounterMetric startMetric = LocationAttributionMetrics.start;
        } catch (SecurityException e) {
          // Location permission is missing; ignore the request.
          updatesActive = false;
        }

        // If a SecurityException left updatesActive false, the callback gets false here and a
        // later retry reports nothing more.
        if (!notified) {
          NavigationLocationUtil.applyLocationWithFlag(callback, providerState, updatesActive);
          notified = true;
        }
      } else {
        // Provider not available on this device.
        updatesActive = false;
        if (!notified) {
          NavigationLocationUtil.applyLocationWithFlag(callback, providerState, false);
          notified = true;
        }
      }
    }

    /** Issues a request to stop location updates from this provider. */
    void stopUpdates() {
      if (updatesActive) {
        try {
          locationManager.removeUpdates(this);
          // Metric lookup; the value is not used.
          CounterMetric stopMetric = LocationAttributionMetrics.stop;
        } catch (SecurityException e) {
          // Location permission is missing; nothing to remove.
        }
      }
      // Cleared even when removeUpdates throws, so the next requestUpdates registers again.
      updatesActive = false;
    }

    @Override
    public void onLocationChanged(Location location) {
      if (location != null) {
        // getElapsedRealtimeNanos needs API 17; below that every non-null update is posted.
        if (lastLocation != null && Build.VERSION.SDK_INT >= 17) {
          // The time since the last reported location.
          long timeInterval = (location.getElapsedRealtimeNanos() - lastLocation
              .getElapsedRealtimeNanos()) / 1000000;

          // Drop updates that arrive less than 800 ms after the previous one.
          if (timeInterval < 800) {
            // Example: fixes 650,000,000 ns apart give 650 ms, so the newer one is dropped.
            // lastLocation is left as is, so the next fix is measured from the last posted one.
            return;
          }
        }

        eventBus.a(LocationUpdate.fromLocation(location));
        // Only posted locations are kept, which is what the 800 ms gap is measured against.
        lastLocation = location;
      }
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public String toString() {
      return ae.a(this)
          .a("provider", provider)
          .a("updatesActive", updatesActive)
          .toString();
    }
  }

  /** Monitors and forwards GPS satellite status changes from GPS hardware to another consumer. */
  private final class SatelliteForwarder implements GpsStatusMonitor.SatelliteListener {

    SatelliteForwarder() {}

    @Override
    public final void onSatelliteUpdate(int numUsedInFix, float maxSnr, boolean maybeDR) {
      // maxSnr is not carried on the event; only the count and the dead-reckoning flag reach the
      // bus.
      eventBus.a(new SatelliteStatusEvent(numUsedInFix, maybeDR));
    }
  }

  public final EventBus eventBus;
  public final LocationManager locationManager;
  private final GpsStatusMonitor gpsStatusMonitor;

  // State of our listeners.
  private boolean started = false;  // True if we should be actively listening.
  /**
   * Used until requestLocation or setMode supplies a mode.
   */
  private ProviderMode preferredProviders = ProviderMode.GPS_AND_NETWORK;
  private final ProviderListener gpsListener =
      new ProviderListener("gps", ProviderState.GPS_STARTED);
  private final ProviderListener networkListener =
      new ProviderListener("network", ProviderState.NETWORK_STARTED);
  private final ProviderListener passiveListener =
      new ProviderListener("passive", ProviderState.PASSIVE_STARTED);

  // Looper used for location updates; created on first use if null.
  public Looper looper = null;

  public SessionRecorder callback;

  public LocationProviderManager(EventBus eventBus, LocationManager locationManager, Clock clock) {
    this.eventBus = eventBus;
    this.locationManager = locationManager;
    this.gpsStatusMonitor = new GpsStatusMonitor(
        new SatelliteForwarder(),
        locationManager,
        clock,
        /*nmeaEnabled=*/ false);
  }

  @Override
  public void requestLocation(ProviderMode mode, SessionRecorder callback) {
    this.callback = callback;
    // Metric lookup; the value is not used.
    CounterMetric requestMetric = LocationAttributionMetrics.requestLocation;
    // While started, the mode argument is ignored and only the callback is replaced; use setMode
    // to change providers.
    if (started) {
      return;
    }
    this.preferredProviders = mode;
    applyProviders();
    started = true;
  }

  @Override
  public final boolean isAvailable() {
    return true;
  }

  @Override
  public final void setMode(ProviderMode mode) {
    // Applies providers only while started, so stop() can tear down what it registers. Before
    // requestLocation it only stores the mode.
    preferredProviders = mode;
    if (started) {
      applyProviders();
    }
  }

  /** Applies the current set of desired providers, affecting the correct {@link ProviderListener}s.
   *  Also registers a {@link GpsStatusMonitor}. */
  private void applyProviders() {
    ExecutorType.LOCATION_SENSORS.setEnabled(true);
    if (looper == null) {
      // new Handler() binds to the current thread's looper, so the first applyProviders must run
      // on a Looper thread; location updates are then delivered there.
      looper = new Handler().getLooper();
    }
    // register() does nothing when already registered, so this is harmless on repeated mode
    // changes.
    gpsStatusMonitor.register();  // Register with the GPS hardware for satellite updates.
    // In each mode, the wanted providers are requested before the others are stopped.
    switch (preferredProviders) {
      case PASSIVE_ONLY:
        passiveListener.requestUpdates();
        gpsListener.stopUpdates();
        networkListener.stopUpdates();
        break;
      case GPS_ONLY:
        gpsListener.requestUpdates();
        networkListener.stopUpdates();
        passiveListener.stopUpdates();
        break;
      case GPS_AND_NETWORK:
        gpsListener.requestUpdates();
        networkListener.requestUpdates();
        passiveListener.stopUpdates();
        break;
    }
  }

  @Override
  public void stop() {
    // Metric lookup; the value is not used.
    CounterMetric stopMetric = LocationAttributionMetrics.stopLocation;
    // This runs before the started check, so it also happens on a stop that returns early.
    ExecutorType.LOCATION_SENSORS.setEnabled(true);
    if (!started) {
      return;
    }
    // We unconditionally stop every provider every time we are asked to stop, just in case.
    passiveListener.stopUpdates();
    gpsListener.stopUpdates();
    networkListener.stopUpdates();
    gpsStatusMonitor.unregister();  // Stop receiving updates from the GPS hardware.
    started = false;
  }

  @Override
  public String toString() {
    return ae.a(this)
        .a("isStarted", started)
        .a("preferredProviders", preferredProviders)
        .a("gps", gpsListener.toString())
        .a("network", networkListener.toString())
        .a("passive", passiveListener.toString())
        .toString();
  }
}
