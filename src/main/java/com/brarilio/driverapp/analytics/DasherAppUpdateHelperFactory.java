package com.brarilio.driverapp.analytics;

import com.brarilio.driverapp.util.PreferenceStore;

/**
 * Builds a new DasherAppUpdateHelper on every get() call. delegate supplies the ContextHelper and
 * preferences supplies the PreferenceStore.
 */
public final class DasherAppUpdateHelperFactory implements k.a.a {
    private final k.a.a<ContextHelper> delegate;
    private final k.a.a<PreferenceStore> preferences;

    public DasherAppUpdateHelperFactory(k.a.a<ContextHelper> contextHelperProvider, k.a.a<PreferenceStore> preferenceStoreProvider) {
        this.delegate = contextHelperProvider;
        this.preferences = preferenceStoreProvider;
    }

    public static DasherAppUpdateHelperFactory create(k.a.a<ContextHelper> contextHelperProvider, k.a.a<PreferenceStore> preferenceStoreProvider) {
        return new DasherAppUpdateHelperFactory(contextHelperProvider, preferenceStoreProvider);
    }

    public static DasherAppUpdateHelper newInstance(ContextHelper contextHelper, PreferenceStore preferenceStore) {
        return new DasherAppUpdateHelper(contextHelper, preferenceStore);
    }

    @Override // k.a.a
    public DasherAppUpdateHelper get() {
        return newInstance(this.delegate.get(), this.preferences.get());
    }
}
