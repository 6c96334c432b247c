/*
 * Starts and ends jank measurements for the activity that the lifecycle callbacks report. b
 * records the activity as current and, once enabled, starts a collector measurement for it. a ends
 * that measurement and clears the current activity. Enablement is decided once, on the executor,
 * after construction. Until that check finishes, callbacks only record the activity, and the check
 * then starts a measurement for whatever activity is current. Both callbacks and the enabling step
 * synchronize on the tracker, so they never interleave.
 */
package com.google.android.libraries.navigation.internal.jank;

import android.app.Activity;

import com.google.android.libraries.navigation.internal.eventbus2.bn;
import com.google.android.libraries.navigation.internal.zt.ah;

import java.util.concurrent.Executor;

final class ActivityLifecycleTracker implements com.google.android.libraries.navigation.internal.xl.c,
      com.google.android.libraries.navigation.internal.xl.f_2 {
   private static final com.google.android.libraries.navigation.internal.zx.b LOGGER =
      com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/xu/b");
   /**
    * The activity passed to the latest b call, or null after a; guarded by the tracker's own lock.
    */
   private Activity activity;
   /**
    * Resolved with a() only inside the callbacks and only once enabled, so the collector is not
    * obtained while measuring is off.
    */
   private final com.google.android.libraries.navigation.internal.afr.a<JankMetricsCollector> collectorProvider;
   /**
    * Written once, to true, under the lock; it never goes back to false.
    */
   private boolean enabled = false;

   ActivityLifecycleTracker(
      com.google.android.libraries.navigation.internal.afr.a<JankMetricsCollector> collectorProvider,
      com.google.android.libraries.navigation.internal.agp.a<Boolean> jankEnabledProvider,
      ah<com.google.android.libraries.navigation.internal.agp.a<Boolean>> enabledSignalProvider,
      Executor executor
   ) {
      this.collectorProvider = collectorProvider;
      // Runs off the calling thread, so the constructor returns before the enable decision is
      // made.
      executor.execute(() -> {
         // When enabled by default, an explicit signal can switch it off; otherwise a signal must switch it on.
         if (jankEnabledProvider.a()) {
            if (enabledSignalProvider.a() && !enabledSignalProvider.b().a()) {
               return;
            }
         } else if (!enabledSignalProvider.a() || !enabledSignalProvider.b().a()) {
            return;
         }

         // Taking the same lock as the callbacks ensures an activity set by b just before this
         // point is measured once, not missed.
         synchronized (this) {
            this.enabled = true;
            Activity currentActivity = this.activity;
            if (currentActivity != null) {
               // Reuses b so that an activity reported before enablement gets the same start path
               // as a later one.
               this.b(currentActivity);
            }
         }
      });
   }

   @Override
   public synchronized void a(Activity activity) {
      activity.equals(this.activity);
      if (this.enabled) {
         // endMeasurement returns a future, which is handed to bn.b.
         bn.b(this.collectorProvider.a().endMeasurement(activity));
      }

      // Cleared even while disabled, so a later enablement does not start measuring an activity
      // that has already been ended.
      this.activity = null;
   }

   @Override
   public synchronized void b(Activity activity) {
      this.activity = activity;
      if (this.enabled) {
         this.collectorProvider.a().startMeasurement(activity);
      }
   }
}
