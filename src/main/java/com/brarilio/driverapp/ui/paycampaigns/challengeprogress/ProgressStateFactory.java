/*
 * Builds ChallengeProgressViewModel instances for dependency injection from three dependencies: a
 * ResourceProvider, a ChallengeDataSource and a DimensionConverter. The constructor and create()
 * only keep their providers; get() resolves them and hands them to newInstance.
 */
package com.brarilio.driverapp.ui.paycampaigns.challengeprogress;

import com.brarilio.driverapp.application.DimensionConverter;
import com.brarilio.driverapp.delivery.ChallengeDataSource;
import com.brarilio.driverapp.util.ResourceProvider;
import javax.inject.Provider;

public final class ProgressStateFactory implements Provider {
    private final Provider<ResourceProvider> resourceProviderProvider;

    private final Provider<ChallengeDataSource> challengeDataSourceProvider;

    /**
     * Supplies the DimensionConverter, the third view model argument.
     */
    private final Provider<DimensionConverter> statsProvider;

    public ProgressStateFactory(Provider<ResourceProvider> resourceProviderProvider,
                                Provider<ChallengeDataSource> challengeDataSourceProvider,
                                Provider<DimensionConverter> statsProvider) {
        this.resourceProviderProvider = resourceProviderProvider;
        this.challengeDataSourceProvider = challengeDataSourceProvider;
        this.statsProvider = statsProvider;
    }

    public static ProgressStateFactory create(Provider<ResourceProvider> resourceProviderProvider,
                                              Provider<ChallengeDataSource> challengeDataSourceProvider,
                                              Provider<DimensionConverter> statsProvider) {
        return new ProgressStateFactory(
                resourceProviderProvider,
                challengeDataSourceProvider,
                statsProvider);
    }

    /**
     * Builds the view model from objects the caller already holds, passing them in the same order
     * as its parameters.
     */
    public static ChallengeProgressViewModel newInstance(
            ResourceProvider resourceProvider,
            ChallengeDataSource challengeDataSource,
            DimensionConverter dimensionConverter) {

        return new ChallengeProgressViewModel(resourceProvider, challengeDataSource, dimensionConverter);
    }

    @Override
    public ChallengeProgressViewModel get() {
        // Resolves all three providers on every call, in argument order, so each call creates a
        // new ChallengeProgressViewModel; an exception from any provider stops construction.
        return newInstance(resourceProviderProvider.get(), challengeDataSourceProvider.get(), statsProvider.get());
    }
}
