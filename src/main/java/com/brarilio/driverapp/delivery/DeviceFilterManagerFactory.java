package com.brarilio.driverapp.delivery;

import j.c.d0;

import k.a.a;

/**
 * Builds a DeviceFilterManager from the RemoteConfigHelper and d0 providers. Each get() reads both
 * providers and creates a new instance.
 */
public final class DeviceFilterManagerFactory implements a<DeviceFilterManager> {
   private final a<RemoteConfigHelper> configProvider;
   private final a<d0> schedulerProvider;

   public DeviceFilterManagerFactory(a<RemoteConfigHelper> configProvider, a<d0> schedulerProvider) {
      this.configProvider = configProvider;
      this.schedulerProvider = schedulerProvider;
   }

   public static DeviceFilterManagerFactory create(a<RemoteConfigHelper> configProvider, a<d0> schedulerProvider) {
      return new DeviceFilterManagerFactory(configProvider, schedulerProvider);
   }

   public static DeviceFilterManager provide(RemoteConfigHelper remoteConfigHelper, d0 scheduler) {
      return new DeviceFilterManager(remoteConfigHelper, scheduler);
   }

   @Override
   public DeviceFilterManager get() {
      return provide(this.configProvider.get(), this.schedulerProvider.get());
   }
}
