/*
 * Builds CelebrationsViewModel instances for dependency injection from a ResourceProvider and a
 * ChallengeDataSource. The two providers are kept at construction and resolved only when get()
 * runs, after which newInstance does the construction.
 */
package com.brarilio.driverapp.ui.paycampaigns.challenge.celebration;

import com.brarilio.driverapp.delivery.ChallengeDataSource;
import com.brarilio.driverapp.util.ResourceProvider;
import javax.inject.Provider;

public final class SummaryStateFactory implements Provider {
    private final Provider<ResourceProvider> resourceProviderProvider;

    private final Provider<ChallengeDataSource> challengeDataSourceProvider;

    public SummaryStateFactory(Provider<ResourceProvider> resourceProviderProvider,
                               Provider<ChallengeDataSource> challengeDataSourceProvider) {
        this.resourceProviderProvider = resourceProviderProvider;
        this.challengeDataSourceProvider = challengeDataSourceProvider;
    }

    public static SummaryStateFactory create(Provider<ResourceProvider> resourceProviderProvider,
                                             Provider<ChallengeDataSource> challengeDataSourceProvider) {
        return new SummaryStateFactory(resourceProviderProvider, challengeDataSourceProvider);
    }

    /**
     * Takes resolved objects; the ChallengeDataSource arrives under the name
     * challengeProgressManager and goes second to the view model constructor.
     */
    public static CelebrationsViewModel newInstance(
            ResourceProvider resourceProvider,
            ChallengeDataSource challengeProgressManager) {

        return new CelebrationsViewModel(resourceProvider, challengeProgressManager);
    }

    @Override
    public CelebrationsViewModel get() {
        // Resolves both dependencies on each call, resource provider first, so every call returns
        // a new CelebrationsViewModel.
        return newInstance(resourceProviderProvider.get(), challengeDataSourceProvider.get());
    }
}
