/*
 * Exposes the static provideSessionStore, which builds a NearbyStoreSource through
 * AppModule.provideDashRepository from a LocationTracker and a LocalOfficeApi. The class itself
 * holds no module or providers.
 */
package com.brarilio.driverapp;

import com.brarilio.driverapp.api.LocalOfficeApi;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.NearbyStoreSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSessionStoreFactory implements Provider<NearbyStoreSource> {
    public static NearbyStoreSource provideSessionStore(AppModule module, LocationTracker locateRequest, LocalOfficeApi store) {
        // checkNotNull throws NullPointerException with the given message if provideDashRepository
        // returns null.
        return Preconditions.checkNotNull(module.provideDashRepository(locateRequest, store), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public NearbyStoreSource get() {
        throw null;
    }
}
