/*
 * Produces FastPayRepository objects from a DasherService and a DasherDatabase. Both sit behind
 * Provider fields, resolved in that order by get() and passed to newInstance(), which a caller may
 * also use directly with ready values.
 */
package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.DasherService;
import com.brarilio.driverapp.core.database.DasherDatabase;
import javax.inject.Provider;

public final class FastPayRepositoryFactory implements Provider {
    private final Provider<DasherService> dasherServiceProvider;
    private final Provider<DasherDatabase> dasherDatabaseProvider;

    public FastPayRepositoryFactory(Provider<DasherService> provider, Provider<DasherDatabase> provider2) {
        this.dasherServiceProvider = provider;
        this.dasherDatabaseProvider = provider2;
    }

    public static FastPayRepositoryFactory create(Provider<DasherService> provider, Provider<DasherDatabase> provider2) {
        return new FastPayRepositoryFactory(provider, provider2);
    }

    public static FastPayRepository newInstance(DasherService dasherService, DasherDatabase dasherDatabase) {
        return new FastPayRepository(dasherService, dasherDatabase);
    }

    @Override
    public FastPayRepository get() {
        // Builds a new repository on each call; the database Provider is not reached if the
        // service Provider throws.
        return newInstance(this.dasherServiceProvider.get(), this.dasherDatabaseProvider.get());
    }
}
