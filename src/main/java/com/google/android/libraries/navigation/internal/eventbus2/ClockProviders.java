/*
 * Static helpers for the two clock factories: selectClock hands a supplier a new
 * SystemClockSource, and wrapClock wraps a Clock in ElapsedClock.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import com.google.android.libraries.navigation.internal.systemclock.SystemClockSource;
import com.google.android.libraries.navigation.internal.clock.Clock;

public class ClockProviders {
   static Clock selectClock(com.google.android.libraries.navigation.internal.zt.ah<Clock> supplier) {
      return supplier.a(new SystemClockSource());
   }

   static com.google.android.libraries.navigation.internal.zt.bz wrapClock(Clock clock) {
      return new ElapsedClock(clock);
   }
}
