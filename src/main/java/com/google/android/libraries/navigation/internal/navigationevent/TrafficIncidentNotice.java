/*
 * Audio-only notice of a traffic incident that interrupts but does not persist. It reports
 * TRAFFIC_INCIDENT, the same type as a non-moderatable TrafficIncidentEvent, and never expires.
 */
package com.google.android.libraries.navigation.internal.navigationevent;

import com.google.android.libraries.navigation.internal.incidents2.Incident;

public final class TrafficIncidentNotice extends BaseNavigationEvent {
   public final Incident incident;

   public TrafficIncidentNotice(Incident incident) {
      this.incident = incident;
   }

   @Override
   public final EventType getType() {
      return EventType.TRAFFIC_INCIDENT;
   }

   @Override
   public final boolean isInterrupting() {
      return true;
   }

   @Override
   public final boolean isPersistent() {
      return false;
   }

   @Override
   public final boolean isAudioOnly() {
      return true;
   }
}
