/*
 * Incident-report event that is interrupting and persistent, with type REPORT_INCIDENT. It
 * inherits the base behavior of never expiring (Long.MAX_VALUE), of not being audio-only, and of
 * the handled flag set through markHandled.
 */
package com.google.android.libraries.navigation.internal.navigationevent;

import com.google.android.libraries.navigation.internal.location4.GmmLocation;
import com.google.android.libraries.navigation.internal.report.ReportContext;
import com.google.android.libraries.navigation.internal.routes.DistanceSpec;

public final class ReportIncidentEvent extends BaseNavigationEvent {
   public ReportIncidentEvent(GmmLocation location, boolean flag, DistanceSpec distance, ReportContext context) {
   }

   @Override
   public final EventType getType() {
      return EventType.REPORT_INCIDENT;
   }

   @Override
   public final boolean isInterrupting() {
      return true;
   }

   @Override
   public final boolean isPersistent() {
      return true;
   }
}
