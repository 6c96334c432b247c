/*
 * Builds PlannerFactory instances through the f_2 interface from twelve injected providers. The
 * providers are stored as given at construction, and nothing is read from them until a() is
 * called. Each a() call runs build(), which calls a() on every provider in field order. It passes
 * the twelve values to the private static create overload, which hands them to the PlannerFactory
 * constructor in the same order. The two create overloads share a name and arity and differ only
 * in parameter types: the public one takes providers and returns a SessionFactory, and the private
 * one takes plain values and returns a PlannerFactory.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.va.b;
import com.google.android.libraries.navigation.internal.eventbus.ai;
import com.google.android.libraries.navigation.internal.eventbus.av;
import com.google.android.libraries.navigation.internal.eventbus.n_2;

import java.util.concurrent.Executor;

public final class SessionFactory implements f_2 {
   /**
    * The twelve fields keep the providers unwrapped. Their order matches both create overloads and
    * the PlannerFactory constructor.
    */
   private final a<g_2> configProvider;
   private final a<b> settingsProvider;
   private final a<n_2> sessionProvider;
   private final a<ai> timerProvider;
   /**
    * Two providers share the type a<Plan>, so swapping the primary and secondary arguments in a
    * call still compiles. Only argument position tells them apart.
    */
   private final a<Plan> primaryListenerProvider;
   private final a<Plan> secondaryListenerProvider;
   private final a<com.google.android.libraries.navigation.internal.bp.n_2> stateProvider;
   private final a<Planner> modelProvider;
   private final a<av> dispatcherProvider;
   private final a<com.google.android.libraries.navigation.internal.vl.d> eventBusProvider;
   private final a<com.google.android.libraries.navigation.internal.vl.b> callbackProvider;
   private final a<Executor> executorProvider;

   private SessionFactory(
      a<g_2> configProvider,
      a<b> settingsProvider,
      a<n_2> sessionProvider,
      a<ai> timerProvider,
      a<Plan> primaryListenerProvider,
      a<Plan> secondaryListenerProvider,
      a<com.google.android.libraries.navigation.internal.bp.n_2> stateProvider,
      a<Planner> modelProvider,
      a<av> dispatcherProvider,
      a<com.google.android.libraries.navigation.internal.vl.d> eventBusProvider,
      a<com.google.android.libraries.navigation.internal.vl.b> callbackProvider,
      a<Executor> executorProvider
   ) {
      this.configProvider = configProvider;
      this.settingsProvider = settingsProvider;
      this.sessionProvider = sessionProvider;
      this.timerProvider = timerProvider;
      this.primaryListenerProvider = primaryListenerProvider;
      this.secondaryListenerProvider = secondaryListenerProvider;
      this.stateProvider = stateProvider;
      this.modelProvider = modelProvider;
      this.dispatcherProvider = dispatcherProvider;
      this.eventBusProvider = eventBusProvider;
      this.callbackProvider = callbackProvider;
      this.executorProvider = executorProvider;
   }

   /**
    * Public entry point for wiring. It stores the providers without calling them, so no dependency
    * is created at this stage.
    */
   public static SessionFactory create(
      a<g_2> configProvider,
      a<b> settingsProvider,
      a<n_2> sessionProvider,
      a<ai> timerProvider,
      a<Plan> primaryListenerProvider,
      a<Plan> secondaryListenerProvider,
      a<com.google.android.libraries.navigation.internal.bp.n_2> stateProvider,
      a<Planner> modelProvider,
      a<av> dispatcherProvider,
      a<com.google.android.libraries.navigation.internal.vl.d> eventBusProvider,
      a<com.google.android.libraries.navigation.internal.vl.b> callbackProvider,
      a<Executor> executorProvider
   ) {
      return new SessionFactory(
         configProvider,
         settingsProvider,
         sessionProvider,
         timerProvider,
         primaryListenerProvider,
         secondaryListenerProvider,
         stateProvider,
         modelProvider,
         dispatcherProvider,
         eventBusProvider,
         callbackProvider,
         executorProvider
      );
   }

   /**
    * Runs on every a(). Whether each provider hands back a new or a shared value is up to that
    * provider, so repeated calls can yield PlannerFactory objects that share some dependencies.
    */
   private final PlannerFactory build() {
      return create(
         this.configProvider.a(),
         this.settingsProvider.a(),
         this.sessionProvider.a(),
         this.timerProvider.a(),
         this.primaryListenerProvider.a(),
         this.secondaryListenerProvider.a(),
         this.stateProvider.a(),
         this.modelProvider.a(),
         this.dispatcherProvider.a(),
         this.eventBusProvider.a(),
         this.callbackProvider.a(),
         this.executorProvider.a()
      );
   }

   /**
    * build() reaches this overload because its arguments are unwrapped values. The parameter names
    * here differ from the field names, but position, not name, decides which value lands where.
    */
   private static PlannerFactory create(
      g_2 config,
      b settings,
      n_2 sessionProvider,
      ai timerProvider,
      Plan primaryListener,
      Plan secondaryListener,
      com.google.android.libraries.navigation.internal.bp.n_2 restrictionCheck,
      Planner planModel,
      av trafficRequestFactory,
      com.google.android.libraries.navigation.internal.vl.d directionsStore,
      com.google.android.libraries.navigation.internal.vl.b arrivalStateStore,
      Executor executor
   ) {
      return new PlannerFactory(
         config,
         settings,
         sessionProvider,
         timerProvider,
         primaryListener,
         secondaryListener,
         restrictionCheck,
         planModel,
         trafficRequestFactory,
         directionsStore,
         arrivalStateStore,
         executor
      );
   }

   /**
    * The f_2 interface types this as Object, so callers must cast the result to PlannerFactory.
    */
   @Override
   public final Object a() {
      return build();
   }
}
