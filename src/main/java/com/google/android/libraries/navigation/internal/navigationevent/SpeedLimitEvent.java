/*
 * Persistent, non-interrupting speed limit moderation event that expires a fixed 6000 after its
 * start time.
 */
package com.google.android.libraries.navigation.internal.navigationevent;

import com.google.android.apps.gmm.map.api.model.LatLngPoint;
import com.google.android.libraries.navigation.internal.routes.DistanceSpec;

public final class SpeedLimitEvent extends BaseNavigationEvent {
   private final long startTime;

   public SpeedLimitEvent(DistanceSpec distance, LatLngPoint point, long startTime) {
      this.startTime = startTime;
   }

   @Override
   public final EventType getType() {
      return EventType.SPEED_LIMIT_MODERATION;
   }

   @Override
   public final long getExpiryTime() {
      // A start time of 10000 gives an expiry of 16000, computed by plain long addition.
      return this.startTime + 6000L;
   }

   @Override
   public final boolean isInterrupting() {
      return false;
   }

   @Override
   public final boolean isPersistent() {
      return true;
   }
}
