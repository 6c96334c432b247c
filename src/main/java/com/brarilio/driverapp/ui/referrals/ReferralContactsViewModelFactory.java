/*
 * Provider that builds a ReferralStatusDetailsViewModel from a ReferralManager and a
 * ResourceProvider, each taken from its own provider.
 */
package com.brarilio.driverapp.ui.referrals;

import com.brarilio.driverapp.delivery.ReferralManager;
import com.brarilio.driverapp.util.ResourceProvider;

import javax.inject.Provider;

public final class ReferralContactsViewModelFactory implements Provider<ReferralStatusDetailsViewModel> {
  private final Provider<ReferralManager> repositoryProvider;

  private final Provider<ResourceProvider> userStoreProvider;

  public ReferralContactsViewModelFactory(Provider<ReferralManager> repositoryProvider,
      Provider<ResourceProvider> userStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public ReferralStatusDetailsViewModel get() {
    // Queries both providers on every call, so each get() returns a new view model built from
    // whatever they supply at that moment.
    return newInstance(repositoryProvider.get(), userStoreProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static ReferralContactsViewModelFactory create(Provider<ReferralManager> repositoryProvider,
      Provider<ResourceProvider> userStoreProvider) {
    return new ReferralContactsViewModelFactory(repositoryProvider, userStoreProvider);
  }

  /**
   * Builds the view model directly from ready instances, bypassing the providers.
   */
  public static ReferralStatusDetailsViewModel newInstance(ReferralManager repository,
      ResourceProvider userStore) {
    return new ReferralStatusDetailsViewModel(repository, userStore);
  }
}
