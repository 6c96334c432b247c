/*
 * Builds a MapProviderController from six providers. get() resolves the experiment helper,
 * preference store, DeviceFilterManager, Scheduler, InAppNavTelemetry and RemoteConfigHelper in
 * that order and passes them to provide(), which constructs a new controller on each call. The
 * constructor and create() only store the providers, so no dependency is resolved until get()
 * runs.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.core.telemetry.InAppNavTelemetry;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.PreferenceStore;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MapProviderControllerFactory implements Provider<MapProviderController> {
   /**
    * Supplies the first controller argument; each later field fills the next position in
    * declaration order, and get() must keep that order because provide() matches its arguments by
    * position.
    */
   private final Provider<DasherExperimentHelper> cacheProvider;
   private final Provider<PreferenceStore> sourceProvider;
   private final Provider<DeviceFilterManager> repoProvider;
   private final Provider<Scheduler> schedulerProvider;
   private final Provider<InAppNavTelemetry> dispatcherProvider;
   private final Provider<RemoteConfigHelper> configProvider;

   public MapProviderControllerFactory(
      Provider<DasherExperimentHelper> cacheProvider,
      Provider<PreferenceStore> sourceProvider,
      Provider<DeviceFilterManager> repoProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<InAppNavTelemetry> dispatcherProvider,
      Provider<RemoteConfigHelper> configProvider
   ) {
      this.cacheProvider = cacheProvider;
      this.sourceProvider = sourceProvider;
      this.repoProvider = repoProvider;
      this.schedulerProvider = schedulerProvider;
      this.dispatcherProvider = dispatcherProvider;
      this.configProvider = configProvider;
   }

   public static MapProviderControllerFactory create(
      Provider<DasherExperimentHelper> cacheProvider,
      Provider<PreferenceStore> sourceProvider,
      Provider<DeviceFilterManager> repoProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<InAppNavTelemetry> dispatcherProvider,
      Provider<RemoteConfigHelper> configProvider
   ) {
      return new MapProviderControllerFactory(cacheProvider, sourceProvider, repoProvider, schedulerProvider, dispatcherProvider, configProvider);
   }

   /**
    * Static path for callers that already hold all six dependencies; the parameter order is the
    * controller's constructor order.
    */
   public static MapProviderController provide(
      DasherExperimentHelper dasherExperimentHelper,
      PreferenceStore preferenceStore,
      DeviceFilterManager deviceFilterManager,
      Scheduler scheduler,
      InAppNavTelemetry inAppNavTelemetry,
      RemoteConfigHelper remoteConfigHelper
   ) {
      return new MapProviderController(dasherExperimentHelper, preferenceStore, deviceFilterManager, scheduler, inAppNavTelemetry, remoteConfigHelper);
   }

   /**
    * Returns a new controller on each call; whether the DeviceFilterManager it receives is shared
    * with other users depends on how its provider is bound.
    */
   @Override
   public MapProviderController get() {
      return provide(
         this.cacheProvider.get(),
         this.sourceProvider.get(),
         this.repoProvider.get(),
         this.schedulerProvider.get(),
         this.dispatcherProvider.get(),
         this.configProvider.get()
      );
   }
}
