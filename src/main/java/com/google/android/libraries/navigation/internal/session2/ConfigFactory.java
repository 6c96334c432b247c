/*
 * Creates a new TripEventScheduler on every a() call from a Clock, an EventBus and a PrefStore,
 * each fetched afresh from its injected supplier. Instances come from create because the
 * constructor is private.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.eventbus.TripEventScheduler;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.clock.Clock;

public final class ConfigFactory implements f_2 {
   private final a<Clock> settingsProvider;
   private final a<EventBus> mapProvider;
   private final a<PrefStore> odProvider;

   private ConfigFactory(a<Clock> settingsProvider, a<EventBus> mapProvider, a<PrefStore> odProvider) {
      this.settingsProvider = settingsProvider;
      this.mapProvider = mapProvider;
      this.odProvider = odProvider;
   }

   public static ConfigFactory create(a<Clock> settingsProvider, a<EventBus> mapProvider, a<PrefStore> odProvider) {
      return new ConfigFactory(settingsProvider, mapProvider, odProvider);
   }

   /**
    * Field names do not follow their types: settingsProvider supplies the Clock, mapProvider the
    * EventBus and odProvider the PrefStore, matching the scheduler's argument order.
    */
   private final TripEventScheduler provide() {
      Clock clock = this.settingsProvider.a();
      EventBus eventBus = this.mapProvider.a();
      PrefStore prefStore = this.odProvider.a();
      return new TripEventScheduler(clock, eventBus, prefStore);
   }

   @Override
   public final Object a() {
      return this.provide();
   }
}
