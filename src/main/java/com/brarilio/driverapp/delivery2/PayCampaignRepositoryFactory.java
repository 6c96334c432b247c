/*
 * Produces PayCampaignRepository objects from a PayCampaignApi, a PreferenceStore and a
 * DasherDatabase. The three Provider fields are set by the constructor or create() and resolved in
 * that order by get(), which passes the values to newInstance() and so to the repository
 * constructor.
 */
package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.PayCampaignApi;
import com.brarilio.driverapp.core.database.DasherDatabase;
import com.brarilio.driverapp.util.PreferenceStore;
import javax.inject.Provider;

public final class PayCampaignRepositoryFactory implements Provider {
    private final Provider<PayCampaignApi> payCampaignApiProvider;
    private final Provider<PreferenceStore> preferenceStoreProvider;
    private final Provider<DasherDatabase> dasherDatabaseProvider;

    public PayCampaignRepositoryFactory(Provider<PayCampaignApi> provider, Provider<PreferenceStore> provider2, Provider<DasherDatabase> provider3) {
        this.payCampaignApiProvider = provider;
        this.preferenceStoreProvider = provider2;
        this.dasherDatabaseProvider = provider3;
    }

    public static PayCampaignRepositoryFactory create(Provider<PayCampaignApi> provider, Provider<PreferenceStore> provider2, Provider<DasherDatabase> provider3) {
        return new PayCampaignRepositoryFactory(provider, provider2, provider3);
    }

    /**
     * Callers holding the three values can use this directly; it applies no checks and skips the
     * Provider fields.
     */
    public static PayCampaignRepository newInstance(PayCampaignApi payCampaignApi, PreferenceStore preferenceStore, DasherDatabase dasherDatabase) {
        return new PayCampaignRepository(payCampaignApi, preferenceStore, dasherDatabase);
    }

    @Override
    public PayCampaignRepository get() {
        // Builds a new repository per call, asking all three Providers again each time.
        return newInstance(this.payCampaignApiProvider.get(), this.preferenceStoreProvider.get(), this.dasherDatabaseProvider.get());
    }
}
