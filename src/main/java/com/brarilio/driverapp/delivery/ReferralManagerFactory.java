/*
 * Builds a new ReferralManager on each get() from a ReferralRepository and a
 * DasherStateRepository, resolved in that order from the injected providers; provide() builds one
 * from values already held.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.DasherStateRepository;
import com.brarilio.driverapp.delivery2.ReferralRepository;

import javax.inject.Provider;

public final class ReferralManagerFactory implements Provider<ReferralManager> {
   private final Provider<ReferralRepository> dbProvider;
   private final Provider<DasherStateRepository> storeProvider;

   /**
    * Only stores the two providers; neither is resolved until get().
    */
   public ReferralManagerFactory(Provider<ReferralRepository> dbProvider, Provider<DasherStateRepository> storeProvider) {
      this.dbProvider = dbProvider;
      this.storeProvider = storeProvider;
   }

   public static ReferralManagerFactory create(Provider<ReferralRepository> dbProvider, Provider<DasherStateRepository> storeProvider) {
      return new ReferralManagerFactory(dbProvider, storeProvider);
   }

   /**
    * Argument order is the referral repository, then the dasher-state repository.
    */
   public static ReferralManager provide(ReferralRepository referralRepository, DasherStateRepository dasherStateRepository) {
      return new ReferralManager(referralRepository, dasherStateRepository);
   }

   @Override
   public ReferralManager get() {
      return provide(this.dbProvider.get(), this.storeProvider.get());
   }
}
