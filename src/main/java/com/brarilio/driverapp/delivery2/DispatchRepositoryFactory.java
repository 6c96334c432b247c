/*
 * Produces ShiftRepository objects from four inputs: a DasherService, a BypassStateRepository, a
 * DasherDatabase and a DateProvider. The constructor and create() only store the four Provider
 * fields; get() resolves them in that order and passes the values to newInstance(), which calls
 * the ShiftRepository constructor.
 */
package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.DasherService;
import com.brarilio.driverapp.core.database.DasherDatabase;
import com.brarilio.driverapp.util.DateProvider;
import javax.inject.Provider;

public final class DispatchRepositoryFactory implements Provider {
    private final Provider<DasherService> dasherServiceProvider;
    /**
     * Supplies another repository rather than an API; ServiceAdapterFactory in this package builds
     * BypassStateRepository objects from a BypassStateApi and a PreferenceStore.
     */
    private final Provider<BypassStateRepository> bypassStateRepositoryProvider;
    private final Provider<DasherDatabase> dasherDatabaseProvider;
    private final Provider<DateProvider> dateProviderProvider;

    public DispatchRepositoryFactory(Provider<DasherService> provider, Provider<BypassStateRepository> provider2, Provider<DasherDatabase> provider3, Provider<DateProvider> provider4) {
        this.dasherServiceProvider = provider;
        this.bypassStateRepositoryProvider = provider2;
        this.dasherDatabaseProvider = provider3;
        this.dateProviderProvider = provider4;
    }

    public static DispatchRepositoryFactory create(Provider<DasherService> provider, Provider<BypassStateRepository> provider2, Provider<DasherDatabase> provider3, Provider<DateProvider> provider4) {
        return new DispatchRepositoryFactory(provider, provider2, provider3, provider4);
    }

    public static ShiftRepository newInstance(DasherService dasherService, BypassStateRepository bypassStateRepository, DasherDatabase dasherDatabase, DateProvider dateProvider) {
        return new ShiftRepository(dasherService, bypassStateRepository, dasherDatabase, dateProvider);
    }

    @Override
    public ShiftRepository get() {
        // If any Provider throws, those after it in the argument list are not called and no
        // ShiftRepository is made.
        return newInstance(this.dasherServiceProvider.get(), this.bypassStateRepositoryProvider.get(), this.dasherDatabaseProvider.get(), this.dateProviderProvider.get());
    }
}
