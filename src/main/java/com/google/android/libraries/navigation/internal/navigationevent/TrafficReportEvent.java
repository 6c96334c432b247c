/*
 * Traffic report event over a route list, whose absolute expiry is fixed at construction from the
 * report time and the alert's duration. Severity and audio-only status are read from the alert on
 * each call, with defaults for missing values. The event neither interrupts nor persists and is
 * not a reroute.
 */
package com.google.android.libraries.navigation.internal.navigationevent;

import com.google.android.libraries.navigation.internal.navevents2.Timestamp;
import com.google.android.libraries.navigation.internal.route.LatLng2;
import com.google.android.libraries.navigation.internal.route.RouteList;

import java.util.concurrent.TimeUnit;

public class TrafficReportEvent extends BaseNavigationEvent implements RouteHolder {
   public final Timestamp alert;
   public final long reportTime;
   private final RouteList routes;
   private final long expiryTime;

   public TrafficReportEvent(Timestamp alert, RouteList routes, long reportTime) {
      this.alert = alert;
      this.routes = routes;
      this.reportTime = reportTime;
      TimeUnit unit = TimeUnit.SECONDS;
      // alert must be non-null here, and a missing duration uses the default. A report time of
      // 5000 with a 60 second duration gives 5000 + 60000 = 65000.
      Timestamp.Duration duration = alert.duration;
      if (duration == null) {
         duration = Timestamp.Duration.DEFAULT;
      }

      this.expiryTime = reportTime + unit.toMillis(duration.seconds);
   }

   @Override
   public final EventType getType() {
      return EventType.TRAFFIC_REPORT;
   }

   @Override
   public final Timestamp.Severity getSeverity() {
      Timestamp.Severity severity = this.alert.severity;
      Timestamp.Severity result = severity;
      if (severity == null) {
         result = Timestamp.Severity.DEFAULT;
      }

      return result;
   }

   @Override
   public final RouteList getRoutes() {
      return this.routes;
   }

   @Override
   public final LatLng2 getPrimaryDetails() {
      // Returns null when the route list has no details; secondary details are always null.
      return this.routes.hasDetails() ? this.routes.getDetails() : null;
   }

   @Override
   public final LatLng2 getSecondaryDetails() {
      return null;
   }

   @Override
   public final long getExpiryTime() {
      return this.expiryTime;
   }

   @Override
   public final boolean isInterrupting() {
      return false;
   }

   @Override
   public final boolean isPersistent() {
      return false;
   }

   @Override
   public final boolean isAudioOnly() {
      // An unrecognized alert type number maps to ALERT_UNKNOWN, so it counts as not audio-only.
      Timestamp.AlertType alertType = Timestamp.AlertType.forNumber(this.alert.alertType);
      Timestamp.AlertType result = alertType;
      if (alertType == null) {
         result = Timestamp.AlertType.ALERT_UNKNOWN;
      }

      return result == Timestamp.AlertType.AUDIO_ONLY;
   }

   @Override
   public final boolean isReroute() {
      return false;
   }
}
