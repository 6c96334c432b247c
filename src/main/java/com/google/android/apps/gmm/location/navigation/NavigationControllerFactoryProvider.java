/*
 * Supplies NavigationControllerFactory objects through the no-argument a() method it implements.
 * The static create method stores sixteen provider handles. Each call to a() goes through
 * buildController and newController to construct a new NavigationControllerFactory from those same
 * handles. No provider is resolved here: the handles are passed on unchanged, and the factory's
 * constructor is where null handles are rejected. The provided values are fetched only later, when
 * the factory's create builds a handler.
 */
package com.google.android.apps.gmm.location.navigation;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aax.bf;
import com.google.android.libraries.navigation.internal.routecache.ab;
import com.google.android.libraries.navigation.internal.oa.aa;
import com.google.android.libraries.navigation.internal.oa.ad;
import com.google.android.libraries.navigation.internal.executor.am;
import com.google.android.libraries.navigation.internal.qj.c;
import com.google.android.libraries.navigation.internal.qr.d;

public final class NavigationControllerFactoryProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
   /**
    * The same sixteen handles, in the same order, that NavigationControllerFactory takes. They are
    * held as handles rather than resolved values, so nothing is fetched until a factory's create
    * runs.
    */
   private final com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider;
   private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ne.e_2> settingsProvider;
   private final com.google.android.libraries.navigation.internal.agp.a<ab> timeSourceProvider;
   private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pe.f_2> locationProvider;
   private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mo.g_2> eventBusProvider;
   private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> scheduleProvider;
   private final com.google.android.libraries.navigation.internal.agp.a<am> sensorProvider;
   private final com.google.android.libraries.navigation.internal.agp.a<bf> clientProvider;
   private final com.google.android.libraries.navigation.internal.agp.a<c> trackerProvider;
   private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pv.m_2> mapProvider;
   private final com.google.android.libraries.navigation.internal.agp.a<aa> routeProvider;
   /**
    * Stored and passed on like the other handles, although the factory only null-checks the value
    * it yields.
    */
   private final com.google.android.libraries.navigation.internal.agp.a<ad> guidanceProvider;
   private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.od.f_2> storeProvider;
   private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mz.a> stateProvider;
   private final com.google.android.libraries.navigation.internal.agp.a<d> resourcesProvider;
   private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.dy.e_2> preferencesProvider;

   /**
    * Private, so instances come only from create. Each argument is copied without checking, so a
    * null handle is accepted here and fails with a NullPointerException only when a() builds a
    * factory.
    */
   private NavigationControllerFactoryProvider(
      com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ne.e_2> settingsProvider,
      com.google.android.libraries.navigation.internal.agp.a<ab> timeSourceProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pe.f_2> locationProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mo.g_2> eventBusProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> scheduleProvider,
      com.google.android.libraries.navigation.internal.agp.a<am> sensorProvider,
      com.google.android.libraries.navigation.internal.agp.a<bf> clientProvider,
      com.google.android.libraries.navigation.internal.agp.a<c> trackerProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pv.m_2> mapProvider,
      com.google.android.libraries.navigation.internal.agp.a<aa> routeProvider,
      com.google.android.libraries.navigation.internal.agp.a<ad> guidanceProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.od.f_2> storeProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mz.a> stateProvider,
      com.google.android.libraries.navigation.internal.agp.a<d> resourcesProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.dy.e_2> preferencesProvider
   ) {
      this.contextProvider = contextProvider;
      this.settingsProvider = settingsProvider;
      this.timeSourceProvider = timeSourceProvider;
      this.locationProvider = locationProvider;
      this.eventBusProvider = eventBusProvider;
      this.scheduleProvider = scheduleProvider;
      this.sensorProvider = sensorProvider;
      this.clientProvider = clientProvider;
      this.trackerProvider = trackerProvider;
      this.mapProvider = mapProvider;
      this.routeProvider = routeProvider;
      this.guidanceProvider = guidanceProvider;
      this.storeProvider = storeProvider;
      this.stateProvider = stateProvider;
      this.resourcesProvider = resourcesProvider;
      this.preferencesProvider = preferencesProvider;
   }

   /**
    * Static entry point that wraps the sixteen handles without resolving or validating any of
    * them; no provider's a() is called here.
    */
   public static NavigationControllerFactoryProvider create(
      com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ne.e_2> settingsProvider,
      com.google.android.libraries.navigation.internal.agp.a<ab> timeSourceProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pe.f_2> locationProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mo.g_2> eventBusProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> scheduleProvider,
      com.google.android.libraries.navigation.internal.agp.a<am> sensorProvider,
      com.google.android.libraries.navigation.internal.agp.a<bf> clientProvider,
      com.google.android.libraries.navigation.internal.agp.a<c> trackerProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pv.m_2> mapProvider,
      com.google.android.libraries.navigation.internal.agp.a<aa> routeProvider,
      com.google.android.libraries.navigation.internal.agp.a<ad> guidanceProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.od.f_2> storeProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mz.a> stateProvider,
      com.google.android.libraries.navigation.internal.agp.a<d> resourcesProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.dy.e_2> preferencesProvider
   ) {
      return new NavigationControllerFactoryProvider(contextProvider, settingsProvider, timeSourceProvider, locationProvider, eventBusProvider, scheduleProvider, sensorProvider, clientProvider, trackerProvider, mapProvider, routeProvider, guidanceProvider, storeProvider, stateProvider, resourcesProvider, preferencesProvider);
   }

   /**
    * Builds a new factory each time it runs. No instance is cached, so two calls to a() return two
    * distinct factories that share the same provider handles.
    */
   private final NavigationControllerFactory buildController() {
      return newController(
         this.contextProvider,
         this.settingsProvider,
         this.timeSourceProvider,
         this.locationProvider,
         this.eventBusProvider,
         this.scheduleProvider,
         this.sensorProvider,
         this.clientProvider,
         this.trackerProvider,
         this.mapProvider,
         this.routeProvider,
         this.guidanceProvider,
         this.storeProvider,
         this.stateProvider,
         this.resourcesProvider,
         this.preferencesProvider
      );
   }

   /**
    * Takes the handles explicitly and forwards them by position to NavigationControllerFactory's
    * constructor. Each handle has a distinct type argument, so passing two of them in swapped
    * order fails to compile instead of silently mixing up inputs.
    */
   private static NavigationControllerFactory newController(
      com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ne.e_2> settingsProvider,
      com.google.android.libraries.navigation.internal.agp.a<ab> timeSourceProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pe.f_2> locationProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mo.g_2> eventBusProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> scheduleProvider,
      com.google.android.libraries.navigation.internal.agp.a<am> sensorProvider,
      com.google.android.libraries.navigation.internal.agp.a<bf> clientProvider,
      com.google.android.libraries.navigation.internal.agp.a<c> trackerProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pv.m_2> mapProvider,
      com.google.android.libraries.navigation.internal.agp.a<aa> routeProvider,
      com.google.android.libraries.navigation.internal.agp.a<ad> guidanceProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.od.f_2> storeProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mz.a> stateProvider,
      com.google.android.libraries.navigation.internal.agp.a<d> resourcesProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.dy.e_2> preferencesProvider
   ) {
      // A null handle makes this constructor throw a NullPointerException with the handle's
      // 1-based position, for example "Argument index: 12" for guidanceProvider.
      return new NavigationControllerFactory(contextProvider, settingsProvider, timeSourceProvider, locationProvider, eventBusProvider, scheduleProvider, sensorProvider, clientProvider, trackerProvider, mapProvider, routeProvider, guidanceProvider, storeProvider, stateProvider, resourcesProvider, preferencesProvider);
   }

   /**
    * Implements the interface's a() by returning a newly built factory. The declared return type
    * is Object, so a caller needs a cast to use the result as a NavigationControllerFactory.
    */
   @Override
   public final Object a() {
      return this.buildController();
   }
}
