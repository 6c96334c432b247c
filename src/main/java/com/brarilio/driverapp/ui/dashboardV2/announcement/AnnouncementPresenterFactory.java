package com.brarilio.driverapp.ui.dashboardV2.announcement;

import com.brarilio.driverapp.delivery.PayCampaignInteractor;
import com.brarilio.driverapp.util.ResourceProvider;

import j.c.d0;

import k.a.a;

/**
 * Nothing is cached: each get() pulls one value from each of the three providers and returns a new
 * AnnouncementDetailViewModel.
 */
public final class AnnouncementPresenterFactory implements a<AnnouncementDetailViewModel> {
    private final a<PayCampaignInteractor> repositoryProvider;
    /**
     * Despite its name, this provider supplies the ResourceProvider passed to the view model.
     */
    private final a<ResourceProvider> preferencesProvider;
    private final a<d0> schedulerProvider;

    public AnnouncementPresenterFactory(a<PayCampaignInteractor> repositoryProvider, a<ResourceProvider> preferencesProvider, a<d0> schedulerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public AnnouncementDetailViewModel get() {
        return newInstance(repositoryProvider.get(), preferencesProvider.get(), schedulerProvider.get());
    }

    public static AnnouncementPresenterFactory create(a<PayCampaignInteractor> repositoryProvider, a<ResourceProvider> preferencesProvider, a<d0> schedulerProvider) {
        return new AnnouncementPresenterFactory(repositoryProvider, preferencesProvider, schedulerProvider);
    }

    /**
     * Arguments go to the constructor in this order: interactor, resources, scheduler.
     */
    public static AnnouncementDetailViewModel newInstance(PayCampaignInteractor repository, ResourceProvider resourceProvider, d0 scheduler) {
        return new AnnouncementDetailViewModel(repository, resourceProvider, scheduler);
    }
}
