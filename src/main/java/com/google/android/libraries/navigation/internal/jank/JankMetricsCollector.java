/*
 * Measures frame timing while activities are on screen and reports the totals when a measurement
 * ends. a() registers the frame-metrics registrar and the activity tracker with the lifecycle
 * registry, and the tracker then drives startMeasurement and endMeasurement. Starting a
 * measurement adds a fresh FrameCounts to activeMeasurements, and adding the first one enables the
 * registrar, which attaches a listener to the current window. That listener adds every frame to
 * each active FrameCounts. Ending a measurement removes its entry, disables the registrar once the
 * map is empty, writes trace counters, may record an event, and passes a built metric proto to the
 * sampler. activeMeasurements, locked on itself, is the state shared by the listener thread and
 * the callers.
 */
package com.google.android.libraries.navigation.internal.jank;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Trace;
import android.util.ArrayMap;
import android.view.FrameMetrics;
import android.view.Window;

import com.google.android.libraries.navigation.internal.aax.aw;
import com.google.android.libraries.navigation.internal.aax.bb;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.appstate.w;
import com.google.android.libraries.navigation.internal.eventbus2.bc;
import com.google.android.libraries.navigation.internal.eventbus2.j_2;
import com.google.android.libraries.navigation.internal.metrics3.i_2;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zt.bt;
import com.google.android.libraries.navigation.internal.zt.bw;
import com.google.android.libraries.navigation.internal.zt.cb;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

final class JankMetricsCollector extends ChallengeRule2 implements j_2, com.google.android.libraries.navigation.internal.xr.m_2 {
   public static final com.google.android.libraries.navigation.internal.zx.b LOGGER =
      com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/xu/g");
   private final Application application;
   private final com.google.android.libraries.navigation.internal.xl.k_2 lifecycleRegistry;
   /**
    * At most 25 entries, enforced in startTracking; the same map object is the lock for every read
    * and write, including in the listener.
    */
   private final ArrayMap<MeasurementKey, FrameCounts> activeMeasurements = new ArrayMap<>();
   private final ActivityLifecycleTracker activityLifecycleTracker;
   private final com.google.android.libraries.navigation.internal.agp.a<Boolean> jankEnabledProvider;
   private final com.google.android.libraries.navigation.internal.xs.b eventRecorder;
   private final bt<String> eventNameProvider;
   private final com.google.android.libraries.navigation.internal.agp.a<JankProtos.JankConfig> configProvider;
   private final i_2 jankSampler;
   private final FrameMetricsRegistrar frameMetricsRegistrar;
   private final com.google.android.libraries.navigation.internal.agp.a<FrameCounts> metricsProvider;

   JankMetricsCollector(com.google.android.libraries.navigation.internal.xr.k_2 reporterFactory, Context context,
                       com.google.android.libraries.navigation.internal.xl.k_2 lifecycleRegistry,
                       com.google.android.libraries.navigation.internal.afr.a<DashboardViewModel> jankConfigurationsProvider,
                       ActivityLifecycleTracker activityLifecycleTracker,
                       com.google.android.libraries.navigation.internal.agp.a<FrameCounts> metricsProvider,
                       com.google.android.libraries.navigation.internal.agp.a<w.m_2> samplingConfigProvider,
                       Executor executor, com.google.android.libraries.navigation.internal.agp.a<Boolean> jankEnabledProvider,
                       com.google.android.libraries.navigation.internal.xs.b eventRecorder,
                       com.google.android.libraries.navigation.internal.agp.a<JankProtos.JankConfig> configProvider) {
      // Rejects SDK levels below 24, where window frame-metrics listeners are not available.
      ak.b(Build.VERSION.SDK_INT >= 24);
      this.jankSampler = reporterFactory.a(executor, jankConfigurationsProvider, samplingConfigProvider);
      // The context must be the Application itself; any other Context makes this cast throw
      // ClassCastException.
      this.application = (Application)context;
      this.lifecycleRegistry = lifecycleRegistry;
      this.metricsProvider = metricsProvider;
      this.activityLifecycleTracker = activityLifecycleTracker;
      this.jankEnabledProvider = jankEnabledProvider;
      this.eventRecorder = eventRecorder;
      // The template's %PACKAGE_NAME% is replaced with the app's package; for example,
      // "jank_%PACKAGE_NAME%" in package com.example.app becomes "jank_com.example.app".
      this.eventNameProvider = bw.a(() -> configProvider.a().eventNameTemplate.replace("%PACKAGE_NAME%", this.application.getPackageName()));
      this.configProvider = configProvider;
      // The listener gets the same map instance, so it sees measurements as they are added and
      // removed.
      this.frameMetricsRegistrar = new FrameMetricsRegistrar(new FrameMetricsListener(this.application, this.activeMeasurements));
   }

   @Override
   public final void a() {
      // Subscribes both objects to activity lifecycle callbacks; until this runs, no measurement
      // starts.
      this.lifecycleRegistry.a(this.frameMetricsRegistrar);
      this.lifecycleRegistry.a(this.activityLifecycleTracker);
   }

   @Override
   public final void b(Activity activity) {
      synchronized (this.activeMeasurements) {
         this.activeMeasurements.clear();
         this.frameMetricsRegistrar.disable();
      }
   }

   final bb<Void> endMeasurement(Activity activity) {
      // Rebuilds the key from the activity's class, so it matches the key stored by
      // startMeasurement for any instance of that class. platformData is null for activity
      // measurements.
      return this.stopTracking(MeasurementKey.forActivity(activity), null);
   }

   final void startMeasurement(Activity activity) {
      this.startTracking(MeasurementKey.forActivity(activity));
   }

   private final void startTracking(MeasurementKey measurementKey) {
      // When the sampler declines, nothing is stored, and a later stop finds no counts and returns
      // early.
      if (this.jankSampler.a()) {
         synchronized (this.activeMeasurements) {
            // Ignores a duplicate key so that counts already collected are not reset, and ignores
            // new keys once 25 are active.
            if (this.activeMeasurements.containsKey(measurementKey) || this.activeMeasurements.size() >= 25) {
               return;
            }

            this.activeMeasurements.put(measurementKey, this.metricsProvider.a());
            // Only the first active measurement turns the listener on and opens the trace section.
            // Later ones join the frames already flowing, and the 352691800 cookie is the same one
            // endAsyncSection uses.
            if (this.activeMeasurements.size() == 1) {
               this.frameMetricsRegistrar.enable();
               if (Build.VERSION.SDK_INT >= 29 && Trace.isEnabled()) {
                  Trace.beginAsyncSection(measurementKey.getMeasurementName(), 352691800);
               }
            }
         }
      }
   }

   private final bb<Void> stopTracking(MeasurementKey measurementKey, com.google.android.libraries.navigation.internal.ago.e_2.a platformData) {
      // If the sampler's a_5.b() is false, this returns at once and leaves any stored counts in
      // the map.
      if (!this.jankSampler.a_5.b()) {
         return (bb<Void>) aw.a;
      } else {
         FrameCounts counters;
         synchronized (this.activeMeasurements) {
            counters = this.activeMeasurements.remove(measurementKey);
            // The listener stays attached only while at least one measurement is open.
            if (this.activeMeasurements.isEmpty()) {
               this.frameMetricsRegistrar.disable();
            }
         }

         // Null means this key was never started or was already ended, so nothing is reported.
         if (counters == null) {
            return (bb<Void>) aw.a;
         } else {
            // Trace counters are written, and the trace section is closed, even when the counts
            // are later dropped for having no successes.
            this.reportCounters(measurementKey.getMeasurementName(), counters);
            // A measurement with zero successCount produces neither the event nor the metric.
            if (counters.successCount == 0) {
               return (bb<Void>) aw.a;
            } else {
               this.maybeRecordJank(counters);
               // The proto is built in two steps: the counts' proto is copied into a builder that
               // also gets the refresh rate, and the result is nested inside an outer metric.
               at.b metricBuilder = (w.o_2.a) w.o_2.w_2.s();
               // Copy the counters' proto into a builder to add the display refresh rate.
               at jankProto = counters.toProto();
               at.b jankBuilder = (w.g_2.a) jankProto.a(at.g_2.e, null);
               jankBuilder.a(jankProto);
               int refreshRate = RefreshRateUtil.getRefreshRate2(this.application);
               // Before each direct write into a builder's b_4 message, the c_3 flag is checked,
               // p() is called and the flag is cleared; the same steps repeat for metricBuilder.
               if (jankBuilder.c_3) {
                  jankBuilder.p();
                  jankBuilder.c_3 = false;
               }
               w.g_2 jankMetric = (w.g_2) jankBuilder.b_4;
               // Sets the presence bit that goes with field k before storing the rate.
               jankMetric.a |= 0x100;
               jankMetric.k = refreshRate;
               if (metricBuilder.c_3) {
                  metricBuilder.p();
                  metricBuilder.c_3 = false;
               }
               w.o_2 metric = (w.o_2) metricBuilder.b_4;
               w.g_2 builtJankMetric = (w.g_2) jankBuilder.t();
               builtJankMetric.getClass();
               metric.l = builtJankMetric;
               // Presence bit that goes with the nested field l.
               metric.a |= 0x800;
               w.o_2 builtMetric = (w.o_2) metricBuilder.t();
               // Sends the metric, platformData, the "Activity" label for activity keys, the
               // measurement name, and whether a bc name exists; the sampler's returned future is
               // the result of endMeasurement.
               return this.jankSampler.a(
                  com.google.android.libraries.navigation.internal.xr.e_2.f()
                     .a(builtMetric)
                     .a(platformData)
                     .b(measurementKey.isActivity() ? "Activity" : null)
                     .a(measurementKey.getMeasurementName())
                     .a(measurementKey.getNoPiiEventName() != null)
                     .a()
               );
            }
         }
      }
   }

   /**
    * Records the event only when enabled, when durationMillis is at most 9000, and when totalCount
    * is nonzero; a 12000 ms measurement records nothing.
    */
   private final void maybeRecordJank(FrameCounts counts) {
      if (this.jankEnabledProvider.a()) {
         if (counts.durationMillis <= TimeUnit.SECONDS.toMillis(9L)) {
            if (counts.totalCount != 0) {
               this.eventRecorder.a(this.eventNameProvider.a());
            }
         }
      }
   }

   /**
    * Only on SDK 29 and above with tracing on; otherwise nothing is written and the async section
    * opened in startTracking is not closed here.
    */
   private final void reportCounters(String sectionName, FrameCounts counts) {
      if (Build.VERSION.SDK_INT >= 29) {
         if (Trace.isEnabled()) {
            // value is not reset between entries, so an entry whose type hits the default branch
            // repeats the previous entry's value, or -1 for the first entry.
            int value = -1;

            for (JankProtos.JankConfig.CounterEntry entry : this.configProvider.a().countersList) {
               JankProtos.JankConfig.CounterType type = JankProtos.JankConfig.CounterType.forNumber(entry.type);
               if (type == null) {
                  type = JankProtos.JankConfig.CounterType.COUNTER_UNKNOWN;
               }

               // Branches on the enum ordinal, not its proto number, so the case numbers follow
               // the enum's declaration order.
               switch (type.ordinal()) {
                  case 0: {
                     String counterName = entry.counterName;
                     // Skips setCounter for this entry entirely.
                     continue;
                  }
                  case 1:
                     value = 0;
                     break;
                  case 2:
                     value = counts.totalCount;
                     break;
                  case 3:
                     value = counts.successCount;
                     break;
                  case 4:
                     value = counts.errorCount;
                     break;
                  case 5:
                     value = counts.skippedCount;
                     break;
                  case 6:
                     value = counts.retryCount;
                     break;
                  case 7:
                     value = counts.durationMillis;
                     break;
                  default:
                     break;
               }

               Trace.setCounter(entry.counterName, value);
            }

            // Closes the section by name and the same cookie used in startTracking.
            Trace.endAsyncSection(sectionName, 352691800);
         }
      }
   }

   /**
    * Invoked on the registrar's handler thread for each frame of the window it is attached to.
    */
   private static final class FrameMetricsListener implements Window.OnFrameMetricsAvailableListener {
      private final bt<Integer> refreshRateProvider;
      private final ArrayMap<MeasurementKey, FrameCounts> measurements;

      FrameMetricsListener(Context context, ArrayMap<MeasurementKey, FrameCounts> measurements) {
         // The frame interval is fetched lazily through bw.a, the first time a frame arrives.
         this.refreshRateProvider = bw.a(() -> RefreshRateUtil.getFrameIntervalMs(context));
         this.measurements = measurements;
      }

      @Override
      public final void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dropCount) {
         // Metric 9 is FIRST_DRAW_FRAME; the first frame is not counted.
         if (frameMetrics.getMetric(9) != 1L) {
            // Metric 8 is TOTAL_DURATION in nanoseconds.
            int durationMs = (int)(frameMetrics.getMetric(8) / 1000000L);
            // For example, a 25,000,000 ns frame gives durationMs 25, which is compared with a 17
            // ms interval at 60 Hz inside record.
            int frameIntervalMs = this.refreshRateProvider.a().intValue();
            ArrayMap<MeasurementKey, FrameCounts> measurementsLock = this.measurements;
            // Locks the shared map so that start and stop calls on other threads cannot change it
            // during iteration.
            synchronized (measurementsLock) {
               int size = this.measurements.size();

               for (int index = 0; index < size; index++) {
                  // Every open measurement receives the same frame, so overlapping measurements
                  // each count it.
                  this.measurements.valueAt(index).record(durationMs, frameIntervalMs, dropCount);
               }
            }
         }
      }
   }

   /**
    * Keys compare by measurement name and activity flag, not by identity, so two instances of the
    * same activity class share a key.
    */
   public abstract static class MeasurementKey {
      static MeasurementKey forActivity(Activity activity) {
         return new ActivityMeasurementKey(null, bc.a(activity.getClass()), true);
      }

      final String getMeasurementName() {
         bc noPiiName = this.getNoPiiEventName();
         // If there is no bc name, cb.a is applied to the raw name.
         return noPiiName != null ? noPiiName.toString() : cb.a(this.getRawEventName());
      }

      abstract String getRawEventName();

      abstract bc getNoPiiEventName();

      @Override
      public final boolean equals(Object obj) {
         if (!(obj instanceof MeasurementKey)) {
            return false;
         } else {
            MeasurementKey other = (MeasurementKey)obj;
            return this.getMeasurementName().equals(other.getMeasurementName()) && this.isActivity() == other.isActivity();
         }
      }

      @Override
      public final int hashCode() {
         // Hashes the same two values that equals compares, which keeps ArrayMap lookups
         // consistent.
         return Objects.hash(this.getMeasurementName(), this.isActivity());
      }

      abstract boolean isActivity();
   }

   /**
    * Attaches the listener only while two conditions hold together: the collector has enabled it,
    * and an activity is current. The two callbacks and enable/disable each fix up the attachment
    * when one of the conditions changes.
    */
   private static class FrameMetricsRegistrar implements com.google.android.libraries.navigation.internal.xl.c,
         com.google.android.libraries.navigation.internal.xl.f_2 {
      private final Window.OnFrameMetricsAvailableListener listener;
      private Activity activity;
      private HandlerThread handlerThread;
      private Handler handler;
      /**
       * True between enable and disable, regardless of whether an activity is present.
       */
      private boolean registered;

      FrameMetricsRegistrar(Window.OnFrameMetricsAvailableListener listener) {
         this.listener = listener;
      }

      /**
       * A single "Primes-Jank" thread is started the first time it is needed and reused for every
       * later attachment; frames are delivered on it, not on the UI thread.
       */
      private final Handler getHandler() {
         if (this.handler == null) {
            this.handlerThread = new HandlerThread("Primes-Jank");
            this.handlerThread.start();
            this.handler = new Handler(this.handlerThread.getLooper());
         }

         return this.handler;
      }

      private final void registerListener() {
         if (this.activity != null) {
            this.activity.getWindow().addOnFrameMetricsAvailableListener(this.listener, this.getHandler());
         }
      }

      /**
       * disable calls this even when the listener was never attached, which is why removal
       * failures are caught.
       */
      private void unregisterListener() {
         if (this.activity != null) {
            try {
               this.activity.getWindow().removeOnFrameMetricsAvailableListener(this.listener);
            } catch (RuntimeException ignored) {
               // The listener was not registered on this window.
            }
         }
      }

      @Override
      public void a(Activity activity) {
         synchronized (this) {
            if (this.registered) {
               this.unregisterListener();
            }

            this.activity = null;
         }
      }

      @Override
      public final void b(Activity activity) {
         synchronized (this) {
            this.activity = activity;
            if (this.registered) {
               this.registerListener();
            }
         }
      }

      /**
       * Without a current activity, attachment waits until b supplies one.
       */
      void enable() {
         synchronized (this) {
            this.registered = true;
            if (this.activity != null) {
               this.registerListener();
            }
         }
      }

      /**
       * Always attempts removal, since the listener may or may not be attached at this point.
       */
      final void disable() {
         synchronized (this) {
            this.registered = false;
            this.unregisterListener();
         }
      }
   }
}
