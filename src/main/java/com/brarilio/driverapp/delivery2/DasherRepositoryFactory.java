/*
 * Produces BankAccountRepository objects from four inputs: a PaymentApiClient, a PreferenceStore,
 * an ErrorMessageProvider and a DasherExperimentHelper. Each input sits behind its own Provider
 * field, set by the constructor or create(). get() resolves the four Providers in that order and
 * passes the results to newInstance(), which calls the BankAccountRepository constructor.
 */
package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.PaymentApiClient;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.PreferenceStore;
import com.brarilio.driverapp.injection.session.ErrorMessageProvider;
import javax.inject.Provider;

public final class DasherRepositoryFactory implements Provider {
    private final Provider<PaymentApiClient> paymentApiClientProvider;
    private final Provider<PreferenceStore> preferenceStoreProvider;
    /**
     * Holds a Provider whose value is itself an ErrorMessageProvider; get() calls this outer
     * Provider once per repository built.
     */
    private final Provider<ErrorMessageProvider> errorMessageProviderProvider;
    private final Provider<DasherExperimentHelper> dasherExperimentHelperProvider;

    public DasherRepositoryFactory(Provider<PaymentApiClient> provider, Provider<PreferenceStore> provider2, Provider<ErrorMessageProvider> provider3, Provider<DasherExperimentHelper> provider4) {
        this.paymentApiClientProvider = provider;
        this.preferenceStoreProvider = provider2;
        this.errorMessageProviderProvider = provider3;
        this.dasherExperimentHelperProvider = provider4;
    }

    public static DasherRepositoryFactory create(Provider<PaymentApiClient> provider, Provider<PreferenceStore> provider2, Provider<ErrorMessageProvider> provider3, Provider<DasherExperimentHelper> provider4) {
        return new DasherRepositoryFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Argument order must match the BankAccountRepository constructor: payment client, preference
     * store, error messages, experiment helper.
     */
    public static BankAccountRepository newInstance(PaymentApiClient paymentApiClient, PreferenceStore preferenceStore, ErrorMessageProvider errorMessageProvider, DasherExperimentHelper dasherExperimentHelper) {
        return new BankAccountRepository(paymentApiClient, preferenceStore, errorMessageProvider, dasherExperimentHelper);
    }

    @Override
    public BankAccountRepository get() {
        return newInstance(this.paymentApiClientProvider.get(), this.preferenceStoreProvider.get(), this.errorMessageProviderProvider.get(), this.dasherExperimentHelperProvider.get());
    }
}
