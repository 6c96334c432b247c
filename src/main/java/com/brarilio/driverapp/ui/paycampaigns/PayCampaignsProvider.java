/*
 * Builds PayCampaignsViewModel instances for dependency injection from ten dependencies. The
 * constructor, or the equivalent static create(), only stores one Provider per dependency. get()
 * resolves all ten at call time and forwards them to newInstance, which calls the view model
 * constructor with them in the same order. Callers that already hold the resolved objects can call
 * newInstance directly and skip the providers.
 */
package com.brarilio.driverapp.ui.paycampaigns;

import com.brarilio.driverapp.delivery.ChallengeDataSource;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.PayCampaignInteractor;
import com.brarilio.driverapp.delivery.PayCampaignManager;
import com.brarilio.driverapp.delivery.ReferralManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.ui.paycampaigns.challenges.app.ChallengeLearnMoreFormatter;
import com.brarilio.driverapp.util.LocaleProvider;
import com.brarilio.driverapp.util.LocalizedUrlBuilder;
import com.brarilio.driverapp.util.ResourceProvider;
import javax.inject.Provider;

public final class PayCampaignsProvider implements Provider {
    private final Provider<ReferralManager> referralManagerProvider;

    private final Provider<PayCampaignManager> payCampaignManagerProvider;

    private final Provider<ChallengeDataSource> challengeDataSourceProvider;

    private final Provider<PayCampaignInteractor> payCampaignInteractorProvider;

    private final Provider<ResourceProvider> resourceProviderProvider;

    /**
     * Supplies the ChallengeLearnMoreFormatter, the sixth view model argument.
     */
    private final Provider<ChallengeLearnMoreFormatter> campaignStateProvider;

    private final Provider<LocaleProvider> localeProviderProvider;

    /**
     * Supplies the DasherExperimentHelper, the eighth view model argument.
     */
    private final Provider<DasherExperimentHelper> resourceProvider;

    /**
     * Supplies the DasherStateManager, the ninth view model argument.
     */
    private final Provider<DasherStateManager> chStoreProvider;

    /**
     * Supplies the LocalizedUrlBuilder, the tenth and last view model argument.
     */
    private final Provider<LocalizedUrlBuilder> configProvider;

    /**
     * Only stores the providers; no get() runs here, so creating this factory creates none of the
     * dependencies.
     */
    public PayCampaignsProvider(Provider<ReferralManager> referralManagerProvider,
                                Provider<PayCampaignManager> payCampaignManagerProvider,
                                Provider<ChallengeDataSource> challengeDataSourceProvider,
                                Provider<PayCampaignInteractor> payCampaignInteractorProvider,
                                Provider<ResourceProvider> resourceProviderProvider,
                                Provider<ChallengeLearnMoreFormatter> campaignStateProvider,
                                Provider<LocaleProvider> localeProviderProvider,
                                Provider<DasherExperimentHelper> resourceProvider,
                                Provider<DasherStateManager> chStoreProvider,
                                Provider<LocalizedUrlBuilder> configProvider) {
        this.referralManagerProvider = referralManagerProvider;
        this.payCampaignManagerProvider = payCampaignManagerProvider;
        this.challengeDataSourceProvider = challengeDataSourceProvider;
        this.payCampaignInteractorProvider = payCampaignInteractorProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.campaignStateProvider = campaignStateProvider;
        this.localeProviderProvider = localeProviderProvider;
        this.resourceProvider = resourceProvider;
        this.chStoreProvider = chStoreProvider;
        this.configProvider = configProvider;
    }

    /**
     * Same effect as the constructor, taking the providers in the same order.
     */
    public static PayCampaignsProvider create(Provider<ReferralManager> referralManagerProvider,
                                              Provider<PayCampaignManager> payCampaignManagerProvider,
                                              Provider<ChallengeDataSource> challengeDataSourceProvider,
                                              Provider<PayCampaignInteractor> payCampaignInteractorProvider,
                                              Provider<ResourceProvider> resourceProviderProvider,
                                              Provider<ChallengeLearnMoreFormatter> campaignStateProvider,
                                              Provider<LocaleProvider> localeProviderProvider,
                                              Provider<DasherExperimentHelper> resourceProvider,
                                              Provider<DasherStateManager> chStoreProvider,
                                              Provider<LocalizedUrlBuilder> configProvider) {
        return new PayCampaignsProvider(
                referralManagerProvider,
                payCampaignManagerProvider,
                challengeDataSourceProvider,
                payCampaignInteractorProvider,
                resourceProviderProvider,
                campaignStateProvider,
                localeProviderProvider,
                resourceProvider,
                chStoreProvider,
                configProvider);
    }

    /**
     * Constructs the view model from already-resolved objects, with no use of the stored
     * providers.
     */
    public static PayCampaignsViewModel newInstance(
            ReferralManager referralManager,
            PayCampaignManager payCampaignManager,
            ChallengeDataSource challengeDataSource,
            PayCampaignInteractor payCampaignInteractor,
            ResourceProvider resourceProvider,
            ChallengeLearnMoreFormatter challengeLearnMoreFormatter,
            LocaleProvider localeProvider,
            DasherExperimentHelper dasherExperimentHelper,
            DasherStateManager dasherStateManager,
            LocalizedUrlBuilder urlBuilder) {

        // All ten parameter types differ, so passing arguments in the wrong order fails to compile
        // rather than silently mixing up dependencies.
        return new PayCampaignsViewModel(
                referralManager,
                payCampaignManager,
                challengeDataSource,
                payCampaignInteractor,
                resourceProvider,
                challengeLearnMoreFormatter,
                localeProvider,
                dasherExperimentHelper,
                dasherStateManager,
                urlBuilder);
    }

    @Override
    public PayCampaignsViewModel get() {
        // Calls get() on each provider in field order on every invocation, then delegates to
        // newInstance, so each result is a new PayCampaignsViewModel; whether the dependencies
        // inside it are shared with other objects depends on how each provider was bound. If any
        // provider throws, no view model is built and the exception reaches the caller.
        return newInstance(
                referralManagerProvider.get(),
                payCampaignManagerProvider.get(),
                challengeDataSourceProvider.get(),
                payCampaignInteractorProvider.get(),
                resourceProviderProvider.get(),
                campaignStateProvider.get(),
                localeProviderProvider.get(),
                resourceProvider.get(),
                chStoreProvider.get(),
                configProvider.get());
    }
}
