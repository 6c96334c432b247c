package com.brarilio.driverapp.services.dash;

import com.brarilio.driverapp.core.telemetry.LocationUpdateTelemetry;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.MotionTracker;
import com.brarilio.driverapp.dispatch.TelemetrySender;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.NotificationHelper;

/**
 * Each method writes one DashService field, chosen by its argument type: experimentHelper,
 * locationTracker, locationUpdateTelemetry, motionTracker, notificationHelper or telemetrySender.
 * The fields must stay visible to this package. Writes are unsynchronised, so make them before the
 * service reads the fields. A repeated call keeps the last value.
 */
public final class DashServiceInjector {
  /**
   * Injects the specified dependency into the specified service component.
   *
   * @param service The service class to inject dependencies into.
   * @param experimentHelper The experiment helper to inject into the specified service node.
   */
  public static void injectMotionCallback(
      DashService service, DasherExperimentHelper experimentHelper) {
    service.experimentHelper = experimentHelper;
  }

  /**
   * Injects the specified dependency into the specified service component.
   *
   * @param service The service class to inject dependencies into.
   * @param locationTracker The location tracker to inject into the specified service node.
   */
  public static void injectStateListener(DashService service, LocationTracker locationTracker) {
    service.locationTracker = locationTracker;
  }

  /**
   * Takes telemetry, not a tracker; the LocationTracker goes through injectStateListener.
   */
  public static void injectLocationTracker(
      DashService service, LocationUpdateTelemetry locationUpdateTelemetry) {
    service.locationUpdateTelemetry = locationUpdateTelemetry;
  }

  /**
   * Injects the specified dependency into the specified service component.
   *
   * @param service The service class to inject dependencies into.
   * @param motionTracker The motion tracker to inject into the specified service node.
   */
  public static void injectNotificationHelper(DashService service, MotionTracker motionTracker) {
    service.motionTracker = motionTracker;
  }

  /**
   * Injects the specified dependency into the specified service component.
   *
   * @param service The service class to inject dependencies into.
   * @param notificationHelper The notification helper to inject into the specified service node.
   */
  public static void injectPreferences(
          DashService service, NotificationHelper notificationHelper) {
    service.notificationHelper = notificationHelper;
  }

  /**
   * Injects the specified dependency into the specified service component.
   *
   * @param service The service class to inject dependencies into.
   * @param telemetrySender The telemetry sender to inject into the specified service node.
   */
  public static void injectAnalytics(DashService service, TelemetrySender telemetrySender) {
    service.telemetrySender = telemetrySender;
  }
}
