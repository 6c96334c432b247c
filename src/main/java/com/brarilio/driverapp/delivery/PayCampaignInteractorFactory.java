package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.AnnouncementRepository;
import com.brarilio.driverapp.delivery2.DasherStateRepository;
import com.brarilio.driverapp.util.PreferenceStore;

import j.c.d0;

import k.a.a;

/**
 * Each get() resolves all four providers and builds a new PayCampaignInteractor; no instance is
 * kept.
 */
public final class PayCampaignInteractorFactory implements a<PayCampaignInteractor> {
    private final a<AnnouncementRepository> sessionProvider;

    private final a<PreferenceStore> configProvider;

    private final a<DasherStateRepository> dataProvider;

    private final a<d0> schedulerProvider;

    /**
     * Field names differ from their types. sessionProvider supplies the AnnouncementRepository,
     * configProvider the PreferenceStore, and dataProvider the DasherStateRepository.
     */
    public PayCampaignInteractorFactory(a<AnnouncementRepository> sessionProvider, a<PreferenceStore> configProvider, a<DasherStateRepository> dataProvider, a<d0> schedulerProvider) {
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.dataProvider = dataProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public PayCampaignInteractor get() {
        return newPayCampaignInteractor(this.sessionProvider.get(), this.configProvider.get(), this.dataProvider.get(), this.schedulerProvider.get());
    }

    public static PayCampaignInteractorFactory create(a<AnnouncementRepository> sessionProvider, a<PreferenceStore> configProvider, a<DasherStateRepository> dataProvider, a<d0> schedulerProvider) {
        return new PayCampaignInteractorFactory(sessionProvider, configProvider, dataProvider, schedulerProvider);
    }

    /**
     * Argument order must match the PayCampaignInteractor constructor.
     */
    public static PayCampaignInteractor newPayCampaignInteractor(AnnouncementRepository sessionRepository, PreferenceStore configService, DasherStateRepository dataService, d0 processThread) {
        return new PayCampaignInteractor(sessionRepository, configService, dataService, processThread);
    }
}
