package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.MfaRepository;

import javax.inject.Provider;

/**
 * Builds a VerificationCodeManager from the MfaRepository provider. Every get() returns a new
 * instance.
 */
public final class SessionFactory2 implements Provider<VerificationCodeManager> {
   private final Provider<MfaRepository> repositoryProvider;

   public SessionFactory2(Provider<MfaRepository> repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
   }

   public static SessionFactory2 create(Provider<MfaRepository> repositoryProvider) {
      return new SessionFactory2(repositoryProvider);
   }

   public static VerificationCodeManager provide(MfaRepository mfaRepository) {
      return new VerificationCodeManager(mfaRepository);
   }

   @Override
   public VerificationCodeManager get() {
      return provide(this.repositoryProvider.get());
   }
}
