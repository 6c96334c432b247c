/*
 * Produces DasherStateRepository objects from six inputs: a NetworkErrorChecker, a DasherDatabase,
 * a DasherService, a DasherApi, a DateProvider and a DasherExperimentHelper. The constructor and
 * create() store one Provider per input without calling any of them. get() resolves all six in
 * that order and passes the values to newInstance(), which calls the DasherStateRepository
 * constructor.
 */
package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.DasherApi;
import com.brarilio.driverapp.api.DasherService;
import com.brarilio.driverapp.core.database.DasherDatabase;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.DateProvider;
import com.brarilio.driverapp.util.NetworkErrorChecker;
import javax.inject.Provider;

public final class PagingManagerFactory implements Provider {
    private final Provider<NetworkErrorChecker> networkErrorCheckerProvider;
    private final Provider<DasherDatabase> dasherDatabaseProvider;
    /**
     * DasherService and DasherApi are distinct types with distinct Providers, going to the third
     * and fourth constructor slots.
     */
    private final Provider<DasherService> dasherServiceProvider;
    private final Provider<DasherApi> dasherApiProvider;
    private final Provider<DateProvider> dateProviderProvider;
    private final Provider<DasherExperimentHelper> dasherExperimentHelperProvider;

    /**
     * Parameters are positional: provider3 must supply the DasherService and provider4 the
     * DasherApi, matching the fields they are stored in.
     */
    public PagingManagerFactory(Provider<NetworkErrorChecker> provider, Provider<DasherDatabase> provider2, Provider<DasherService> provider3, Provider<DasherApi> provider4, Provider<DateProvider> provider5, Provider<DasherExperimentHelper> provider6) {
        this.networkErrorCheckerProvider = provider;
        this.dasherDatabaseProvider = provider2;
        this.dasherServiceProvider = provider3;
        this.dasherApiProvider = provider4;
        this.dateProviderProvider = provider5;
        this.dasherExperimentHelperProvider = provider6;
    }

    public static PagingManagerFactory create(Provider<NetworkErrorChecker> provider, Provider<DasherDatabase> provider2, Provider<DasherService> provider3, Provider<DasherApi> provider4, Provider<DateProvider> provider5, Provider<DasherExperimentHelper> provider6) {
        return new PagingManagerFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static DasherStateRepository newInstance(NetworkErrorChecker networkErrorChecker, DasherDatabase dasherDatabase, DasherService dasherService, DasherApi dasherApi, DateProvider dateProvider, DasherExperimentHelper dasherExperimentHelper) {
        return new DasherStateRepository(networkErrorChecker, dasherDatabase, dasherService, dasherApi, dateProvider, dasherExperimentHelper);
    }

    @Override
    public DasherStateRepository get() {
        // If one Provider throws, later ones are not called; for example, a failing DasherService
        // Provider leaves the DasherApi, DateProvider and experiment helper Providers untouched.
        return newInstance(this.networkErrorCheckerProvider.get(), this.dasherDatabaseProvider.get(), this.dasherServiceProvider.get(), this.dasherApiProvider.get(), this.dateProviderProvider.get(), this.dasherExperimentHelperProvider.get());
    }
}
