package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.BypassStateApi;
import com.brarilio.driverapp.util.PreferenceStore;

/**
 * Builds a BypassStateRepository from a BypassStateApi and a PreferenceStore.
 * DispatchRepositoryFactory takes a BypassStateRepository as one of its inputs.
 */
public final class ServiceAdapterFactory implements k.a.a {
    private final k.a.a<BypassStateApi> bypassStateApiProvider;
    private final k.a.a<PreferenceStore> preferenceStoreProvider;

    public ServiceAdapterFactory(k.a.a<BypassStateApi> provider, k.a.a<PreferenceStore> provider2) {
        this.bypassStateApiProvider = provider;
        this.preferenceStoreProvider = provider2;
    }

    public static ServiceAdapterFactory create(k.a.a<BypassStateApi> provider, k.a.a<PreferenceStore> provider2) {
        return new ServiceAdapterFactory(provider, provider2);
    }

    public static BypassStateRepository newInstance(BypassStateApi bypassStateApi, PreferenceStore preferenceStore) {
        return new BypassStateRepository(bypassStateApi, preferenceStore);
    }

    /**
     * Makes a new repository per call, fetching the API before the preference store.
     */
    @Override
    public BypassStateRepository get() {
        return newInstance(this.bypassStateApiProvider.get(), this.preferenceStoreProvider.get());
    }
}
