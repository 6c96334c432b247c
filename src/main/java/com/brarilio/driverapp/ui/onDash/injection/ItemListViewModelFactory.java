/*
 * Builds EndDashViewModel instances on demand from five injected providers. The constructor and
 * the static create method only store the providers, and nothing is resolved until get() runs.
 * get() then pulls one value from each provider and hands them to newInstance, which calls the
 * view model's constructor. Callers that already hold the five dependencies can call newInstance
 * directly and skip the providers.
 */
package com.brarilio.driverapp.ui.onDash.injection;

import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.PayCampaignManager;
import com.brarilio.driverapp.delivery.PreDashManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.ResourceProvider;
import javax.inject.Provider;

/**
 * Implements the raw Provider type, yet get() narrows its return type to EndDashViewModel, so
 * callers typed against this class see the concrete view model rather than Object.
 */
public final class ItemListViewModelFactory implements Provider {
    private final Provider<DashManager> dashManagerProvider;

    private final Provider<PreDashManager> preDashManagerProvider;

    private final Provider<PayCampaignManager> payCampaignManagerProvider;

    private final Provider<ResourceProvider> resourceProviderProvider;

    private final Provider<DasherExperimentHelper> preferencesProvider;

    public ItemListViewModelFactory(Provider<DashManager> dashManagerProvider, Provider<PreDashManager> preDashManagerProvider, Provider<PayCampaignManager> payCampaignManagerProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<DasherExperimentHelper> preferencesProvider) {
        this.dashManagerProvider = dashManagerProvider;
        this.preDashManagerProvider = preDashManagerProvider;
        this.payCampaignManagerProvider = payCampaignManagerProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static ItemListViewModelFactory create(Provider<DashManager> dashManagerProvider, Provider<PreDashManager> preDashManagerProvider, Provider<PayCampaignManager> payCampaignManagerProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<DasherExperimentHelper> preferencesProvider) {
        return new ItemListViewModelFactory(dashManagerProvider, preDashManagerProvider, payCampaignManagerProvider, resourceProviderProvider, preferencesProvider);
    }

    public static EndDashViewModel newInstance(DashManager dashManager, PreDashManager preDashManager, PayCampaignManager payCampaignManager, ResourceProvider resourceProvider, DasherExperimentHelper preferences) {
        return new EndDashViewModel(dashManager, preDashManager, payCampaignManager, resourceProvider, preferences);
    }

    /**
     * Each call resolves all five providers again and constructs a new view model; this factory
     * caches nothing between calls.
     */
    @Override
    public EndDashViewModel get() {
        return newInstance(this.dashManagerProvider.get(), this.preDashManagerProvider.get(), this.payCampaignManagerProvider.get(), this.resourceProviderProvider.get(), this.preferencesProvider.get());
    }
}
