/*
 * Builds DashboardIncentivesViewModel instances from eight injected providers. The constructor and
 * create store the providers unresolved. get resolves each provider in field order and passes the
 * values to assemble, which forwards them by position to the DashboardIncentivesViewModel
 * constructor. Every get returns a new view model, and whether its dependencies are shared depends
 * on the providers.
 */
package com.brarilio.driverapp.ui.dashboardV2.factory;

import com.brarilio.driverapp.delivery.ChallengeDataSource;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.NavigationEventSource;
import com.brarilio.driverapp.delivery.PreDashManager;
import com.brarilio.driverapp.delivery.ReferralManager;
import com.brarilio.driverapp.delivery.RemoteConfigHelper;
import com.brarilio.driverapp.util.ResourceProvider;

import javax.inject.Provider;

public final class DashboardViewModelProvider implements Provider<DashboardIncentivesViewModel> {
    /**
     * Field names do not match the types held; for instance, schedulerProvider supplies a
     * ResourceProvider and resourceProvider a RemoteConfigHelper, so only argument position links
     * each field to its constructor slot.
     */
    private final Provider<DashManager> viewModelProvider;
    private final Provider<DasherStateManager> repositoryProvider;
    private final Provider<ChallengeDataSource> networkProvider;
    private final Provider<ReferralManager> dataProvider;
    private final Provider<PreDashManager> cacheProvider;
    private final Provider<NavigationEventSource> analyticsProvider;
    private final Provider<ResourceProvider> schedulerProvider;
    private final Provider<RemoteConfigHelper> resourceProvider;

    /**
     * Keeps the providers without calling them, so building this factory resolves nothing.
     */
    public DashboardViewModelProvider(Provider<DashManager> viewModelProvider, Provider<DasherStateManager> repositoryProvider, Provider<ChallengeDataSource> networkProvider, Provider<ReferralManager> dataProvider, Provider<PreDashManager> cacheProvider, Provider<NavigationEventSource> analyticsProvider, Provider<ResourceProvider> schedulerProvider, Provider<RemoteConfigHelper> resourceProvider) {
        this.viewModelProvider = viewModelProvider;
        this.repositoryProvider = repositoryProvider;
        this.networkProvider = networkProvider;
        this.dataProvider = dataProvider;
        this.cacheProvider = cacheProvider;
        this.analyticsProvider = analyticsProvider;
        this.schedulerProvider = schedulerProvider;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Same as the constructor, with the same eight-argument order.
     */
    public static DashboardViewModelProvider create(Provider<DashManager> viewModelProvider, Provider<DasherStateManager> repositoryProvider, Provider<ChallengeDataSource> networkProvider, Provider<ReferralManager> dataProvider, Provider<PreDashManager> cacheProvider, Provider<NavigationEventSource> analyticsProvider, Provider<ResourceProvider> schedulerProvider, Provider<RemoteConfigHelper> resourceProvider) {
        return new DashboardViewModelProvider(viewModelProvider, repositoryProvider, networkProvider, dataProvider, cacheProvider, analyticsProvider, schedulerProvider, resourceProvider);
    }

    /**
     * Constructs the view model from resolved values without any providers; get is the only caller
     * in this class.
     */
    public static DashboardIncentivesViewModel assemble(DashManager viewModelProvider, DasherStateManager repositoryProvider, ChallengeDataSource networkProvider, ReferralManager dataProvider, PreDashManager cacheProvider, NavigationEventSource analyticsProvider, ResourceProvider schedulerProvider, RemoteConfigHelper resourceProvider) {
        return new DashboardIncentivesViewModel(viewModelProvider, repositoryProvider, networkProvider, dataProvider, cacheProvider, analyticsProvider, schedulerProvider, resourceProvider);
    }

    /**
     * Calls each provider's get once per call, left to right; an exception from any of them aborts
     * construction and reaches the caller unchanged.
     */
    @Override
    public DashboardIncentivesViewModel get() {
        return assemble(this.viewModelProvider.get(), this.repositoryProvider.get(), this.networkProvider.get(), this.dataProvider.get(), this.cacheProvider.get(), this.analyticsProvider.get(), this.schedulerProvider.get(), this.resourceProvider.get());
    }
}
