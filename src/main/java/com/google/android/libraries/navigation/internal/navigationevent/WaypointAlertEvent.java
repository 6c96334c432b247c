/*
 * Event for an alert about a waypoint, holding the closure info passed in. Whether it interrupts
 * depends on the reason number that info carries. It is never persistent and keeps the base
 * defaults of no expiry and not audio-only.
 */
package com.google.android.libraries.navigation.internal.navigationevent;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.navevents2.PlaceStatus.ClosureInfo;
import com.google.android.libraries.navigation.internal.navevents2.PlaceStatus.ClosureInfo.ClosureReason;

import java.util.TimeZone;

public final class WaypointAlertEvent extends BaseNavigationEvent {
   private final ClosureInfo waypointAlert;

   public WaypointAlertEvent(ClosureInfo waypointAlert, long time, TimeZone timeZone) {
      // Checked through Checks.checkNotNull because isInterrupting reads this value's sequence on
      // every call.
      this.waypointAlert = Checks.checkNotNull(waypointAlert);
   }

   @Override
   public final EventType getType() {
      return EventType.WAYPOINT_ALERT;
   }

   // Interrupts for every alert type except out-of-range and low battery on arrival.
   @Override
   public final boolean isInterrupting() {
      ClosureReason reason = ClosureReason.forNumber(this.waypointAlert.sequence);
      ClosureReason resolved = reason;
      // A number with no known reason resolves to UNKNOWN_TYPE, which is neither excluded reason,
      // so such alerts interrupt.
      if (reason == null) {
         resolved = ClosureReason.UNKNOWN_TYPE;
      }

      if (resolved != ClosureReason.POI_OUT_OF_RANGE) {
         reason = ClosureReason.forNumber(this.waypointAlert.sequence);
         resolved = reason;
         if (reason == null) {
            resolved = ClosureReason.UNKNOWN_TYPE;
         }

         if (resolved != ClosureReason.POI_LOW_BATTERY_ON_ARRIVAL) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final boolean isPersistent() {
      return false;
   }
}
