/*
 * Builds a ChallengeDataSource from three providers. On each get() it resolves the challenge
 * repository, the dasher-state repository and the GlobalVariableManager in that order and passes
 * them to provide(), which constructs a new data source every time.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.ChallengeRepository;
import com.brarilio.driverapp.delivery2.DasherStateRepository;

import javax.inject.Provider;

public final class ChallengeDataSourceFactory implements Provider<ChallengeDataSource> {
   private final Provider<ChallengeRepository> resultProvider;
   private final Provider<DasherStateRepository> storeProvider;
   private final Provider<GlobalVariableManager> cartProvider;

   /**
    * Stores the providers only; resolving them is deferred to get().
    */
   public ChallengeDataSourceFactory(Provider<ChallengeRepository> resultProvider, Provider<DasherStateRepository> storeProvider, Provider<GlobalVariableManager> cartProvider) {
      this.resultProvider = resultProvider;
      this.storeProvider = storeProvider;
      this.cartProvider = cartProvider;
   }

   public static ChallengeDataSourceFactory create(Provider<ChallengeRepository> resultProvider, Provider<DasherStateRepository> storeProvider, Provider<GlobalVariableManager> cartProvider) {
      return new ChallengeDataSourceFactory(resultProvider, storeProvider, cartProvider);
   }

   /**
    * Static path for callers that already hold the dependencies; argument order matches the data
    * source constructor.
    */
   public static ChallengeDataSource provide(ChallengeRepository challengeRepository, DasherStateRepository dasherStateRepository, GlobalVariableManager globalVariableManager) {
      return new ChallengeDataSource(challengeRepository, dasherStateRepository, globalVariableManager);
   }

   @Override
   public ChallengeDataSource get() {
      return provide(this.resultProvider.get(), this.storeProvider.get(), this.cartProvider.get());
   }
}
