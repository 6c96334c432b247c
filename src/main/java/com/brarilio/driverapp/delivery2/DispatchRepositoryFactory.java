package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.DasherService;
import com.brarilio.driverapp.core.database.DasherDatabase;
import com.brarilio.driverapp.util.DateProvider;

/**
 * Builds a ShiftRepository. One of its inputs is a BypassStateRepository, which
 * ServiceAdapterFactory in this package also builds.
 */
public final class DispatchRepositoryFactory implements k.a.a {
    private final k.a.a<DasherService> dasherServiceProvider;
    private final k.a.a<BypassStateRepository> bypassStateRepositoryProvider;
    private final k.a.a<DasherDatabase> dasherDatabaseProvider;
    private final k.a.a<DateProvider> dateProviderProvider;

    public DispatchRepositoryFactory(k.a.a<DasherService> provider, k.a.a<BypassStateRepository> provider2, k.a.a<DasherDatabase> provider3, k.a.a<DateProvider> provider4) {
        this.dasherServiceProvider = provider;
        this.bypassStateRepositoryProvider = provider2;
        this.dasherDatabaseProvider = provider3;
        this.dateProviderProvider = provider4;
    }

    public static DispatchRepositoryFactory create(k.a.a<DasherService> provider, k.a.a<BypassStateRepository> provider2, k.a.a<DasherDatabase> provider3, k.a.a<DateProvider> provider4) {
        return new DispatchRepositoryFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Parameter order is service, bypass state, database, date provider, passed straight to the
     * ShiftRepository constructor.
     */
    public static ShiftRepository newInstance(DasherService dasherService, BypassStateRepository bypassStateRepository, DasherDatabase dasherDatabase, DateProvider dateProvider) {
        return new ShiftRepository(dasherService, bypassStateRepository, dasherDatabase, dateProvider);
    }

    /**
     * All four dependencies are resolved again on every call.
     */
    @Override
    public ShiftRepository get() {
        return newInstance(this.dasherServiceProvider.get(), this.bypassStateRepositoryProvider.get(), this.dasherDatabaseProvider.get(), this.dateProviderProvider.get());
    }
}
