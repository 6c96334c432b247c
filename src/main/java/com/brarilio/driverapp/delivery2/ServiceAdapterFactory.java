/*
 * Produces BypassStateRepository objects from a BypassStateApi and a PreferenceStore. get()
 * resolves the two stored Providers in that order and passes the values to newInstance();
 * DispatchRepositoryFactory in this package takes a BypassStateRepository as one of its
 * ShiftRepository inputs.
 */
package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.BypassStateApi;
import com.brarilio.driverapp.util.PreferenceStore;
import javax.inject.Provider;

public final class ServiceAdapterFactory implements Provider {
    private final Provider<BypassStateApi> bypassStateApiProvider;
    private final Provider<PreferenceStore> preferenceStoreProvider;

    public ServiceAdapterFactory(Provider<BypassStateApi> provider, Provider<PreferenceStore> provider2) {
        this.bypassStateApiProvider = provider;
        this.preferenceStoreProvider = provider2;
    }

    public static ServiceAdapterFactory create(Provider<BypassStateApi> provider, Provider<PreferenceStore> provider2) {
        return new ServiceAdapterFactory(provider, provider2);
    }

    public static BypassStateRepository newInstance(BypassStateApi bypassStateApi, PreferenceStore preferenceStore) {
        return new BypassStateRepository(bypassStateApi, preferenceStore);
    }

    @Override
    public BypassStateRepository get() {
        // A new BypassStateRepository per call, so repositories from separate get() calls are
        // distinct objects.
        return newInstance(this.bypassStateApiProvider.get(), this.preferenceStoreProvider.get());
    }
}
