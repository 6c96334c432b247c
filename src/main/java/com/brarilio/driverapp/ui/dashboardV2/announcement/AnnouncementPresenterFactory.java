/*
 * Builds AnnouncementDetailViewModel instances from three providers. get takes a fresh value from
 * each provider on every call and passes them to newInstance, which calls the constructor. create
 * only wraps the providers. newInstance can also be called directly with ready values.
 */
package com.brarilio.driverapp.ui.dashboardV2.announcement;

import com.brarilio.driverapp.delivery.PayCampaignInteractor;
import com.brarilio.driverapp.util.ResourceProvider;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AnnouncementPresenterFactory implements Provider<AnnouncementDetailViewModel> {
    private final Provider<PayCampaignInteractor> repositoryProvider;
    private final Provider<ResourceProvider> preferencesProvider;
    private final Provider<Scheduler> schedulerProvider;

    public AnnouncementPresenterFactory(Provider<PayCampaignInteractor> repositoryProvider, Provider<ResourceProvider> preferencesProvider, Provider<Scheduler> schedulerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public AnnouncementDetailViewModel get() {
        // Every call asks each provider again, so whether instances are shared depends on how
        // those providers are scoped.
        return newInstance(repositoryProvider.get(), preferencesProvider.get(), schedulerProvider.get());
    }

    public static AnnouncementPresenterFactory create(Provider<PayCampaignInteractor> repositoryProvider, Provider<ResourceProvider> preferencesProvider, Provider<Scheduler> schedulerProvider) {
        return new AnnouncementPresenterFactory(repositoryProvider, preferencesProvider, schedulerProvider);
    }

    /**
     * Argument order matches the constructor: interactor, resource provider, then scheduler.
     */
    public static AnnouncementDetailViewModel newInstance(PayCampaignInteractor repository, ResourceProvider resourceProvider, Scheduler scheduler) {
        return new AnnouncementDetailViewModel(repository, resourceProvider, scheduler);
    }
}
