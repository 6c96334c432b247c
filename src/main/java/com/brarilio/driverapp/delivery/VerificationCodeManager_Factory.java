/*
 * create() and the constructor only store the provider; nothing is fetched until get(), which
 * takes a repository from it and passes it to provide().
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.MfaRepository;

import javax.inject.Provider;

/**
 * Builds a VerificationCodeManager from the MfaRepository provider. Every get() returns a new
 * instance.
 */
public final class VerificationCodeManager_Factory implements Provider<VerificationCodeManager> {
   private final Provider<MfaRepository> repositoryProvider;

   public VerificationCodeManager_Factory(Provider<MfaRepository> repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
   }

   public static VerificationCodeManager_Factory create(Provider<MfaRepository> repositoryProvider) {
      return new VerificationCodeManager_Factory(repositoryProvider);
   }

   /**
    * Static, so a caller already holding an MfaRepository can build a manager without a factory or
    * provider.
    */
   public static VerificationCodeManager provide(MfaRepository mfaRepository) {
      return new VerificationCodeManager(mfaRepository);
   }

   @Override
   public VerificationCodeManager get() {
      return provide(this.repositoryProvider.get());
   }
}
