/*
 * Dependency-injection provider for PayCampaignInteractor, built from four providers: the
 * announcement repository, the preference store, the dasher state repository and a scheduler. Each
 * get() call pulls one value from each provider and constructs a new interactor. The static create
 * and newPayCampaignInteractor build the factory or the interactor directly.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.AnnouncementRepository;
import com.brarilio.driverapp.delivery2.DasherStateRepository;
import com.brarilio.driverapp.util.PreferenceStore;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PayCampaignInteractorFactory implements Provider<PayCampaignInteractor> {
    private final Provider<AnnouncementRepository> sessionProvider;

    private final Provider<PreferenceStore> configProvider;

    private final Provider<DasherStateRepository> dataProvider;

    private final Provider<Scheduler> schedulerProvider;

    public PayCampaignInteractorFactory(Provider<AnnouncementRepository> sessionProvider, Provider<PreferenceStore> configProvider, Provider<DasherStateRepository> dataProvider, Provider<Scheduler> schedulerProvider) {
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.dataProvider = dataProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public PayCampaignInteractor get() {
        // Providers are queried in the order of the constructor parameters. Whether they hand back
        // shared or new instances depends on their own bindings.
        return newPayCampaignInteractor(this.sessionProvider.get(), this.configProvider.get(), this.dataProvider.get(), this.schedulerProvider.get());
    }

    public static PayCampaignInteractorFactory create(Provider<AnnouncementRepository> sessionProvider, Provider<PreferenceStore> configProvider, Provider<DasherStateRepository> dataProvider, Provider<Scheduler> schedulerProvider) {
        return new PayCampaignInteractorFactory(sessionProvider, configProvider, dataProvider, schedulerProvider);
    }

    /**
     * The arguments are passed in the same positions the PayCampaignInteractor constructor takes
     * them. A mismatch in types here would fail to compile.
     */
    public static PayCampaignInteractor newPayCampaignInteractor(AnnouncementRepository sessionRepository, PreferenceStore configService, DasherStateRepository dataService, Scheduler processThread) {
        return new PayCampaignInteractor(sessionRepository, configService, dataService, processThread);
    }
}
