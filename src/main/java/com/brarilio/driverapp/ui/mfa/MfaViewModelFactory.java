/*
 * Builds an MfaViewModel from three providers. get() pulls a VerificationCodeManager, a
 * DasherExperimentHelper and a Scheduler, then hands them to newInstance, which calls the
 * view-model constructor in that order. create is a static shortcut for the constructor.
 * newInstance can be called directly when the three dependencies are already at hand.
 */
package com.brarilio.driverapp.ui.mfa;

import com.brarilio.driverapp.delivery.VerificationCodeManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class MfaViewModelFactory implements Provider {
   private final Provider<DasherExperimentHelper> analyticsProvider;
   private final Provider<Scheduler> schedulerProvider;
   private final Provider<VerificationCodeManager> stateRepositoryProvider;

   public MfaViewModelFactory(Provider<VerificationCodeManager> stateRepositoryProvider, Provider<DasherExperimentHelper> analyticsProvider, Provider<Scheduler> schedulerProvider) {
      this.stateRepositoryProvider = stateRepositoryProvider;
      this.analyticsProvider = analyticsProvider;
      this.schedulerProvider = schedulerProvider;
   }

   public static MfaViewModelFactory create(Provider<VerificationCodeManager> stateRepositoryProvider, Provider<DasherExperimentHelper> analyticsProvider, Provider<Scheduler> schedulerProvider) {
      return new MfaViewModelFactory(stateRepositoryProvider, analyticsProvider, schedulerProvider);
   }

   public static MfaViewModel newInstance(VerificationCodeManager verificationCodeManager, DasherExperimentHelper experimentHelper, Scheduler scheduler) {
      return new MfaViewModel(verificationCodeManager, experimentHelper, scheduler);
   }

   @Override
   public MfaViewModel get() {
      // Each call asks each of the three providers once and returns a new MfaViewModel.
      return newInstance(this.stateRepositoryProvider.get(), this.analyticsProvider.get(), this.schedulerProvider.get());
   }
}
