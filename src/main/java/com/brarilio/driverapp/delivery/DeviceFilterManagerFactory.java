/*
 * Builds a new DeviceFilterManager from a RemoteConfigHelper and a Scheduler, resolving both
 * providers in that order on each get(); provide() takes the two values directly.
 */
package com.brarilio.driverapp.delivery;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DeviceFilterManagerFactory implements Provider<DeviceFilterManager> {
   private final Provider<RemoteConfigHelper> configProvider;
   private final Provider<Scheduler> schedulerProvider;

   /**
    * Only stores the providers; neither is called until get().
    */
   public DeviceFilterManagerFactory(Provider<RemoteConfigHelper> configProvider, Provider<Scheduler> schedulerProvider) {
      this.configProvider = configProvider;
      this.schedulerProvider = schedulerProvider;
   }

   public static DeviceFilterManagerFactory create(Provider<RemoteConfigHelper> configProvider, Provider<Scheduler> schedulerProvider) {
      return new DeviceFilterManagerFactory(configProvider, schedulerProvider);
   }

   /**
    * Argument order is the config helper first, then the scheduler, matching the manager's
    * constructor.
    */
   public static DeviceFilterManager provide(RemoteConfigHelper remoteConfigHelper, Scheduler scheduler) {
      return new DeviceFilterManager(remoteConfigHelper, scheduler);
   }

   @Override
   public DeviceFilterManager get() {
      return provide(this.configProvider.get(), this.schedulerProvider.get());
   }
}
