/*
 * Produces MarketCapDebugConfig objects backed by a PreferenceStore; the store's Provider is kept
 * by the constructor or create() and resolved only when get() runs.
 */
package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.util.PreferenceStore;
import javax.inject.Provider;

public final class MarketCapDebugConfigFactory implements Provider {
    private final Provider<PreferenceStore> preferenceStoreProvider;

    public MarketCapDebugConfigFactory(Provider<PreferenceStore> provider) {
        this.preferenceStoreProvider = provider;
    }

    public static MarketCapDebugConfigFactory create(Provider<PreferenceStore> provider) {
        return new MarketCapDebugConfigFactory(provider);
    }

    /**
     * Builds the config directly from a store the caller already holds, bypassing the Provider
     * field.
     */
    public static MarketCapDebugConfig newInstance(PreferenceStore preferenceStore) {
        return new MarketCapDebugConfig(preferenceStore);
    }

    /**
     * Each call constructs a new MarketCapDebugConfig over the PreferenceStore that the Provider
     * returns.
     */
    @Override
    public MarketCapDebugConfig get() {
        return newInstance(this.preferenceStoreProvider.get());
    }
}
