/*
 * Produces an ElapsedClock on each a() call by fetching a Clock from its provider, wrapping it
 * through ClockProviders.wrapClock and passing the wrapper through afs.j_2.b.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import com.google.android.libraries.navigation.internal.clock.Clock;

public final class ClockProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
   private final com.google.android.libraries.navigation.internal.agp.a<Clock> clockProvider;

   private ClockProvider(com.google.android.libraries.navigation.internal.agp.a<Clock> clockProvider) {
      this.clockProvider = clockProvider;
   }

   public static ClockProvider create(com.google.android.libraries.navigation.internal.agp.a<Clock> clockProvider) {
      return new ClockProvider(clockProvider);
   }

   /**
    * Each call builds a new ElapsedClock around whatever Clock the provider yields at that moment.
    */
   private final com.google.android.libraries.navigation.internal.zt.bz provideClock() {
      return bindClock(this.clockProvider.a());
   }

   private static com.google.android.libraries.navigation.internal.zt.bz bindClock(Clock clock) {
      return com.google.android.libraries.navigation.internal.afs.j_2.b(ClockProviders.wrapClock(clock));
   }

   @Override
   public final Object a() {
      return this.provideClock();
   }
}
