/*
 * Builds ChallengeEarningsViewModel instances for dependency injection from a ResourceProvider, a
 * ChallengeDataSource and a DimensionConverter. Providers for all three are stored by the
 * constructor or create(); get() resolves them and newInstance performs the actual construction.
 */
package com.brarilio.driverapp.ui.paycampaigns.challenges.details.earnings;

import com.brarilio.driverapp.application.DimensionConverter;
import com.brarilio.driverapp.delivery.ChallengeDataSource;
import com.brarilio.driverapp.util.ResourceProvider;
import javax.inject.Provider;

public final class EarningsDetailsFactory implements Provider {
    private final Provider<ResourceProvider> resourceProviderProvider;

    private final Provider<ChallengeDataSource> challengeDataSourceProvider;

    /**
     * Supplies the DimensionConverter, the third view model argument.
     */
    private final Provider<DimensionConverter> statsProvider;

    public EarningsDetailsFactory(Provider<ResourceProvider> resourceProviderProvider,
                                  Provider<ChallengeDataSource> challengeDataSourceProvider,
                                  Provider<DimensionConverter> statsProvider) {
        this.resourceProviderProvider = resourceProviderProvider;
        this.challengeDataSourceProvider = challengeDataSourceProvider;
        this.statsProvider = statsProvider;
    }

    public static EarningsDetailsFactory create(Provider<ResourceProvider> resourceProviderProvider,
                                                Provider<ChallengeDataSource> challengeDataSourceProvider,
                                                Provider<DimensionConverter> statsProvider) {
        return new EarningsDetailsFactory(
                resourceProviderProvider,
                challengeDataSourceProvider,
                statsProvider);
    }

    /**
     * Builds the view model from already-resolved objects; the ChallengeDataSource arrives under
     * the name challengeManager.
     */
    public static ChallengeEarningsViewModel newInstance(
            ResourceProvider resourceProvider,
            ChallengeDataSource challengeManager,
            DimensionConverter dimensionConverter) {

        // Argument order must match the ChallengeEarningsViewModel constructor; the three types
        // differ, so a swap fails to compile.
        return new ChallengeEarningsViewModel(resourceProvider, challengeManager, dimensionConverter);
    }

    @Override
    public ChallengeEarningsViewModel get() {
        // Resolves every provider on each call, so every invocation returns a new
        // ChallengeEarningsViewModel.
        return newInstance(
                resourceProviderProvider.get(),
                challengeDataSourceProvider.get(),
                statsProvider.get());
    }
}
