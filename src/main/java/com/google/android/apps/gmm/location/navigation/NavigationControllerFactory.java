/*
 * Builds NavEventHandler instances from sixteen injected providers plus an options and a callback
 * value supplied on each call. The constructor stores each provider after rejecting nulls. create
 * then asks each provider for its current value, checks every value and argument for null, and
 * passes all but the guidance value to the NavEventHandler constructor. A null anywhere raises a
 * NullPointerException whose message carries a 1-based argument index. That index numbers the
 * constructor's parameters in one scheme and create's fetched values in another.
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

public final class NavigationControllerFactory {
   /**
    * Kept as provider handles and resolved through a() on every call to create, so each value is
    * fetched when a handler is created, not when this factory is built.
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
   private final com.google.android.libraries.navigation.internal.agp.a<ad> guidanceProvider;
   private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.od.f_2> storeProvider;
   private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mz.a> stateProvider;
   private final com.google.android.libraries.navigation.internal.agp.a<d> resourcesProvider;
   private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.dy.e_2> preferencesProvider;

   public NavigationControllerFactory(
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
      // Indices 1 to 16 follow the constructor's parameter order; a null mapProvider, the tenth
      // parameter, throws with "Argument index: 10".
      this.contextProvider = checkNotNull(contextProvider, 1);
      this.settingsProvider = checkNotNull(settingsProvider, 2);
      this.timeSourceProvider = checkNotNull(timeSourceProvider, 3);
      this.locationProvider = checkNotNull(locationProvider, 4);
      this.eventBusProvider = checkNotNull(eventBusProvider, 5);
      this.scheduleProvider = checkNotNull(scheduleProvider, 6);
      this.sensorProvider = checkNotNull(sensorProvider, 7);
      this.clientProvider = checkNotNull(clientProvider, 8);
      this.trackerProvider = checkNotNull(trackerProvider, 9);
      this.mapProvider = checkNotNull(mapProvider, 10);
      this.routeProvider = checkNotNull(routeProvider, 11);
      this.guidanceProvider = checkNotNull(guidanceProvider, 12);
      this.storeProvider = checkNotNull(storeProvider, 13);
      this.stateProvider = checkNotNull(stateProvider, 14);
      this.resourcesProvider = checkNotNull(resourcesProvider, 15);
      this.preferencesProvider = checkNotNull(preferencesProvider, 16);
   }

   /**
    * Returns its argument unchanged, so checks can be written inline inside assignments. On null
    * it throws a NullPointerException with the given index in the message, and it does no other
    * validation.
    */
   private static <T> T checkNotNull(T reference, int index) {
      if (reference == null) {
         throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
      }
      return reference;
   }

   /**
    * Creates one handler per call. Values are checked in fetch order with indices 1 to 18, which
    * differ from the constructor's: context is 1, options 2, callback 3, then the provider values
    * from settings (4) to preferences (18).
    */
   public final NavEventHandler create(NavEventHandler.Options options, NavEventHandler.Callback callback) {
      // The context provider runs before options and callback are checked, so a null callback
      // gives "Argument index: 3" only after contextProvider.a() has already been called, and
      // before any later provider is asked.
      Context context = checkNotNull(this.contextProvider.a(), 1);
      NavEventHandler.Options checkedOptions = checkNotNull(options, 2);
      NavEventHandler.Callback checkedCallback = checkNotNull(callback, 3);
      // Each provider's a() is called once per create, in this exact order; a provider that
      // returns null stops the sequence, and the providers after it are never called.
      com.google.android.libraries.navigation.internal.ne.e_2 settings = checkNotNull(this.settingsProvider.a(), 4);
      ab timeSource = checkNotNull(this.timeSourceProvider.a(), 5);
      com.google.android.libraries.navigation.internal.pe.f_2 location = checkNotNull(this.locationProvider.a(), 6);
      com.google.android.libraries.navigation.internal.mo.g_2 eventBus = checkNotNull(this.eventBusProvider.a(), 7);
      com.google.android.libraries.navigation.internal.tj.a schedule = checkNotNull(this.scheduleProvider.a(), 8);
      am sensor = checkNotNull(this.sensorProvider.a(), 9);
      bf client = checkNotNull(this.clientProvider.a(), 10);
      c tracker = checkNotNull(this.trackerProvider.a(), 11);
      com.google.android.libraries.navigation.internal.pv.m_2 map = checkNotNull(this.mapProvider.a(), 12);
      aa route = checkNotNull(this.routeProvider.a(), 13);
      // The guidance value is only checked, it is not handed to the handler.
      checkNotNull(this.guidanceProvider.a(), 14);
      com.google.android.libraries.navigation.internal.od.f_2 store = checkNotNull(this.storeProvider.a(), 15);
      com.google.android.libraries.navigation.internal.mz.a state = checkNotNull(this.stateProvider.a(), 16);
      d resources = checkNotNull(this.resourcesProvider.a(), 17);
      com.google.android.libraries.navigation.internal.dy.e_2 preferences = checkNotNull(this.preferencesProvider.a(), 18);
      // Seventeen arguments: the two per-call values plus fifteen provider values, with the
      // guidance value left out. Their order must match NavEventHandler's constructor.
      return new NavEventHandler(
         context,
         checkedOptions,
         checkedCallback,
         settings,
         timeSource,
         location,
         eventBus,
         schedule,
         sensor,
         client,
         tracker,
         map,
         route,
         store,
         state,
         resources,
         preferences
      );
   }
}
