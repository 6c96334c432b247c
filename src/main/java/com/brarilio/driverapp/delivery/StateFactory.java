/*
 * Builds PayCampaignManager objects from a PayCampaignRepository and a ResourceProvider; each
 * get() call resolves both providers and calls newInstance, which runs the PayCampaignManager
 * constructor.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.PayCampaignRepository;
import com.brarilio.driverapp.util.ResourceProvider;

import javax.inject.Provider;

public final class StateFactory implements Provider {
  private final Provider<PayCampaignRepository> payCampaignRepositoryProvider;

  /**
   * The doubled name means this is the provider of the ResourceProvider dependency.
   */
  private final Provider<ResourceProvider> resourceProviderProvider;

  public StateFactory(Provider<PayCampaignRepository> payCampaignRepositoryProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.payCampaignRepositoryProvider = payCampaignRepositoryProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  /**
   * Returns a new PayCampaignManager on every call.
   */
  @Override
  public PayCampaignManager get() {
    return newInstance(payCampaignRepositoryProvider.get(), resourceProviderProvider.get());
  }

  public static StateFactory create(Provider<PayCampaignRepository> payCampaignRepositoryProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    return new StateFactory(payCampaignRepositoryProvider, resourceProviderProvider);
  }

  public static PayCampaignManager newInstance(PayCampaignRepository payCampaignRepository,
      ResourceProvider resourceProvider) {
    return new PayCampaignManager(payCampaignRepository, resourceProvider);
  }
}
