/*
 * Provider-style factory that builds a new ActivityLifecycleTracker on each a() call. The
 * enabled-signal and executor providers are resolved at that moment. The enable-flag provider is
 * passed through unresolved, and the collector provider is wrapped with afs.c.b rather than
 * resolved. This lets the tracker fetch the collector lazily, only when a measurement actually
 * starts or ends.
 */
package com.google.android.libraries.navigation.internal.jank;

import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.zt.ah;

import java.util.concurrent.Executor;

public final class ActivityLifecycleTrackerFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
   private final a<JankMetricsCollector> collectorProvider;
   private final a<Boolean> enabledProvider;
   private final a<ah<a<Boolean>>> enabledSignalProvider;
   private final a<Executor> executorProvider;

   /**
    * Stores the providers only; nothing is resolved until a() is called.
    */
   private ActivityLifecycleTrackerFactory(
      a<JankMetricsCollector> collectorProvider,
      a<Boolean> enabledProvider,
      a<ah<a<Boolean>>> enabledSignalProvider,
      a<Executor> executorProvider
   ) {
      this.collectorProvider = collectorProvider;
      this.enabledProvider = enabledProvider;
      this.enabledSignalProvider = enabledSignalProvider;
      this.executorProvider = executorProvider;
   }

   /**
    * The collector is not obtained here, so building a tracker never forces creation of the
    * collector.
    */
   private ActivityLifecycleTracker get() {
      return newTracker(
         com.google.android.libraries.navigation.internal.afs.c.b(this.collectorProvider),
         this.enabledProvider,
         this.enabledSignalProvider.a(),
         this.executorProvider.a()
      );
   }

   /**
    * Returns Object as the interface requires; each call yields a distinct tracker.
    */
   @Override
   public final Object a() {
      return get();
   }

   /**
    * Static creator used in place of the private constructor; it does no work beyond storing the
    * four providers.
    */
   public static ActivityLifecycleTrackerFactory create(
      a<JankMetricsCollector> collectorProvider,
      a<Boolean> enabledProvider,
      a<ah<a<Boolean>>> enabledSignalProvider,
      a<Executor> executorProvider
   ) {
      return new ActivityLifecycleTrackerFactory(collectorProvider, enabledProvider, enabledSignalProvider, executorProvider);
   }

   /**
    * Plain constructor call, kept separate from get so the argument order is fixed in one place.
    */
   private static ActivityLifecycleTracker newTracker(
      com.google.android.libraries.navigation.internal.afr.a<JankMetricsCollector> collectorProvider,
      a<Boolean> enabledProvider,
      ah<a<Boolean>> enabledSignalProvider,
      Executor executor
   ) {
      return new ActivityLifecycleTracker(collectorProvider, enabledProvider, enabledSignalProvider, executor);
   }
}
