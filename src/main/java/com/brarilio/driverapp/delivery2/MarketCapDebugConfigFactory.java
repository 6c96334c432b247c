package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.util.PreferenceStore;

/**
 * Builds a MarketCapDebugConfig backed only by a PreferenceStore.
 */
public final class MarketCapDebugConfigFactory implements k.a.a {
    private final k.a.a<PreferenceStore> preferenceStoreProvider;

    public MarketCapDebugConfigFactory(k.a.a<PreferenceStore> provider) {
        this.preferenceStoreProvider = provider;
    }

    public static MarketCapDebugConfigFactory create(k.a.a<PreferenceStore> provider) {
        return new MarketCapDebugConfigFactory(provider);
    }

    public static MarketCapDebugConfig newInstance(PreferenceStore preferenceStore) {
        return new MarketCapDebugConfig(preferenceStore);
    }

    /**
     * Each call constructs a new MarketCapDebugConfig over the PreferenceStore that the k.a.a
     * returns.
     */
    @Override
    public MarketCapDebugConfig get() {
        return newInstance(this.preferenceStoreProvider.get());
    }
}
