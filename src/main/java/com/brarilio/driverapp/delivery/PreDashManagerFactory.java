/*
 * Builds a new PreDashManager on each get() from seven providers. They cover starting-point data,
 * dasher state, a SchedulerFactory, a LocationTracker, bypass state, a second starting-point
 * repository and remote config. get() resolves them in field order and passes them to provide(),
 * which forwards them unchanged to the manager's constructor. create() and the constructor just
 * store the providers.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.analytics.SchedulerFactory;
import com.brarilio.driverapp.delivery2.BypassStateRepository;
import com.brarilio.driverapp.delivery2.DasherStateRepository;
import com.brarilio.driverapp.delivery2.PreDashStartingPointRepository;
import com.brarilio.driverapp.delivery2.StartingPointRepository;

import javax.inject.Provider;

public final class PreDashManagerFactory implements Provider<PreDashManager> {
   /**
    * Supplies the first manager argument; each later field fills the next constructor position in
    * declaration order, and both get() and provide() follow that order.
    */
   private final Provider<PreDashStartingPointRepository> userProvider;
   private final Provider<DasherStateRepository> storeProvider;
   private final Provider<SchedulerFactory> cartProvider;
   private final Provider<LocationTracker> checkoutProvider;
   private final Provider<BypassStateRepository> clientProvider;
   private final Provider<StartingPointRepository> settingsProvider;
   private final Provider<RemoteConfigHelper> configProvider;

   /**
    * No provider is called here, so building this factory never builds a LocationTracker or any
    * other dependency.
    */
   public PreDashManagerFactory(
      Provider<PreDashStartingPointRepository> userProvider,
      Provider<DasherStateRepository> storeProvider,
      Provider<SchedulerFactory> cartProvider,
      Provider<LocationTracker> checkoutProvider,
      Provider<BypassStateRepository> clientProvider,
      Provider<StartingPointRepository> settingsProvider,
      Provider<RemoteConfigHelper> configProvider
   ) {
      this.userProvider = userProvider;
      this.storeProvider = storeProvider;
      this.cartProvider = cartProvider;
      this.checkoutProvider = checkoutProvider;
      this.clientProvider = clientProvider;
      this.settingsProvider = settingsProvider;
      this.configProvider = configProvider;
   }

   public static PreDashManagerFactory create(
      Provider<PreDashStartingPointRepository> userProvider,
      Provider<DasherStateRepository> storeProvider,
      Provider<SchedulerFactory> cartProvider,
      Provider<LocationTracker> checkoutProvider,
      Provider<BypassStateRepository> clientProvider,
      Provider<StartingPointRepository> settingsProvider,
      Provider<RemoteConfigHelper> configProvider
   ) {
      return new PreDashManagerFactory(userProvider, storeProvider, cartProvider, checkoutProvider, clientProvider, settingsProvider, configProvider);
   }

   /**
    * Static path for callers that already hold all seven dependencies; it adds no defaults or
    * checks of its own.
    */
   public static PreDashManager provide(
      PreDashStartingPointRepository preDashStartingPointRepository,
      DasherStateRepository dasherStateRepository,
      SchedulerFactory schedulerFactory,
      LocationTracker locationTracker,
      BypassStateRepository bypassStateRepository,
      StartingPointRepository startingPointRepository,
      RemoteConfigHelper remoteConfigHelper
   ) {
      return new PreDashManager(
         preDashStartingPointRepository,
         dasherStateRepository,
         schedulerFactory,
         locationTracker,
         bypassStateRepository,
         startingPointRepository,
         remoteConfigHelper
      );
   }

   /**
    * Each call resolves every provider again, so a new manager is made each time, holding whatever
    * those providers return.
    */
   @Override
   public PreDashManager get() {
      return provide(
         this.userProvider.get(),
         this.storeProvider.get(),
         this.cartProvider.get(),
         this.checkoutProvider.get(),
         this.clientProvider.get(),
         this.settingsProvider.get(),
         this.configProvider.get()
      );
   }
}
