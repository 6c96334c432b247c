/*
 * Provider-style factory that builds a new CpuProfilingService on each a() call from seven
 * providers. Four are resolved at call time: the xr.k_2 value, the context, the scheduler and the
 * analytics object. The configuration provider is wrapped with afs.c.b, and the timer and listener
 * providers are passed through as providers. Those three values are therefore obtained by the
 * service itself whenever it calls them, not when the factory runs.
 */
package com.google.android.libraries.navigation.internal.jankfactory;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aax.bf;
import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.appstate.w;
import com.google.android.libraries.navigation.internal.agp.a;

public final class JankMetricsCollectorFactory implements f_2 {
   private final a<com.google.android.libraries.navigation.internal.xr.k_2> jankConfigProvider;
   private final a<Context> contextProvider;
   private final a<bf> schedulerProvider;
   private final a<CpuProfilingConfiguration> configurationsProvider;
   private final a<w.m_2> timerProvider;
   private final a<com.google.android.libraries.navigation.internal.tj.a> analyticsProvider;
   private final a<CpuProfilingListener> listenerProvider;

   /**
    * Stores the providers only; the constructor resolves none of them.
    */
   private JankMetricsCollectorFactory(
      a<com.google.android.libraries.navigation.internal.xr.k_2> jankConfigProvider,
      a<Context> contextProvider,
      a<bf> schedulerProvider,
      a<CpuProfilingConfiguration> configurationsProvider,
      a<w.m_2> timerProvider,
      a<com.google.android.libraries.navigation.internal.tj.a> analyticsProvider,
      a<CpuProfilingListener> listenerProvider
   ) {
      this.jankConfigProvider = jankConfigProvider;
      this.contextProvider = contextProvider;
      this.schedulerProvider = schedulerProvider;
      this.configurationsProvider = configurationsProvider;
      this.timerProvider = timerProvider;
      this.analyticsProvider = analyticsProvider;
      this.listenerProvider = listenerProvider;
   }

   /**
    * Each call resolves the four eager providers again, so every service built gets whatever those
    * providers return at that moment.
    */
   private CpuProfilingService get() {
      return newJankMetricsCollector(
         this.jankConfigProvider.a(),
         this.contextProvider.a(),
         this.schedulerProvider.a(),
         com.google.android.libraries.navigation.internal.afs.c.b(this.configurationsProvider),
         this.timerProvider,
         this.analyticsProvider.a(),
         this.listenerProvider
      );
   }

   /**
    * Returns Object as the interface requires; callers cast to CpuProfilingService.
    */
   @Override
   public final Object a() {
      return get();
   }

   /**
    * Static creator used in place of the private constructor; the argument order must match the
    * constructor's.
    */
   public static JankMetricsCollectorFactory create(
      a<com.google.android.libraries.navigation.internal.xr.k_2> jankConfigProvider,
      a<Context> contextProvider,
      a<bf> schedulerProvider,
      a<CpuProfilingConfiguration> configurationsProvider,
      a<w.m_2> timerProvider,
      a<com.google.android.libraries.navigation.internal.tj.a> analyticsProvider,
      a<CpuProfilingListener> listenerProvider
   ) {
      return new JankMetricsCollectorFactory(
         jankConfigProvider, contextProvider, schedulerProvider, configurationsProvider, timerProvider, analyticsProvider, listenerProvider
      );
   }

   /**
    * Plain constructor call that keeps the mapping from factory inputs to the service
    * constructor's parameters in one place.
    */
   private static CpuProfilingService newJankMetricsCollector(
      com.google.android.libraries.navigation.internal.xr.k_2 jankConfigProvider,
      Context context,
      bf scheduler,
      com.google.android.libraries.navigation.internal.afr.a<CpuProfilingConfiguration> configurationsProvider,
      a<w.m_2> timerProvider,
      com.google.android.libraries.navigation.internal.tj.a analytics,
      a<CpuProfilingListener> listener
   ) {
      return new CpuProfilingService(jankConfigProvider, context, scheduler, configurationsProvider, timerProvider, analytics, listener);
   }
}
