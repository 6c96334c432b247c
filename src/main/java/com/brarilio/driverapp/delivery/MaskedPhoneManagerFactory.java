/*
 * Builds a new MaskedPhoneManager around the MaskedNumberRepository from the injected provider on
 * each get(). provide() builds one from a repository already held, and nothing is resolved when
 * the factory itself is created.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.MaskedNumberRepository;

import javax.inject.Provider;

public final class MaskedPhoneManagerFactory implements Provider<MaskedPhoneManager> {
   private final Provider<MaskedNumberRepository> sourceProvider;

   public MaskedPhoneManagerFactory(Provider<MaskedNumberRepository> sourceProvider) {
      this.sourceProvider = sourceProvider;
   }

   public static MaskedPhoneManagerFactory create(Provider<MaskedNumberRepository> sourceProvider) {
      return new MaskedPhoneManagerFactory(sourceProvider);
   }

   public static MaskedPhoneManager provide(MaskedNumberRepository maskedNumberRepository) {
      return new MaskedPhoneManager(maskedNumberRepository);
   }

   @Override
   public MaskedPhoneManager get() {
      return provide(this.sourceProvider.get());
   }
}
