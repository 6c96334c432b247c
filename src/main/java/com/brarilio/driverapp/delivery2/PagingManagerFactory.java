package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.DasherApi;
import com.brarilio.driverapp.api.DasherService;
import com.brarilio.driverapp.core.database.DasherDatabase;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.DateProvider;
import com.brarilio.driverapp.util.NetworkErrorChecker;

/**
 * Builds a DasherStateRepository from six dependencies: error checker, database, service, API,
 * date provider and experiment helper.
 */
public final class PagingManagerFactory implements k.a.a {
    private final k.a.a<NetworkErrorChecker> networkErrorCheckerProvider;
    private final k.a.a<DasherDatabase> dasherDatabaseProvider;
    private final k.a.a<DasherService> dasherServiceProvider;
    private final k.a.a<DasherApi> dasherApiProvider;
    private final k.a.a<DateProvider> dateProviderProvider;
    private final k.a.a<DasherExperimentHelper> dasherExperimentHelperProvider;

    /**
     * Parameter order is the same as the field order and the DasherStateRepository constructor
     * order. When adding a dependency, keep all three in step.
     */
    public PagingManagerFactory(k.a.a<NetworkErrorChecker> provider, k.a.a<DasherDatabase> provider2, k.a.a<DasherService> provider3, k.a.a<DasherApi> provider4, k.a.a<DateProvider> provider5, k.a.a<DasherExperimentHelper> provider6) {
        this.networkErrorCheckerProvider = provider;
        this.dasherDatabaseProvider = provider2;
        this.dasherServiceProvider = provider3;
        this.dasherApiProvider = provider4;
        this.dateProviderProvider = provider5;
        this.dasherExperimentHelperProvider = provider6;
    }

    public static PagingManagerFactory create(k.a.a<NetworkErrorChecker> provider, k.a.a<DasherDatabase> provider2, k.a.a<DasherService> provider3, k.a.a<DasherApi> provider4, k.a.a<DateProvider> provider5, k.a.a<DasherExperimentHelper> provider6) {
        return new PagingManagerFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static DasherStateRepository newInstance(NetworkErrorChecker networkErrorChecker, DasherDatabase dasherDatabase, DasherService dasherService, DasherApi dasherApi, DateProvider dateProvider, DasherExperimentHelper dasherExperimentHelper) {
        return new DasherStateRepository(networkErrorChecker, dasherDatabase, dasherService, dasherApi, dateProvider, dasherExperimentHelper);
    }

    /**
     * Resolves all six dependencies in field order on every call and returns a new repository.
     */
    @Override
    public DasherStateRepository get() {
        return newInstance(this.networkErrorCheckerProvider.get(), this.dasherDatabaseProvider.get(), this.dasherServiceProvider.get(), this.dasherApiProvider.get(), this.dateProviderProvider.get(), this.dasherExperimentHelperProvider.get());
    }
}
