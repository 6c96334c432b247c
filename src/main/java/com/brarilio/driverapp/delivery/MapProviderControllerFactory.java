package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.core.telemetry.InAppNavTelemetry;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.PreferenceStore;

import j.c.d0;

import k.a.a;

/**
 * Builds a MapProviderController. The field names do not follow their types: cacheProvider holds
 * the DasherExperimentHelper, sourceProvider the PreferenceStore, repoProvider the
 * DeviceFilterManager and dispatcherProvider the InAppNavTelemetry.
 */
public final class MapProviderControllerFactory implements a<MapProviderController> {
   private final a<DasherExperimentHelper> cacheProvider;
   private final a<PreferenceStore> sourceProvider;
   private final a<DeviceFilterManager> repoProvider;
   private final a<d0> schedulerProvider;
   private final a<InAppNavTelemetry> dispatcherProvider;
   private final a<RemoteConfigHelper> configProvider;

   public MapProviderControllerFactory(
      a<DasherExperimentHelper> cacheProvider,
      a<PreferenceStore> sourceProvider,
      a<DeviceFilterManager> repoProvider,
      a<d0> schedulerProvider,
      a<InAppNavTelemetry> dispatcherProvider,
      a<RemoteConfigHelper> configProvider
   ) {
      this.cacheProvider = cacheProvider;
      this.sourceProvider = sourceProvider;
      this.repoProvider = repoProvider;
      this.schedulerProvider = schedulerProvider;
      this.dispatcherProvider = dispatcherProvider;
      this.configProvider = configProvider;
   }

   public static MapProviderControllerFactory create(
      a<DasherExperimentHelper> cacheProvider,
      a<PreferenceStore> sourceProvider,
      a<DeviceFilterManager> repoProvider,
      a<d0> schedulerProvider,
      a<InAppNavTelemetry> dispatcherProvider,
      a<RemoteConfigHelper> configProvider
   ) {
      return new MapProviderControllerFactory(cacheProvider, sourceProvider, repoProvider, schedulerProvider, dispatcherProvider, configProvider);
   }

   public static MapProviderController provide(
      DasherExperimentHelper dasherExperimentHelper,
      PreferenceStore preferenceStore,
      DeviceFilterManager deviceFilterManager,
      d0 scheduler,
      InAppNavTelemetry inAppNavTelemetry,
      RemoteConfigHelper remoteConfigHelper
   ) {
      return new MapProviderController(dasherExperimentHelper, preferenceStore, deviceFilterManager, scheduler, inAppNavTelemetry, remoteConfigHelper);
   }

   @Override
   public MapProviderController get() {
      // Each get() reads every provider once, in constructor order, and returns a new controller.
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
