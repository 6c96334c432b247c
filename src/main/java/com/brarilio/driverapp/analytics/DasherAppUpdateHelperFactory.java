/*
 * Supplies DasherAppUpdateHelper objects for injection. Each get() resolves a ContextHelper and a
 * PreferenceStore, in that order, and passes both to a new helper.
 */
package com.brarilio.driverapp.analytics;

import com.brarilio.driverapp.util.PreferenceStore;
import javax.inject.Provider;

public final class DasherAppUpdateHelperFactory implements Provider {
    /**
     * Despite its name, this field holds the ContextHelper provider; the preferences field holds
     * the PreferenceStore provider.
     */
    private final Provider<ContextHelper> delegate;
    private final Provider<PreferenceStore> preferences;

    public DasherAppUpdateHelperFactory(Provider<ContextHelper> contextHelperProvider, Provider<PreferenceStore> preferenceStoreProvider) {
        this.delegate = contextHelperProvider;
        this.preferences = preferenceStoreProvider;
    }

    public static DasherAppUpdateHelperFactory create(Provider<ContextHelper> contextHelperProvider, Provider<PreferenceStore> preferenceStoreProvider) {
        return new DasherAppUpdateHelperFactory(contextHelperProvider, preferenceStoreProvider);
    }

    public static DasherAppUpdateHelper newInstance(ContextHelper contextHelper, PreferenceStore preferenceStore) {
        return new DasherAppUpdateHelper(contextHelper, preferenceStore);
    }

    @Override // javax.inject.Provider
    public DasherAppUpdateHelper get() {
        // Calls each provider once per get(). Whether the values are shared or fresh depends on
        // those providers.
        return newInstance(this.delegate.get(), this.preferences.get());
    }
}
