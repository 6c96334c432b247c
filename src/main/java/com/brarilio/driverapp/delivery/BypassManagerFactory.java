/*
 * Builds a BypassManager from three providers. get() resolves the bypass-state repository, the
 * remote-config helper and the scheduler factory in that order and passes them to provide(), which
 * constructs a new manager each time.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.analytics.SchedulerFactory;
import com.brarilio.driverapp.delivery2.BypassStateRepository;

import javax.inject.Provider;

public final class BypassManagerFactory implements Provider<BypassManager> {
   private final Provider<BypassStateRepository> clientProvider;
   private final Provider<RemoteConfigHelper> configProvider;
   private final Provider<SchedulerFactory> storeProvider;

   /**
    * Only stores the providers; none of them is called until get().
    */
   public BypassManagerFactory(Provider<BypassStateRepository> clientProvider, Provider<RemoteConfigHelper> configProvider, Provider<SchedulerFactory> storeProvider) {
      this.clientProvider = clientProvider;
      this.configProvider = configProvider;
      this.storeProvider = storeProvider;
   }

   public static BypassManagerFactory create(Provider<BypassStateRepository> clientProvider, Provider<RemoteConfigHelper> configProvider, Provider<SchedulerFactory> storeProvider) {
      return new BypassManagerFactory(clientProvider, configProvider, storeProvider);
   }

   /**
    * Static path for callers that already hold the three dependencies; argument order mirrors the
    * manager's constructor.
    */
   public static BypassManager provide(BypassStateRepository bypassStateRepository, RemoteConfigHelper remoteConfigHelper, SchedulerFactory schedulerFactory) {
      return new BypassManager(bypassStateRepository, remoteConfigHelper, schedulerFactory);
   }

   @Override
   public BypassManager get() {
      return provide(this.clientProvider.get(), this.configProvider.get(), this.storeProvider.get());
   }
}
