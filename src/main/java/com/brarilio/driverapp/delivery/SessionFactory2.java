package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.MfaRepository;

import k.a.a;

/**
 * Builds a VerificationCodeManager from the MfaRepository provider. Every get() returns a new
 * instance.
 */
public final class SessionFactory2 implements a<VerificationCodeManager> {
   private final a<MfaRepository> repositoryProvider;

   public SessionFactory2(a<MfaRepository> repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
   }

   public static SessionFactory2 create(a<MfaRepository> repositoryProvider) {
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
