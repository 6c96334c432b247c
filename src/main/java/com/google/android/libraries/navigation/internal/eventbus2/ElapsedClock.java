/*
 * Adapts a Clock so that each a() call returns the wrapped clock's current elapsedRealtimeNanos
 * value.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import com.google.android.libraries.navigation.internal.clock.Clock;

final class ElapsedClock extends com.google.android.libraries.navigation.internal.zt.bz {
   private final Clock clock;

   ElapsedClock(Clock clock) {
      this.clock = clock;
   }

   @Override
   public final long a() {
      return this.clock.elapsedRealtimeNanos();
   }
}
