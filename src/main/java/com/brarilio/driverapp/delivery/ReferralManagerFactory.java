package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.DasherStateRepository;
import com.brarilio.driverapp.delivery2.ReferralRepository;

import k.a.a;

/**
 * Builds a ReferralManager. dbProvider holds the ReferralRepository and storeProvider the
 * DasherStateRepository. Each get() creates a new instance.
 */
public final class ReferralManagerFactory implements a<ReferralManager> {
   private final a<ReferralRepository> dbProvider;
   private final a<DasherStateRepository> storeProvider;

   public ReferralManagerFactory(a<ReferralRepository> dbProvider, a<DasherStateRepository> storeProvider) {
      this.dbProvider = dbProvider;
      this.storeProvider = storeProvider;
   }

   public static ReferralManagerFactory create(a<ReferralRepository> dbProvider, a<DasherStateRepository> storeProvider) {
      return new ReferralManagerFactory(dbProvider, storeProvider);
   }

   public static ReferralManager provide(ReferralRepository referralRepository, DasherStateRepository dasherStateRepository) {
      return new ReferralManager(referralRepository, dasherStateRepository);
   }

   @Override
   public ReferralManager get() {
      return provide(this.dbProvider.get(), this.storeProvider.get());
   }
}
