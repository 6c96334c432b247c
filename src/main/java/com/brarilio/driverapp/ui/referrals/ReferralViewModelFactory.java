/*
 * Provider that builds a ReferralViewModel from a ReferralManager and a DasherExperimentHelper,
 * each drawn from its own provider when a view model is requested.
 */
package com.brarilio.driverapp.ui.referrals;

import com.brarilio.driverapp.delivery.ReferralManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;

import javax.inject.Provider;

public final class ReferralViewModelFactory implements Provider<ReferralViewModel> {
  private final Provider<ReferralManager> repositoryProvider;

  private final Provider<DasherExperimentHelper> analyticsProvider;

  public ReferralViewModelFactory(Provider<ReferralManager> repositoryProvider,
      Provider<DasherExperimentHelper> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ReferralViewModel get() {
    // Each call fetches fresh values from both providers and returns a new view model.
    return newInstance(repositoryProvider.get(), analyticsProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static ReferralViewModelFactory create(Provider<ReferralManager> repositoryProvider,
      Provider<DasherExperimentHelper> analyticsProvider) {
    return new ReferralViewModelFactory(repositoryProvider, analyticsProvider);
  }

  /**
   * Builds the view model from ready instances, skipping the providers.
   */
  public static ReferralViewModel newInstance(ReferralManager repository,
      DasherExperimentHelper analytics) {
    return new ReferralViewModel(repository, analytics);
  }
}
