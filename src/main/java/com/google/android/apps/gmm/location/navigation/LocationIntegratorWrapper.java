/*
 * Adapts a native location integrator to LocationNavigator. handleEvent stores route lists as
 * odometer and sends them to the integrator as path protos. deliver forwards observations to the
 * integrator on the location dispatcher thread. getState asks the integrator for a serialized
 * NavigationUpdate at a timestamp, parses it, builds a GmmLocation against the stored routes and
 * records metrics. Most calls do nothing when the integrator is null or not initialized. stop
 * clears the stored routes before it stops the integrator.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.core.ah;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bi;
import com.google.android.libraries.navigation.internal.config.ConfigParameters;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.location4.GmmLocation;
import com.google.android.libraries.navigation.internal.location.NavigationState;
import com.google.android.libraries.navigation.internal.add.NavigationUpdate;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.observation.ObservationBase;
import com.google.android.libraries.navigation.internal.route.LatLng2;
import com.google.android.libraries.navigation.internal.route.RouteList;
import com.google.android.libraries.navigation.internal.routing2.IntegratorOptions;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.transit.TravelMode;
import com.google.android.libraries.navigation.internal.util.Logs;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zx.b;

public class LocationIntegratorWrapper implements LocationNavigator {

  private static final b logger = b.a(
      "com/google/android/apps/gmm/location/navigation/bb");
  private final SessionRecorder sink;
  private final Clock eventSource;
  private final LocationIntegratorJni.Integrator integrator;

  LocationIntegratorWrapper(
      Clock clock, SessionRecorder sessionRecorder, LocationIntegratorJni.Integrator locationIntegratorJni) {
    this.eventSource = clock;
    this.sink = sessionRecorder;
    this.integrator = locationIntegratorJni;
  }

  public LocationIntegratorWrapper(Clock clock, SessionRecorder sessionRecorder,
      ConfigParameters parameters, byte[] bytes) {
    // Uses the default IntegratorOptions when the config has none. It passes the serialized
    // options, the config's integrator setting and the given bytes to a new native integrator.
    this(clock, sessionRecorder,
        new LocationIntegratorJni.Integrator((parameters.values.integratorOptions == null
            ? IntegratorOptions.DEFAULT_INSTANCE
            : parameters.values.integratorOptions).o(), true,
            parameters.values.integratorSetting, false, bytes));
  }

  /**
   * Holds the routes last sent to setRoutes. getState builds locations and zeroes confidences
   * against these routes, so they must stay in step with the integrator.
   */
  private RouteList odometer = RouteList.EMPTY;

  @Override
  public void handleEvent(RouteList odometer) {
    if (integrator == null) {
      return;
    }
    this.odometer = odometer;
    integrator.setRoutes(NavigationProtoUtils.buildPathProto(odometer, false).o());
  }

  @Override
  public void deliver(ObservationBase observation) {
    ExecutorType.LOCATION_DISPATCHER.checkThread(true);
    // Observations are dropped while the integrator is missing or not yet initialized.
    if (!(integrator == null || !integrator.isInitialized())) {
      observation.accept(integrator);
    }
  }

  @Override
  public final void reset() {}

  @Override
  public final void stop() {
    odometer = RouteList.EMPTY;
    if (integrator == null) {
      return;
    }
    integrator.stop();
  }

  @Override
  public final long getTimeMillis() {
    ExecutorType.LOCATION_DISPATCHER.checkThread(true);
    if (!(integrator == null || !integrator.isInitialized())) {
      return integrator.getTimeMillis();
    }
    // Zero means that no integrator time is available.
    return 0;
  }

  @Override
  public void setState(long locationTimestamp, NavigationState navigationState) {}

  @Override
  public GmmLocation getState(long locationTimestamp) {
    ak.a(integrator);
    byte[] encodedProtoMsg = integrator.computeResult(locationTimestamp);
    NavigationUpdate navigationUpdate;
    try {
      ah defaultRegistry = ah.b();
      navigationUpdate = (NavigationUpdate) at.a(
          NavigationUpdate.DEFAULT_INSTANCE, encodedProtoMsg, defaultRegistry);
    } catch (bi e) {
      Logs.logFormatted(logger, "Failed to parse LocationIntegratorResultProto %s", e);
      // A parse failure returns null and skips metric recording.
      return null;
    }
    GmmLocation location =
        NavigationProtoUtils.buildLocationUpdate(this.eventSource, navigationUpdate, odometer,
            locationTimestamp);
    // For an off-route result, each non-transit route that already has a confidence entry gets
    // that confidence set to 0. As a result, no non-transit route keeps a nonzero confidence.
    if (location != null && !location.isOnRoute()) {
      GmmLocation.Builder updated = location.toBuilder();

      for (LatLng2 point : this.odometer) {
        if (point.travelMode != TravelMode.TRANSIT && location.hasOnRouteConfidenceAt(point.id)) {
          updated.putOnRouteConfidence(point.id, 0.0D);
        }
      }

      location = updated.build();
    }

    // Metrics are recorded for every update that parses, even when buildLocationUpdate returns
    // null.
    NavigationProtoUtils.recordMetrics(sink, navigationUpdate.metrics);
    return location;
  }
}
