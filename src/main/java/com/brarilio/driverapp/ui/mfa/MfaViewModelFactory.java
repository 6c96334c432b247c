package com.brarilio.driverapp.ui.mfa;

import com.brarilio.driverapp.delivery.VerificationCodeManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;

import j.c.d0;

/**
 * Builds a new MfaViewModel on every get() and caches nothing between calls.
 */
public final class MfaViewModelFactory implements k.a.a {
   private final k.a.a<DasherExperimentHelper> analyticsProvider;
   private final k.a.a<d0> schedulerProvider;
   private final k.a.a<VerificationCodeManager> stateRepositoryProvider;

   public MfaViewModelFactory(k.a.a<VerificationCodeManager> stateRepositoryProvider, k.a.a<DasherExperimentHelper> analyticsProvider, k.a.a<d0> schedulerProvider) {
      this.stateRepositoryProvider = stateRepositoryProvider;
      this.analyticsProvider = analyticsProvider;
      this.schedulerProvider = schedulerProvider;
   }

   public static MfaViewModelFactory create(k.a.a<VerificationCodeManager> stateRepositoryProvider, k.a.a<DasherExperimentHelper> analyticsProvider, k.a.a<d0> schedulerProvider) {
      return new MfaViewModelFactory(stateRepositoryProvider, analyticsProvider, schedulerProvider);
   }

   /**
    * Arguments go straight to the MfaViewModel constructor in the same order. Swapping the manager
    * and the helper would break that constructor call.
    */
   public static MfaViewModel newInstance(VerificationCodeManager verificationCodeManager, DasherExperimentHelper experimentHelper, d0 scheduler) {
      return new MfaViewModel(verificationCodeManager, experimentHelper, scheduler);
   }

   @Override
   public MfaViewModel get() {
      // Calls get() on each of the three held values every time, so each view model receives
      // whatever those return at that moment.
      return newInstance(this.stateRepositoryProvider.get(), this.analyticsProvider.get(), this.schedulerProvider.get());
   }
}
