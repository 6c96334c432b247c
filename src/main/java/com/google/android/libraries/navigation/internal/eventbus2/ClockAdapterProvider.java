/*
 * Produces a Clock on each a() call: it takes the Clock supplier from its provider, passes it to
 * ClockProviders.selectClock, which hands the supplier a new SystemClockSource, and returns the
 * result after passing it through afs.j_2.b.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import com.google.android.libraries.navigation.internal.clock.Clock;

public final class ClockAdapterProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
   private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.zt.ah<Clock>> clockSupplierProvider;

   private ClockAdapterProvider(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.zt.ah<Clock>> clockSupplierProvider) {
      this.clockSupplierProvider = clockSupplierProvider;
   }

   public static ClockAdapterProvider create(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.zt.ah<Clock>> clockSupplierProvider) {
      return new ClockAdapterProvider(clockSupplierProvider);
   }

   /**
    * Nothing is cached: each call repeats the supplier lookup and creates a new SystemClockSource.
    */
   private final Clock getClock() {
      return unwrapClock(this.clockSupplierProvider.a());
   }

   private static Clock unwrapClock(com.google.android.libraries.navigation.internal.zt.ah<Clock> clockSupplier) {
      return com.google.android.libraries.navigation.internal.afs.j_2.b(ClockProviders.selectClock(clockSupplier));
   }

   /**
    * Returns the Clock typed as Object, so callers must cast it back.
    */
   @Override
   public final Object a() {
      return this.getClock();
   }
}
