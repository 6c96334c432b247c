package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.MaskedNumberRepository;

import k.a.a;

/**
 * Builds a MaskedPhoneManager from the MaskedNumberRepository provider. Each get() creates a new
 * instance rather than reusing one.
 */
public final class MaskedPhoneManagerFactory implements a<MaskedPhoneManager> {
   private final a<MaskedNumberRepository> sourceProvider;

   public MaskedPhoneManagerFactory(a<MaskedNumberRepository> sourceProvider) {
      this.sourceProvider = sourceProvider;
   }

   public static MaskedPhoneManagerFactory create(a<MaskedNumberRepository> sourceProvider) {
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
